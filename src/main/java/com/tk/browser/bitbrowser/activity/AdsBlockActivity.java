/*
 * Shows ad-blocking statistics and three ad-block switches on a screen docked to the right.
 * onCreate reads the stored blocked-ad counter into the text view, enables sharing only when it is
 * positive, and then sets each switch from AppSettings. Switch changes and row clicks write the
 * matching AppSettings value, and the share button sends a message built from the counter.
 */
package com.tk.browser.bitbrowser.activity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.github.ppamorim.dragger.DraggerPosition;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.media.ShareHelper;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.CommonConstants;
import com.tk.browser.bitbrowser.util.Logger;
import com.tk.browser.bitbrowser.view.ThemeUtils;

public class AdsBlockActivity extends BaseDraggerActivity {
    @BindView(R.id.imbShare)
    ImageButton imbShare;
    @BindView(R.id.tvNumberAdsBlocked)
    TextView tvNumberAdsBlocked;
    @BindView(R.id.AdsBlockTimeSave)
    TextView AdsBlockTimeSave;
    @BindView(R.id.adsBlockCountPopup)
    TextView adsBlockCountPopup;
    @BindView(R.id.adsBlockCountWebsite)
    TextView adsBlockCountWebsite;
    @BindView(R.id.SwitchAdsBlockOn)
    SwitchCompat SwitchAdsBlockOn;
    @BindView(R.id.SwitchAdsBlockSpeedUp)
    SwitchCompat SwitchAdsBlockSpeedUp;
    @BindView(R.id.SwitchAdsBlockNotify)
    SwitchCompat SwitchAdsBlockNotify;
    /**
     * Only onCreate assigns this; onImbShare reads it to build the share text.
     */
    long blockedCount = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyTheme(this);
        setContentView(R.layout.activity_ads_block);
        // Binding needs the inflated layout, so it comes after setContentView; from here on the
        // switches' checked-change handlers are live.
        ButterKnife.bind(this);
        // Runs before dataManager is read on the next line.
        super.initDataStore();
        blockedCount = dataManager.getLong("KEY_ADS_BLOCKED_COUNTER", 0L);
        tvNumberAdsBlocked.setText("" + blockedCount);
        // A count of 0 leaves the share button disabled, and any count from 1 up enables it.
        if (blockedCount > 0) {
            imbShare.setEnabled(true);
        } else {
            imbShare.setEnabled(false);
        }
        super.setDraggerPosition(DraggerPosition.RIGHT);
        // Handlers are already bound, so a setChecked that changes a switch's state calls its
        // handler, which stores the same value back and, for this switch, also flags settings as
        // changed.
        SwitchAdsBlockOn.setChecked(AppSettings.getInstance(context).isAdsBlockEnabled());
        SwitchAdsBlockSpeedUp.setChecked(AppSettings.getInstance(context).isAdsBlockSpeedup());
        SwitchAdsBlockNotify.setChecked(AppSettings.getInstance(context).isAdsBlockShowNotify());
        setupExtras();
    }

    @OnClick(R.id.imbShare)
    public void onImbShare() {
        // The xxxads placeholder becomes the count, for example 42, and broserURL is replaced with
        // CommonConstants.emptyString before the text is shared under the app name.
        String msg = getString(R.string.share_block_ads).replace("xxxads", "" + blockedCount);
        msg = msg.replace("broserURL", "" + CommonConstants.emptyString);
        ShareHelper.shareText(this, getString(R.string.app_name), msg);
    }

    @OnClick(R.id.RlAdsBlockNotify)
    public void onRlAdsBlockNotify() {
        // Flipping the switch also fires onSwitchAdsBlockNotify through its bound handler, so the
        // setting is written there and again below.
        SwitchAdsBlockNotify.setChecked(!SwitchAdsBlockNotify.isChecked());
        Logger.logDebug("SwitchAdsBlockNotify:" + SwitchAdsBlockNotify.isChecked());
        AppSettings.getInstance(context).setAdsBlockShowNotify(SwitchAdsBlockNotify.isChecked());
    }

    @OnClick(R.id.RlAdsBlockOn)
    public void onRlAdsBlockOn() {
        // Flipping the switch calls onSwitchAdsBlockOn, which stores the value and flags settings
        // as changed; the line below stores it again.
        SwitchAdsBlockOn.setChecked(!SwitchAdsBlockOn.isChecked());
        Logger.logDebug("SwitchAdsBlockOn:" + SwitchAdsBlockOn.isChecked());
        AppSettings.getInstance(context).setAdsBlockEnabled(SwitchAdsBlockOn.isChecked());
    }

    @OnClick(R.id.RlAdsBlockSpeedUp)
    public void onRlAdsBlockSpeedUp() {
        SwitchAdsBlockSpeedUp.setChecked(!SwitchAdsBlockSpeedUp.isChecked());
        Logger.logDebug("SwitchAdsBlockSpeedUp:" + SwitchAdsBlockSpeedUp.isChecked());
        AppSettings.getInstance(context).setAdsBlockSpeedup(SwitchAdsBlockSpeedUp.isChecked());
    }

    @OnCheckedChanged(R.id.SwitchAdsBlockOn)
    void onSwitchAdsBlockOn(boolean isChecked) {
        AppSettings.getInstance(context).setAdsBlockEnabled(isChecked);
        // The main screen applies the settings to its open tabs when it resumes.
        ShareHelper.setSettingsChanged(true);
    }

    @OnCheckedChanged(R.id.SwitchAdsBlockSpeedUp)
    void onSwitchAdsBlockSpeedUp(boolean isChecked) {
        AppSettings.getInstance(context).setAdsBlockSpeedup(isChecked);
    }

    @OnCheckedChanged(R.id.SwitchAdsBlockNotify)
    void onSwitchAdsBlockNotify(boolean isChecked) {
        AppSettings.getInstance(context).setAdsBlockShowNotify(isChecked);
    }

    @OnClick(R.id.imbBack)
    public void onBack() {
        onBackPressed();
    }

}
