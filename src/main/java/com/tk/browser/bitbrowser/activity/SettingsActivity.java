/*
 * Hosts the settings screen as two swipeable tabs, general and advanced. A pager adapter creates
 * their fragments, and a tab strip shows them. It also receives file-picker results for bookmark
 * and whitelist import, told apart by request code. It hands the chosen URI to an import task that
 * works on the data store onCreate opens.
 */
package com.tk.browser.bitbrowser.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.fragment.settings.GeneralSettingsFragment;
import com.tk.browser.bitbrowser.fragment.settings.SettingAdvanceFragment;
import com.tk.browser.bitbrowser.util.ToastWrapper;

public class SettingsActivity extends BaseAppCompatActivity {
    /**
     * File pickers must use these request codes so that onActivityResult sends bookmark files and
     * whitelist JSON to the right import task.
     */
    private static final int INPUT_FILE_REQUEST_CODE = 256;
    private static final int INPUT_JSON_FILE_REQUEST_CODE = 259;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding after setContentView connects imbBack to onBack.
        ButterKnife.bind(this);
        // This provides dataManager, which the import tasks in onActivityResult need.
        super.initDataStore();

        // Tab order follows the add calls, general first and advanced second, with titles taken
        // from the string resources.
        com.ogaclejapan.smarttablayout.a.a.FragmentPagerItemAdapter mPagerAdapter = new com.ogaclejapan.smarttablayout.a.a.FragmentPagerItemAdapter(
                getSupportFragmentManager(),
                com.ogaclejapan.smarttablayout.a.a.FragmentPagerItems.with(this)
                        .add(R.string.setting_general, GeneralSettingsFragment.class)
                        .add(R.string.setting_advance, SettingAdvanceFragment.class).create());
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(mPagerAdapter);
        SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);
        viewPagerTab.setViewPager(viewPager);
    }

    @OnClick(R.id.imbBack)
    public void onBack() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results of screens the tabs started (text size) go on to those fragments.
        super.onActivityResult(requestCode, resultCode, intent);
        // Request codes other than these two are handled only by the super call above.
        if(requestCode == INPUT_FILE_REQUEST_CODE) {
            if (resultCode == RESULT_OK && intent != null && intent.getData() != null) {
                // The task opens the URI through the content resolver, so a picker's content URI
                // reads as well as a file URI.
                final Uri mFile = intent.getData();
                new com.tk.browser.bitbrowser.task.BookmarkImportTask(dataManager, mFile).execute();
            }
            else {
                // A cancelled pick, or one without a data URI, also shows the failure toast; a
                // task is started only when a URI is present.
                ToastWrapper.show(this, R.string.toast_import_bookmarks_failed);
            }
        } else if(requestCode == INPUT_JSON_FILE_REQUEST_CODE) {
            if (resultCode == RESULT_OK && intent != null && intent.getData() != null) {
                final Uri mFile = intent.getData();
                new com.tk.browser.bitbrowser.task.WhitelistImportTask(dataManager, mFile).execute();
            }
            else {
                ToastWrapper.show(this, R.string.toast_import_whitelist_failed);
            }
        }
    }
}
