/*
 * Wires the folder-select layout to BookmarkFolderSelectActivity. bind looks up the tree container
 * and the root layout by id and stores them in the activity's fields. It then attaches a debounced
 * click handler to the back button that calls target.onBack, and keeps that button on the returned
 * unbinder. The Object overload only casts the target and delegates.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tk.browser.bitbrowser.R;

public final class BookmarkFolderSelectActivity$$ViewBinder implements ViewBinder {
    public Unbinder bind(Finder finder, final BookmarkFolderSelectActivity target, Object source) {
        BookmarkFolderSelectUnbinder unbinder = new BookmarkFolderSelectUnbinder(target);
        // findRequiredView fails with the given description when the id is absent, so a layout
        // lacking either id breaks binding in onCreate.
        target.containerTreeView = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.containerTreeView, "field 'containerTreeView'"), R.id.containerTreeView, "field 'containerTreeView'");
        target.rootViewSelectFolder = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.rootViewSelectFolder, "field 'rootViewSelectFolder'"), R.id.rootViewSelectFolder, "field 'rootViewSelectFolder'");
        unbinder.cancelView = (View)finder.findRequiredView(source, R.id.imbBack, "method 'onBack'");
        unbinder.cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        return unbinder;
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return this.bind(finder, (BookmarkFolderSelectActivity)target, source);
    }
}
