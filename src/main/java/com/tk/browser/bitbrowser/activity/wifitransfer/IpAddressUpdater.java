package com.tk.browser.bitbrowser.activity.wifitransfer;

import android.widget.TextView;

import com.tk.browser.bitbrowser.R;

class IpAddressUpdater implements Runnable {
    final String ipAddress;
    final FileTransferActivity owner;


    IpAddressUpdater(FileTransferActivity owner, String ipAddress) {
        this.owner = owner;
        this.ipAddress = ipAddress;
    }

    /**
     * Looks the TextView up on each run. owner.parentLayout must already contain R.id.ipAddress.
     */
    @Override
    public void run() {
        ((TextView) owner.parentLayout.findViewById(R.id.ipAddress)).setText(ipAddress);
    }

}
