/*
 * Shows the SD card layout in a dragger activity set to the right position, with a back button
 * that calls onBackPressed; clicks on any other view do nothing.
 */
package com.tk.browser.bitbrowser.activity;

import android.os.Bundle;
import android.view.View;

import com.tk.browser.bitbrowser.R;

public class SDCardActivity extends BaseDraggerActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdcard);
        findViewById(R.id.imbBack).setOnClickListener(this);
        super.setDraggerPosition(com.github.ppamorim.dragger.DraggerPosition.RIGHT);
    }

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
}
