package com.tk.browser.bitbrowser.activity.wifitransfer;

import android.widget.TextView;

import com.tk.browser.bitbrowser.R;

class IpAddressUpdater implements Runnable {
    final String ipAddress;
    final WifiTransferActivity owner;


    IpAddressUpdater(WifiTransferActivity owner, String ipAddress) {
        this.owner = owner;
        this.ipAddress = ipAddress;
    }

    /**
     * Looks the TextView up on each run. owner.rootView must already contain R.id.ipAddress.
     */
    @Override
    public void run() {
        ((TextView) owner.rootView.findViewById(R.id.ipAddress)).setText(ipAddress);
    }

}
