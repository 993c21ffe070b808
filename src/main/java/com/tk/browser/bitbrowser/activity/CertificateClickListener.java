/*
 * Shows the certificate dialog for activity.currentAlbum as read at click time, so it refers to
 * the tab shown when the user taps.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import com.tk.browser.bitbrowser.view.bookmark.CertificateDialog;

class CertificateClickListener implements View.OnClickListener {
    final BrowserActivity activity;

    @Override
    public void onClick(View view) {
        CertificateDialog.showCertificate(activity.context, activity.currentAlbum);
    }

    CertificateClickListener(final BrowserActivity activity) {
        this.activity = activity;
    }
}
