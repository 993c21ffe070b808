/*
 * Submits the omnibox text when the keyboard action key is pressed, but only while a tab is
 * loaded. With no currentAlbum, the listener returns false and the system handles the action.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.util.UiUtils;
import com.tk.browser.bitbrowser.util.ToastWrapper;

/**
 * Listener for URL editor action button
 */
class OmniboxEditorActionListener implements TextView.OnEditorActionListener {
    final BrowserActivity activity;
    OmniboxEditorActionListener(BrowserActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        // If loaded album exists then perform required action
        if (activity.currentAlbum != null) {
            // Because of trim, input made only of spaces counts as empty.
            String value = activity.omniboxInput.getText().toString().trim();
            if (value.isEmpty()) {// Input is invalid
                ToastWrapper.show(activity, R.string.toast_input_empty);
                // Returning true consumes the action, so empty input goes no further.
                handled = true;
            } else {// Input okay then update the album data
                // Any editor action, not only Done, submits the text. handled stays false on this
                // path.
                activity.updateAlbumUrl(value);
                // The keyboard is hidden only after a submit, not after the empty-input toast.
                UiUtils.hideKeyboard(activity.context, activity.omniboxInput);
            }
        }
        // On condition above didn't meet, let the system handle the action
        return handled;
    }
}
