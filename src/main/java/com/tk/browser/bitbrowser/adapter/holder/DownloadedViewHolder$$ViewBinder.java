/*
 * Fills a DownloadedViewHolder's five view fields from a source by id. It returns the unbinder
 * that later clears the same fields.
 */
package com.tk.browser.bitbrowser.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tk.browser.bitbrowser.R;

@SuppressWarnings("unchecked")
public class DownloadedViewHolder$$ViewBinder implements ViewBinder<DownloadedViewHolder> {
    @Override
    public Unbinder bind(final Finder finder, final DownloadedViewHolder target, Object source) {
        // The unbinder only keeps the target, so creating it first still lets it clear whatever
        // the lookups below assign.
        Unbinder result = createUnbinder(target);
        // Each lookup is required, so a layout without one of these ids makes bind fail instead of
        // leaving a null field. castView then casts the view to the field's declared type.
        target.nameText = finder.castView(finder.findRequiredView(source, R.id.firstline, "field 'nameText'"), R.id.firstline, "field 'nameText'");
        target.infoText = finder.castView(finder.findRequiredView(source, R.id.date, "field 'infoText'"), R.id.date, "field 'infoText'");
        target.sizeFile = finder.castView(finder.findRequiredView(source, R.id.permis, "field 'sizeFile'"), R.id.permis, "field 'sizeFile'");
        target.secondLine = finder.castView(finder.findRequiredView(source, R.id.secondLine, "field 'secondLine'"), R.id.secondLine, "field 'secondLine'");
        target.iconFile = finder.castView(finder.findRequiredView(source, R.id.cicon, "field 'iconFile'"), R.id.cicon, "field 'iconFile'");
        return result;
    }

    protected DownloadedViewHolderUnbinder createUnbinder(DownloadedViewHolder target) {
        return new DownloadedViewHolderUnbinder(target);
    }
}
