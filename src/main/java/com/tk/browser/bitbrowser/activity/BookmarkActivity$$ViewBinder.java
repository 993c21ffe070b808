/*
 * Connects a BookmarkActivity to its inflated layout. bind looks up each view by id through the
 * Finder, casts it to the type of the matching activity field and stores it there. Clickable views
 * also get a click listener built from this binder and the activity, and each such view is
 * recorded on the unbinder from createUnbinder, which bind returns to the caller. The untyped bind
 * overload only casts the target and delegates, so both entry points share one path.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mobeta.android.dslv.DragSortListView;
import com.tk.browser.bitbrowser.R;

public class BookmarkActivity$$ViewBinder implements ViewBinder {
    /**
     * Lookups run in a fixed order and each uses findRequiredView, so in ButterKnife a missing id
     * stops binding with an exception whose message is built from the description string, and
     * fields assigned before that point stay set. The description names the field, and for
     * clickable views also the handler method, only to make that message readable.
     */
    public Unbinder bind(final Finder finder, final BookmarkActivity target, Object source) {
        BookmarkActivityUnbinder unbinder = this.createUnbinder(target);
        // Views without a handler are cast straight from the lookup result, since nothing needs
        // the view afterwards.
        target.rootViewBookmark = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rootViewBookmark, "field 'rootViewBookmark'"), R.id.rootViewBookmark, "field 'rootViewBookmark'");
        target.listViewBookmark = (DragSortListView) finder.castView((View) finder.findRequiredView(source, R.id.listViewBookmark, "field 'listViewBookmark'"), R.id.listViewBookmark, "field 'listViewBookmark'");
        target.autoSearchHistory = (AutoCompleteTextView) finder.castView((View) finder.findRequiredView(source, R.id.autoSearchHistory, "field 'autoSearchHistory'"), R.id.autoSearchHistory, "field 'autoSearchHistory'");
        // From here on one local view variable is reused: it is looked up once, cast for the
        // field, kept on the unbinder and given its listener before the next lookup overwrites it.
        View view = (View) finder.findRequiredView(source, R.id.btnCancelSearch, "field \'btnCancelSearch\' and method \'onClickCancelSearch\'");
        target.btnCancelSearch = (Button) finder.castView(view, R.id.btnCancelSearch, "field \'btnCancelSearch\'");
        unbinder.cancelSearchView = view;
        view.setOnClickListener(new BookmarkCancelSearchClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.imbClearBookmark, "field \'imbClearBookmark\' and method \'onClickClearBookmark\'");
        target.imbClearBookmark = (ImageButton) finder.castView(view, R.id.imbClearBookmark, "field \'imbClearBookmark\'");
        unbinder.clearBookmarkView = view;
        view.setOnClickListener(new BookmarkClearClickListener(this, target));
        target.layoutBottomMenu = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutBottomMenu, "field 'layoutBottomMenu'"), R.id.layoutBottomMenu, "field 'layoutBottomMenu'");
        view = (View) finder.findRequiredView(source, R.id.butDeleteSelectedBookmark, "field \'butDeleteSelectedBookmark\' and method \'onButDeleteSelectedBookmark\'");
        target.butDeleteSelectedBookmark = (Button) finder.castView(view, R.id.butDeleteSelectedBookmark, "field \'butDeleteSelectedBookmark\'");
        unbinder.deleteSelectedView = view;
        view.setOnClickListener(new BookmarkDeleteSelectedClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.butDeleteCancel, "field \'butDeleteCancel\' and method \'onButDeleteCancel\'");
        target.butDeleteCancel = (Button) finder.castView(view, R.id.butDeleteCancel, "field \'butDeleteCancel\'");
        unbinder.deleteCancelView = view;
        view.setOnClickListener(new BookmarkDeleteCancelClickListener(this, target));
        target.layoutFolderPath = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutFolderPath, "field 'layoutFolderPath'"), R.id.layoutFolderPath, "field 'layoutFolderPath'");
        view = (View) finder.findRequiredView(source, R.id.imbEditBookmark, "field \'imbEditBookmark\' and method \'onEditBookmarkPressed\'");
        target.imbEditBookmark = (ImageButton) finder.castView(view, R.id.imbEditBookmark, "field \'imbEditBookmark\'");
        unbinder.editBookmarkView = view;
        view.setOnClickListener(new BookmarkEditClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.imbNewBookmarkFolder, "field \'imbNewBookmarkFolder\' and method \'onNewBookmarkFolderPressed\'");
        target.imbNewBookmarkFolder = (ImageButton) finder.castView(view, R.id.imbNewBookmarkFolder, "field \'imbNewBookmarkFolder\'");
        unbinder.newFolderView = view;
        view.setOnClickListener(new BookmarkNewFolderClickListener(this, target));
        target.tvFolderPath = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvFolderPath, "field 'tvFolderPath'"), R.id.tvFolderPath, "field 'tvFolderPath'");
        view = (View) finder.findRequiredView(source, R.id.buttonBackParent, "field \'buttonBackParent\' and method \'onButtonBackParentPressed\'");
        target.buttonBackParent = (Button) finder.castView(view, R.id.buttonBackParent, "field \'buttonBackParent\'");
        unbinder.backParentView = view;
        view.setOnClickListener(new BookmarkBackParentClickListener(this, target));
        target.topbar_menu_right = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.topbar_menu_right, "field 'topbar_menu_right'"), R.id.topbar_menu_right, "field 'topbar_menu_right'");
        target.topbar_menu_selected = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.topbar_menu_selected, "field 'topbar_menu_selected'"), R.id.topbar_menu_selected, "field 'topbar_menu_selected'");
        target.whitelist_empty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.whitelist_empty, "field 'whitelist_empty'"), R.id.whitelist_empty, "field 'whitelist_empty'");
        target.layoutNoHistory = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutNoHistory, "field 'layoutNoHistory'"), R.id.layoutNoHistory, "field 'layoutNoHistory'");
        // The last two views get only a listener and an unbinder entry; the activity has no field
        // for them, so their description strings mention just the method.
        view = (View) finder.findRequiredView(source, R.id.imbClearSelectedBookmark, "method \'onImbClearSelectedBookmark\'");
        unbinder.clearSelectedView = view;
        view.setOnClickListener(new BookmarkClearSelectedClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.imbBack, "method \'onBack\'");
        unbinder.backView = view;
        view.setOnClickListener(new BookmarkBackClickListener(this, target));
        return unbinder;
    }

    /**
     * Generic entry point required by ViewBinder; a target that is not a BookmarkActivity fails
     * the cast with a ClassCastException before any view is looked up.
     */
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return this.bind(finder, (BookmarkActivity) target, source);
    }

    /**
     * Protected so a subclass of this binder can return its own kind of unbinder; bind fills in
     * its view fields either way.
     */
    protected BookmarkActivityUnbinder createUnbinder(BookmarkActivity target) {
        return new BookmarkActivityUnbinder(target);
    }
}
