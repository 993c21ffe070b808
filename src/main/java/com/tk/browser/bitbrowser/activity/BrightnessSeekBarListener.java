/*
 * Drives TKBrightnessActivity's brightness seek bar. Every progress change clamps the value and
 * updates the percentage label, and releasing the thumb writes the value to the system brightness
 * setting and to the activity window.
 */
package com.tk.browser.bitbrowser.activity;

import android.provider.Settings;
import android.view.WindowManager;
import android.widget.SeekBar;

class BrightnessSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {

    final TKBrightnessActivity activity;

    BrightnessSeekBarListener(TKBrightnessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int brightness, boolean fromUser) {
        // Values at or below 20 are raised to 20, so the stored brightness never goes under 20;
        // for example, progress 5 is kept as 20 and shown as 7%.
        if (brightness <= 20) {
            activity.brightness = 20;
        } else {
            activity.brightness = brightness;
        }
        // Treats 255 as full scale and truncates the percent: 128 gives 50.19, shown as 50%.
        float perc = (activity.brightness / 255.0f) * 100;
        activity.txtPerc.setText((int) perc + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        android.provider.Settings.System.putInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, activity.brightness);
        WindowManager.LayoutParams params = activity.window.getAttributes();
        // Window brightness takes a 0 to 1 fraction, so 255 becomes 1.0 and the floor of 20
        // becomes about 0.078.
        params.screenBrightness = activity.brightness / 255.0f;
        activity.window.setAttributes(params);

    }
}
