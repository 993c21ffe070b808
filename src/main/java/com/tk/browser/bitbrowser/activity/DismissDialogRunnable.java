package com.tk.browser.bitbrowser.activity;

/**
 * End edit action after the dialog close its animation
 */
class DismissDialogRunnable implements Runnable {
    final TitleEditorActionListener owner;
    DismissDialogRunnable(TitleEditorActionListener dialog) {
        owner = dialog;
    }
    @Override
    public void run() {
        // The dialog is reached through the listener that posted this runnable.
        owner.dialog.hide();
        owner.dialog.dismiss();
    }
}
