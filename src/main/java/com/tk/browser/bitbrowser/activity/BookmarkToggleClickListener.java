/*
 * Toggles the bookmark for the current page. If the URL is already stored, it is removed at once.
 * Otherwise an add dialog opens, and its result comes back through BookmarkDialogListener.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.view.BitWebView;
import com.tk.browser.bitbrowser.util.ToastWrapper;
import com.tk.browser.bitbrowser.view.bookmark.BookmarkDialogs;

class BookmarkToggleClickListener implements View.OnClickListener {
    final BrowserActivity activity;

    @Override
    public void onClick(View view) {
        // Pages that cannot be shared only get a failure toast. When this check passes, the cast
        // below still throws if currentAlbum is not a BitWebView.
        if (!activity.canShareCurrentPage()) {
            ToastWrapper.show(activity, R.string.toast_add_bookmark_failed);
            return;
        }

        BitWebView webView = (BitWebView) activity.currentAlbum;
        String title = webView.getTitle();
        String url = webView.getUrl();

        if (RealmDatabase.getInstance().isBookmarkUrlExisting(url)) {
            RealmDatabase.getInstance().removeBookmark(url, true);
            ToastWrapper.show(activity, R.string.toast_delete_bookmark_successful);
        } else {
            BookmarkDialogs dialogs = new BookmarkDialogs();
            dialogs.setCallback(new BookmarkDialogListener(this));
            dialogs.showAddBookmark(activity.context, title, url);
        }

        // This runs on both branches, so the panel collapses as soon as the dialog opens, before
        // the user answers it.
        activity.onLoadFinished();
        activity.collapseBottomPanel();
    }

    BookmarkToggleClickListener(final BrowserActivity activity) {
        this.activity = activity;
    }
}
