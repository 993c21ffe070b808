/*
 * Butter Knife binder for DownloadFragment: bind creates the unbinder for the target, then finds
 * the lvExp view in source and assigns it to the fragment's expListView field.
 */
package com.tk.browser.bitbrowser.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tk.browser.bitbrowser.R;

public class DownloadFragment$$ViewBinder implements ViewBinder<DownloadFragment> {
    @Override
    public Unbinder bind(Finder finder, DownloadFragment target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        // findRequiredView fails with an error naming field 'expListView' when source has no view
        // with that id.
        target.expListView = finder.castView(finder.findRequiredView(source, R.id.lvExp,
                "field 'expListView'"), R.id.lvExp, "field 'expListView'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can supply a different unbinder.
     */
    protected DownloadFragmentUnbinder createUnbinder(DownloadFragment target) {
        return new DownloadFragmentUnbinder(target);
    }
}
