/*
 * Handles drags on the brightness bar: each progress step updates only the owner's brightness
 * value and percentage label, and the value is saved to system settings and applied to the dialog
 * window when a touch drag ends.
 */
package com.tk.browser.bitbrowser.view.bookmark;

import android.provider.Settings;
import android.view.WindowManager;
import android.widget.SeekBar;

class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final BrightnessDialog owner;
    BrightnessSeekListener(BrightnessDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        //Set the minimum Brightness to 20
        if (progress <= 20) {
            owner.brightness = 20;
        } else{
            owner.brightness = progress;
        }
        float percentage = (owner.brightness / (float) 255) * 100;
        owner.percentageText.setText(((int) percentage) + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Runs once per finished touch drag, not per step; window brightness takes a 0 to 1
        // fraction, so 20 becomes about 0.078.
        Settings.System.putInt(owner.resolver, Settings.System.SCREEN_BRIGHTNESS, owner.brightness);
        WindowManager.LayoutParams layoutpars = owner.window.getAttributes();
        layoutpars.screenBrightness = owner.brightness / (float)255;
        owner.window.setAttributes(layoutpars);
    }
}
