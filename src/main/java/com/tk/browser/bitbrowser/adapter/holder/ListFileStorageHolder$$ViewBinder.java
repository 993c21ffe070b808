/*
 * Fills a ListFileStorageHolder's seven view fields, including the extras button and the row
 * container, from a source by id. It returns the unbinder that later sets the same seven fields to
 * null.
 */
package com.tk.browser.bitbrowser.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tk.browser.bitbrowser.R;

@SuppressWarnings("unchecked")
public class ListFileStorageHolder$$ViewBinder implements ViewBinder<ListFileStorageHolder> {
    @Override
    public Unbinder bind(final Finder finder, final ListFileStorageHolder target, Object source) {
        // The unbinder only holds the target, so creating it first still leaves it able to clear
        // whatever the lookups assign.
        Unbinder result = createUnbinder(target);
        // Each required lookup fails the bind when its id is absent, rather than storing null.
        // castView casts to the field's declared type, so a widget of another kind also fails
        // here.
        target.nameText = finder.castView(finder.findRequiredView(source, R.id.firstline, "field 'nameText'"), R.id.firstline, "field 'nameText'");
        target.infoText = finder.castView(finder.findRequiredView(source, R.id.date, "field 'infoText'"), R.id.date, "field 'infoText'");
        target.sizeFile = finder.castView(finder.findRequiredView(source, R.id.permis, "field 'sizeFile'"), R.id.permis, "field 'sizeFile'");
        target.secondLine = finder.castView(finder.findRequiredView(source, R.id.secondLine, "field 'secondLine'"), R.id.secondLine, "field 'secondLine'");
        target.iconFile = finder.castView(finder.findRequiredView(source, R.id.cicon, "field 'iconFile'"), R.id.cicon, "field 'iconFile'");
        target.aboutBtn = finder.castView(finder.findRequiredView(source, R.id.properties, "field 'aboutBtn'"), R.id.properties, "field 'aboutBtn'");
        // The container must be bound, because the holder's constructor styles its children right
        // after binding.
        target.parentLayout = finder.castView(finder.findRequiredView(source, R.id.container_list_item, "field 'parentLayout'"), R.id.container_list_item, "field 'parentLayout'");
        return result;
    }

    protected ListFileStorageHolderUnbinder createUnbinder(ListFileStorageHolder target) {
        return new ListFileStorageHolderUnbinder(target);
    }
}
