/*
 * Maps a tapped row of the browser menu dialog to one action on the activity, then closes the
 * dialog. The row's text is compared with a fixed labels array whose index fixes the action:
 * scroll to top, add to home, search, screenshot, reader view, share, edit home, exit. Because
 * matching is by text, the position in the shown list does not have to equal the label index.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.task.ScreenshotTask;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.UiUtils;
import com.tk.browser.bitbrowser.view.BitWebView;
import com.tk.browser.bitbrowser.util.ToastWrapper;

import java.util.List;

/**
 * Listener for browser menu items
 */
class BrowserMenuItemClickListener implements AdapterView.OnItemClickListener {
    final BrowserActivity activity;
    /**
     * Raw list of the row strings as shown; each entry is cast to String on click.
     */
    final List items;
    /**
     * Indexes 0 to 7 are read, so this needs at least eight entries; a row matching none of them
     * only closes the dialog.
     */
    final String[] labels;
    final AlertDialog dialog;
    BrowserMenuItemClickListener(BrowserActivity activity, List items,
                                 String[] options, AlertDialog dialog) {
        this.activity = activity;
        this.items = items;
        labels = options;
        this.dialog = dialog;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the shown list, not labels; the text alone picks the branch.
        final String item = (String) items.get(position);
        if (item.equals(labels[0])) {
            activity.scrollToTop();
        } else if (item.equals(labels[1])) {
            activity.addCurrentPageToHome();
        } else if (item.equals(labels[2])) {
            UiUtils.hideKeyboard(activity.context, activity.omniboxInput);
            activity.showSearchPanel();
        } else if (item.equals(labels[3])) {
            BitWebView web = (BitWebView) activity.currentAlbum;
            new ScreenshotTask(activity, web).execute();
        } else if (item.equals(labels[4])) {
            String readabilityToken = AppSettings.getInstance(activity.context).
                    getReadabilityToken();
            // The reader screen needs a stored token; a null, empty or whitespace-only token shows
            // a toast instead.
            if (readabilityToken != null && !readabilityToken.trim().isEmpty()) {
                BitWebView web = (BitWebView) activity.currentAlbum;
                Intent intent = new Intent(activity, ReadabilityActivity.class);
                // The page URL is handed to ReadabilityActivity under the "URL" extra key.
                intent.putExtra("URL", web.getUrl());
                activity.startActivity(intent);
            } else {
                ToastWrapper.show(activity, R.string.toast_token_empty);
            }
        } else if (item.equals(labels[5])) {
            activity.shareCurrentPage();
        } else if (item.equals(labels[6])) {
            activity.enterHomeEditMode();
        } else if (item.equals(labels[7])) {
            activity.finish();
        }
        // Runs after whichever branch was taken, so the dialog closes for every row.
        dialog.hide();
        dialog.dismiss();
    }
}
