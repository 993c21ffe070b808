/*
 * Shows a brightness dialog whose seek bar covers the 0 to 255 system brightness range, with a
 * percentage label. onCreate inflates the layout, wires the views in initViews, reads the current
 * system brightness, then attaches the seek and checkbox listeners. Those listeners reach back
 * into this dialog's package-visible fields as shared state. The saved auto-brightness setting
 * decides at start whether the bar is locked.
 */
package com.tk.browser.bitbrowser.view.bookmark;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.FontUtils;
import com.tk.browser.bitbrowser.util.Logger;

public class BrightnessDialog extends Dialog implements View.OnClickListener{

    Context context;
    SeekBar brightnessBar;
    TextView percentageText;
    CheckBox brightnessCheckBox;
    RelativeLayout parentLayout;
    Window window;

    /**
     * Last value read from or chosen for system brightness; the seek listener writes it and reads
     * it back when a drag ends.
     */
    int brightness;

    ContentResolver resolver;

    public BrightnessDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Needs the content view to be set first, since every lookup uses findViewById; onCreate calls
     * it right after setContentView.
     */
    public void initViews(){
        resolver = context.getContentResolver();
        brightnessBar = (SeekBar)findViewById(R.id.brightbar);
        percentageText = (TextView)findViewById(R.id.txtPercentage);
        brightnessCheckBox = (CheckBox)findViewById(R.id.checkboxBrightness);
        parentLayout = (RelativeLayout)findViewById(R.id.parentLayout);
        window = getWindow();

        // Matches the scale used for percentages and window brightness elsewhere, where values are
        // divided by 255.
        brightnessBar.setMax(255);
        brightnessBar.setKeyProgressIncrement(1);


        // With auto brightness on, the bar is locked and the dialog window leaves brightness to the
        // system.
        if(AppSettings.getInstance(context).isAutoBrightness()){
            brightnessCheckBox.setChecked(true);
            brightnessBar.setEnabled(false);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            window.setAttributes(lp);
        }

        FontUtils.applyFont(parentLayout, 0);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.imbBack:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_brightness);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews();

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.getDefaultNightMode());

        try {
            brightness = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
            // For example 128 gives 128 / 255 * 100 = 50.2, shown as 50%.
            float percentage = (brightness / (float) 255) * 100;
            percentageText.setText(((int) percentage) + "%");
        } catch (Exception e) {
            Log.e("Error", "cannot access system brightness.");
            Logger.logException(e);
        }

        // If the read failed, brightness keeps its earlier value, 0 on first creation. The seek
        // listener is attached only after this, so setting the starting progress does not run its
        // clamp or rewrite the label.
        brightnessBar.setProgress(brightness);
        brightnessBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));

        brightnessCheckBox.setOnCheckedChangeListener(new AutoBrightnessListener(this));
    }
}
