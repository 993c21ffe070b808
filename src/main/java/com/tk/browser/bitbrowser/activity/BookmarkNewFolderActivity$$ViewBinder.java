/*
 * Connects the new-folder layout to BookmarkNewFolderActivity. bind fills the root layout, name
 * field, create button and parent field. Debounced clicks on the create button, the parent field
 * and the back button go to onClickCreateFolder, onClickSelectParrentFolder and onBack. Each
 * clicked view is also stored on the unbinder from createUnbinder, which bind returns. The Object
 * overload casts the target and delegates.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tk.browser.bitbrowser.R;

public class BookmarkNewFolderActivity$$ViewBinder implements ViewBinder {
    public Unbinder bind(Finder finder, final BookmarkNewFolderActivity target, Object source) {
        BookmarkNewFolderUnbinder unbinder = this.createUnbinder(target);
        target.rootViewNewFolder = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.rootViewNewFolder, "field 'rootViewNewFolder'"), R.id.rootViewNewFolder, "field 'rootViewNewFolder'");
        target.editTextFolderName = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.editTextFolderName, "field 'editTextFolderName'"), R.id.editTextFolderName, "field 'editTextFolderName'");
        // One lookup serves both the imbCreate field and its click handler, so the description
        // names both. The same view is cast for the field and kept on the unbinder.
        View view = (View)finder.findRequiredView(source, R.id.imbCreate, "field 'imbCreate' and method 'onClickCreateFolder'");
        target.imbCreate = (ImageButton)finder.castView(view, R.id.imbCreate, "field 'imbCreate'");
        unbinder.createView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCreateFolder();
            }
        });
        // The local view is reused for the parent field. createView already holds the create
        // button, so reassigning the local does not change it.
        view = (View)finder.findRequiredView(source, R.id.editTextFolderParrent, "field 'editTextFolderParrent' and method 'onClickSelectParrentFolder'");
        target.editTextFolderParrent = (EditText)finder.castView(view, R.id.editTextFolderParrent, "field 'editTextFolderParrent'");
        unbinder.parentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelectParrentFolder();
            }
        });
        // The back button has no field on the activity and is kept only on the unbinder.
        unbinder.backView = (View)finder.findRequiredView(source, R.id.imbBack, "method 'onBack'");
        unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        return unbinder;
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return this.bind(finder, (BookmarkNewFolderActivity)target, source);
    }

    /**
     * A protected factory, so a subclass can supply its own unbinder type.
     */
    protected BookmarkNewFolderUnbinder createUnbinder(BookmarkNewFolderActivity target) {
        return new BookmarkNewFolderUnbinder(target);
    }
}
