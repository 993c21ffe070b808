package com.tk.browser.bitbrowser.activity;

import android.view.View;

import com.tk.browser.bitbrowser.controller.TabManager;
import com.tk.browser.bitbrowser.util.UiUtils;
import com.tk.browser.bitbrowser.view.BitWebView;
import com.tk.browser.bitbrowser.view.PanelState;

/**
 * Listener for back button
 */
class BackClickListener implements View.OnClickListener {
    final BrowserActivity activity;
    BackClickListener(BrowserActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Hide keyboard
        UiUtils.hideKeyboard(activity.context, activity.omniboxInput);

        // While the tab strip shows, a press only covers it again. Navigation happens only when
        // the panel is already expanded.
        if (activity.switcherPanel.getStatus() != PanelState.EXPANDED) {
            activity.switcherPanel.expand();
        } else {
            // A current album that is not a BitWebView ignores the press.
            if (activity.currentAlbum instanceof BitWebView) {
                BitWebView webView = (BitWebView) activity.currentAlbum;
                // Web settings are reapplied to this tab before each navigation.
                activity.applyWebSettings(webView);

                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    // Close current tab if can't navigate back
                    activity.switcherContainer.removeView(activity.currentAlbum.getAlbumView());
                    // With no back history the tab closes. Its view leaves the container before
                    // the tab leaves TabManager.
                    TabManager.removeTab(activity.currentAlbum);
                    activity.addAlbumById(258);
                }
            }
        }
    }
}
