/*
 * Lets the user tick which kinds of browsing data to erase and then erases them in one action.
 * Tapping a row flips its checkbox through one of the toggle methods. The clear button runs
 * onClear, which calls the matching BrowserDataCleaner method for each ticked box. onClear also
 * flags ShareHelper when bookmarks or history change. It then either reports that nothing was
 * chosen and stays open, or reports completion and closes.
 */
package com.tk.browser.bitbrowser.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.media.BrowserDataCleaner;
import com.tk.browser.bitbrowser.media.ShareHelper;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.util.FontUtils;
import com.tk.browser.bitbrowser.util.ToastWrapper;
import com.tk.browser.bitbrowser.view.ThemeUtils;

public class ClearActivity extends BaseDraggerActivity
{
    @BindView(R.id.rootViewClearData)
    RelativeLayout rootViewClearData;
    @BindView(R.id.checkBoxClearHistory)
    CheckBox checkBoxClearHistory;
    RealmDatabase bookmarkDatabase;
    @BindView(R.id.checkboxClearBookmark)
    CheckBox checkboxClearBookmark;
    @BindView(R.id.checkboxClearData)
    CheckBox checkboxClearData;
    @BindView(R.id.checkboxClearCookie)
    CheckBox checkboxClearCookie;
    @BindView(R.id.checkboxClearTemplate)
    CheckBox checkboxClearTemplate;
    @BindView(R.id.checkboxClearPassword)
    CheckBox checkboxClearPassword;
    @BindView(R.id.checkboxClearLocation)
    CheckBox checkboxClearLocation;
    @BindView(R.id.textViewHeader)
    TextView titleHeader;

    @OnClick({R.id.imbBack})
    public void onBack()
    {
        onBackPressed();
    }

    @OnClick({R.id.btnClearData})
    public void onClear()
    {
        // Counts how many kinds were cleared, to choose between the two toasts below.
        int nClear = 0;
        if (this.checkboxClearBookmark.isChecked()) {
            BrowserDataCleaner.clearBookmarks(this);
            // Only bookmark and history clears mark records as changed in ShareHelper; the other
            // kinds do not.
            ShareHelper.setRecordsChanged(true);
            // Assigning 1 equals incrementing here, since this is the first check and the count
            // starts at 0.
            nClear = 1;
        }
        if (this.checkboxClearData.isChecked()) {
            // Cleaning runs in the fixed order bookmarks, cache, cookies, form data, history,
            // password, locations, whatever order the boxes were ticked.
            BrowserDataCleaner.clearCache(this);
            nClear++;
        }
        if (this.checkboxClearCookie.isChecked()) {
            BrowserDataCleaner.clearCookies(this);
            nClear++;
        }
        if (this.checkboxClearTemplate.isChecked()) {
            BrowserDataCleaner.clearFormData(this);
            nClear++;
        }
        if (this.checkBoxClearHistory.isChecked()) {
            BrowserDataCleaner.clearHistory(this);
            ShareHelper.setRecordsChanged(true);
            nClear++;
        }
        if (this.checkboxClearPassword.isChecked()) {
            BrowserDataCleaner.clearPassword(this);
            nClear++;
        }
        if (this.checkboxClearLocation.isChecked()) {
            BrowserDataCleaner.clearLocations(this);
            nClear++;
        }
        // For example, with only cookies and password ticked, nClear is 2 and the screen closes.
        // With none ticked, it is 0 and the screen stays open.
        if (nClear == 0) {
            ToastWrapper.showWithDuration(this.context, R.string.msg_clear_nothing, Toast.LENGTH_LONG);
            return;
        }
        ToastWrapper.showWithDuration(this.context, R.string.msg_clear_complete, Toast.LENGTH_LONG);
        finish();
    }

    @OnClick({R.id.clearBookmark})
    public void onClearBookmark()
    {
        // Each row toggle only inverts its checkbox; nothing is erased until onClear runs.
        this.checkboxClearBookmark.setChecked(!this.checkboxClearBookmark.isChecked());
    }

    @OnClick({R.id.clearWebCookie})
    public void onClearWebCookie()
    {
        this.checkboxClearCookie.setChecked(!this.checkboxClearCookie.isChecked());
    }

    @OnClick({R.id.clearWebHistory})
    public void onClearWebHistory()
    {
        this.checkBoxClearHistory.setChecked(!this.checkBoxClearHistory.isChecked());
    }

    @OnClick({R.id.clearWebLocation})
    public void onClearWebLocation()
    {
        this.checkboxClearLocation.setChecked(!this.checkboxClearLocation.isChecked());
    }

    @OnClick({R.id.clearWebPassword})
    public void onClearWebPassword()
    {
        this.checkboxClearPassword.setChecked(!this.checkboxClearPassword.isChecked());
    }

    @OnClick({R.id.clearWebTemplate})
    public void onClearWebTemplate()
    {
        this.checkboxClearTemplate.setChecked(!this.checkboxClearTemplate.isChecked());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyTheme(this);
        setContentView(R.layout.activity_clear_data);
        // Must precede setupExtras and the font calls, which use the bound views.
        ButterKnife.bind(this);
        // Set before any click can reach onClear, whose toasts use this context.
        this.context = this;
        bookmarkDatabase = RealmDatabase.getInstance();
        super.initDataStore();
        setupExtras();
        FontUtils.applyFont(this.rootViewClearData, 0);
        FontUtils.applyFont(this.titleHeader, 2);
    }

    @OnClick({R.id.clearWebData})
    public void onclearWebData()
    {
        // Flips the cache checkbox that onClear reads to decide whether to call clearCache.
        this.checkboxClearData.setChecked(!this.checkboxClearData.isChecked());
    }
}
