package com.tk.browser.bitbrowser.activity;

import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.method.KeyListener;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.controller.AlbumController;
import com.tk.browser.bitbrowser.view.OmniboxLock;
import com.tk.browser.bitbrowser.util.ToastWrapper;

/**
 * Enables and disables omnibox editing, and switches to an adjacent
 * tab when the omnibox is dismissed by the user
 */
class OmniboxController implements OmniboxLock {
    final BrowserActivity activity;
    private KeyListener keyListener;
    OmniboxController(BrowserActivity activity) {
        this.activity = activity;

        // Remember omnibox key listener for recovery purpose
        keyListener = this.activity.omniboxInput.getKeyListener();
    }
    @Override
    public void onOmniboxDismissed(boolean byUser, boolean forward) {
        // Reset key listener
        activity.omniboxInput.setKeyListener(keyListener);
        // Reset input focus
        activity.omniboxInput.setFocusable(true);
        activity.omniboxInput.setFocusableInTouchMode(true);
        // Don't show suggestions
        activity.omniboxInput.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Focus is cleared after focusability is restored, so the input ends up editable but
        // unfocused.
        activity.omniboxInput.clearFocus();

        // Only a dismissal by the user switches tabs. forward picks the direction of the adjacent
        // tab.
        if (byUser) {
            // Switch to the adjacent tab
            AlbumController newAlbum = activity.getAdjacentAlbum(forward);
            activity.switchToTab(newAlbum, false, false, true);
            // newAlbum is used without a null check, so an adjacent tab must exist here.
            ToastWrapper.show(activity, newAlbum.getAlbumTitle());
        }
    }
    @Override
    public boolean isEditable() {
        // Determine whether it is okay to interact with omnibox
        boolean allowInteraction = PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean(activity.getString(R.string.sp_omnibox_control), true);
        // Editing is refused while the switcher panel shows, even when the preference allows it.
        // The preference defaults to true.
        return !activity.switcherPanel.isShowing() && allowInteraction;
    }
    @Override
    public void disableEditing() {
        // A null key listener blocks typing. onOmniboxDismissed restores the saved one.
        activity.omniboxInput.setKeyListener(null);
        activity.omniboxInput.setFocusable(false);
        activity.omniboxInput.setFocusableInTouchMode(false);
        activity.omniboxInput.clearFocus();
    }
}
