/*
 * Shows the download settings screen in a draggable activity, and its only handled click is the
 * back button, which closes it.
 */
package com.tk.browser.bitbrowser.activity;

import android.os.Bundle;
import android.view.View;

import com.github.ppamorim.dragger.DraggerPosition;
import com.tk.browser.bitbrowser.R;

public class DownloadSettingActivity extends BaseDraggerActivity implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imbBack:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_setting_activity);
        findViewById(R.id.imbBack).setOnClickListener(this);
        // Called after the layout and listener are set, this sets the dragger position to RIGHT.
        super.setDraggerPosition(DraggerPosition.RIGHT);
    }

}
