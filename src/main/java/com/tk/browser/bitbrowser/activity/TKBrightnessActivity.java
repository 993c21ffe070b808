/*
 * Shows the system screen brightness on a seek bar and as a percentage, then hands changes on the
 * bar to BrightnessSeekBarListener.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.util.Logger;

public class TKBrightnessActivity extends Activity {

    @BindView(R.id.brightbar)
    SeekBar brightbar;

    @BindView(R.id.txtPercentage)
    TextView txtPerc;

    int brightness;
    ContentResolver contentResolver;
    Window window;

    /**
     * Must run after setContentView, because binding looks up the bar and label in that layout.
     */
    public void setupViews() {
        ButterKnife.bind(this);
        contentResolver = getContentResolver();
        window = getWindow();
        // A 0 to 255 range lets the raw system brightness be used as progress directly; each arrow
        // key press moves one step.
        brightbar.setMax(255);
        brightbar.setKeyProgressIncrement(1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brightness);
        setupViews();
        try {
            brightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
            // For example, 128 gives 128 / 255 * 100 = 50.2, shown as "50%". If reading fails, the
            // label is left unchanged and the bar starts at 0.
            float perc = (brightness/(float)255)*100;
            txtPerc.setText((int)perc+"%");
        }catch(Exception e){ Logger.logException(e); }

        brightbar.setProgress(brightness);
        brightbar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
    }
}
