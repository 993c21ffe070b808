/*
 * Shows a first-run introduction as a swipeable pager of four background images with a circle page
 * indicator, and stores a default language the first time. On API levels above 10, onCreate
 * inflates the layout, hides the action bar, runs bindViews and then setupPager; on older levels
 * it finishes the activity. bindViews must run before setupPager, because setupPager uses the
 * buttons, pager and indicator that bindViews looks up. The language step runs on every API level.
 */
package com.tk.browser.bitbrowser.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.view.introduction.PageIndicator;

import java.util.Arrays;
import java.util.Locale;

public class TKIntroductionActivity extends android.support.v7.app.AppCompatActivity {
    Context context;
    Button startButton, skipButton;
    com.tk.browser.bitbrowser.util.PrefsManager settings;
    ViewPager pager;

    /**
     * Array order is page order. Arrays.asList wraps this array as a fixed-size list rather than
     * copying it.
     */
    static final Integer[] pageDrawables = {R.drawable.bg1, R.drawable.bg2, R.drawable.bg3,
            R.drawable.bg4};

    private PageIndicator pageIndicator;

    private void setupPager() {
        skipButton.setOnClickListener(new IntroductionSkipListener(this));
        startButton.setOnClickListener(new IntroductionFinishListener(this));

        com.tk.browser.bitbrowser.view.introduction.IntroductionPagerAdapter pagerAdapter = new com.tk.browser.bitbrowser.view.introduction.IntroductionPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setPages(Arrays.asList(pageDrawables));

        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new IntroPageChangeListener(this));

        pageIndicator.setViewPager(pager);
        pageIndicator.setIndicatorType(com.tk.browser.bitbrowser.view.introduction.IndicatorType.CIRCLE);
    }

    protected void bindViews() {
        skipButton = (Button) findViewById(R.id.btnSkip);
        startButton = (Button) findViewById(R.id.btnStart);
        pager = (ViewPager) findViewById(R.id.pager);
        pageIndicator = (PageIndicator) findViewById(R.id.indicator);
        com.tk.browser.bitbrowser.util.FontUtils.applyFont(startButton, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        context = this;
        settings = com.tk.browser.bitbrowser.util.PrefsManager.getInstance(context);


        // finish() only schedules closing, so on old devices the language default below is still
        // stored.
        if (Build.VERSION.SDK_INT > 10) {
            setContentView(R.layout.activity_slide_pager);
            getSupportActionBar().hide();
            bindViews();
            setupPager();
        } else {
            finish();
        }

        int language = com.tk.browser.bitbrowser.util.AppSettings.getInstance(this).getLanguage();
        // A negative stored language means none was chosen yet. A Vietnamese device locale picks
        // "vi" and any other locale picks "en"; for example, a French locale saves "en" and stores
        // 0.
        if (language < 0) {
            String lang = "vi".equalsIgnoreCase(Locale.getDefault().getLanguage()) ? "vi" : "en";
            com.tk.browser.bitbrowser.app.LanguageHelper.saveLanguage(this, lang);

            // Stores 1 for "vi", otherwise 0 ("en").
            if (lang.equalsIgnoreCase("vi")) {
                com.tk.browser.bitbrowser.util.AppSettings.getInstance(this).setLanguage(1);
            } else {
                com.tk.browser.bitbrowser.util.AppSettings.getInstance(this).setLanguage(0);
            }

        }
    }
}
