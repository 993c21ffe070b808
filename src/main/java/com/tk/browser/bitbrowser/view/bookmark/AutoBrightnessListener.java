/*
 * Keeps the brightness dialog in step with its auto-brightness checkbox: each toggle saves the
 * choice in app settings and locks or unlocks the seek bar through the owning dialog's fields.
 */
package com.tk.browser.bitbrowser.view.bookmark;

import android.view.WindowManager;
import android.widget.CompoundButton;

import com.tk.browser.bitbrowser.util.AppSettings;

class AutoBrightnessListener implements CompoundButton.OnCheckedChangeListener{

    final BrightnessDialog owner;

    AutoBrightnessListener(BrightnessDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Mirrors the auto state set up in initViews: saved, bar disabled, window brightness left
        // to the system.
        if(isChecked){
            AppSettings.getInstance(owner.context).setAutoBrightness(true);
            owner.brightnessBar.setEnabled(false);
            WindowManager.LayoutParams lp = owner.window.getAttributes();
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            owner.window.setAttributes(lp);
        }
        else{
            // Turning auto off only unlocks the bar; the window keeps the system brightness until
            // a drag on the bar applies a value.
            AppSettings.getInstance(owner.context).setAutoBrightness(false);
            owner.brightnessBar.setEnabled(true);
        }
    }
}
