/*
 * Hides the keyboard, then either expands the switcher panel if it is not expanded, or applies web
 * settings to the current BitWebView and goes forward in its history. When there is no forward
 * entry, the next button is disabled instead.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import com.tk.browser.bitbrowser.util.UiUtils;
import com.tk.browser.bitbrowser.view.BitWebView;
import com.tk.browser.bitbrowser.view.PanelState;

/**
 * Listener for forward button
 */
class ForwardClickListener implements View.OnClickListener {
    final BrowserActivity activity;
    ForwardClickListener(BrowserActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Hide keyboard
        UiUtils.hideKeyboard(activity.context, activity.omniboxInput);

        // While the tab strip shows, a press only covers it again, as in BackClickListener.
        if (activity.switcherPanel.getStatus() != PanelState.EXPANDED) {
            activity.switcherPanel.expand();
        } else {
            if (activity.currentAlbum instanceof BitWebView) {
                BitWebView webView = (BitWebView) activity.currentAlbum;
                activity.applyWebSettings(webView);

                if (webView.canGoForward()) {
                    webView.goForward();
                } else {
                    // Reached only when the page has no forward history left.
                    activity.navNext.setEnabled(false);
                }
            }
        }
    }
}
