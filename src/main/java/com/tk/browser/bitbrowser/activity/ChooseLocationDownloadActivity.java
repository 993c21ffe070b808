/*
 * A dragger-based screen that only inflates the download-location layout; it binds no views and
 * adds no behavior.
 */
package com.tk.browser.bitbrowser.activity;

import android.os.Bundle;

import com.tk.browser.bitbrowser.R;

public class ChooseLocationDownloadActivity extends BaseDraggerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_location_download);
    }
}
