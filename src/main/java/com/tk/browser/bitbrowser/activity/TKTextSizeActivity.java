/*
 * Lets the user choose the reading text size with a seek bar and tells the caller whether it
 * changed. onCreate applies the current night mode and inflates the layout. It records the stored
 * size as initialSize, then calls setupExtras to bind views and show the current value, and
 * finally attaches TextSizeSeekBarListener. On back, a stored size that differs from initialSize
 * sets RESULT_OK.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tk.browser.bitbrowser.R;

public class TKTextSizeActivity extends BaseDraggerActivity implements View.OnClickListener {

    @BindView(R.id.brightbar)
    SeekBar sizebar;
    @BindView(R.id.txtPercentage)
    TextView txtPerc;
    @BindView(R.id.imbBack)
    ImageButton imBack;

    @BindView(R.id.textInform)
    TextView textInform1;

    private int currentSize;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    @BindView(R.id.textViewHeader)
    TextView titleHeader;
    public int initialSize;

    /**
     * Carries no extras; the result code alone signals that the size changed.
     */
    Intent resultIntent = new Intent();

    @Override
    public void setupExtras() {
        ButterKnife.bind(this);
        currentSize = com.tk.browser.bitbrowser.util.AppSettings.getInstance(this).getTextSize();
        imBack.setOnClickListener(this);
        // The stored size is shifted by 8, so the bar runs 0 to 8 for sizes 8 to 16, and each step
        // is 10 percent. For example, size 10 gives progress 2 and "100%".
        sizebar.setMax(8);
        sizebar.setProgress(currentSize - 8);
        txtPerc.setText((currentSize - 8) * 10 + 80 + "%");
        // The preview is drawn 6 units larger than the stored size; for example, size 10 gives 16.
        textInform1.setTextSize(currentSize + 6);
        com.tk.browser.bitbrowser.util.FontUtils.applyFontToGroup(parentLayout, 0);
        com.tk.browser.bitbrowser.util.FontUtils.applyFont(titleHeader, 2);

    }

    @Override
    public void onBackPressed() {
        // When the size is unchanged, no result is set, so the caller gets the default
        // RESULT_CANCELED.
        if (com.tk.browser.bitbrowser.util.AppSettings.getInstance(this).getTextSize() != initialSize) {
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imbBack:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDelegate();
        // Reapplies the current default night mode to this activity before its layout is inflated.
        android.support.v7.app.AppCompatDelegate.setDefaultNightMode(android.support.v7.app.AppCompatDelegate.getDefaultNightMode());
        getDelegate().applyDayNight();
        setContentView(R.layout.activity_textsize);
        // Read before setupExtras and before the seek bar listener is attached, so a later change
        // can be detected on back.
        initialSize = com.tk.browser.bitbrowser.util.AppSettings.getInstance(this).getTextSize();
        setupExtras();
        sizebar.setOnSeekBarChangeListener(new TextSizeSeekBarListener(this));
    }
}
