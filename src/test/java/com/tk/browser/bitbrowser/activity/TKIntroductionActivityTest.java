/*
 * Checks the introduction screen. It has four pages with a page indicator, and the start button
 * shows only on the last page. Skip on any page, or start on the last one, finishes the screen.
 * When no language is stored (-1), the screen stores one from the device language: Vietnamese
 * becomes 1 with "vi", and anything else tried here becomes 0 with "en". A stored language is left
 * alone. restoreLanguage puts the device qualifiers back to en-rUS after every test.
 */
package com.tk.browser.bitbrowser.activity;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.PrefsManager;
import com.tk.browser.bitbrowser.view.introduction.PageIndicator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TKIntroductionActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The device language set here outlives the test (system configuration and default locale);
     *  the stored language does too, so the test leaves "en" stored. */
    @After
    public void restoreLanguage() {
        RuntimeEnvironment.setQualifiers("en-rUS");
    }

    private TKIntroductionActivity start() {
        return Robolectric.buildActivity(TKIntroductionActivity.class,
                new Intent(app, TKIntroductionActivity.class)).setup().get();
    }

    @Test
    public void fourSlidesWithIndicatorAndSkipOrStartFinish() {
        TKIntroductionActivity a = start();
        ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(a.findViewById(R.id.indicator) instanceof PageIndicator);
        View start = a.findViewById(R.id.btnStart);
        // Hidden on page 0.
        assertEquals(View.GONE, start.getVisibility());
        // Index 3 is the last of the four pages, the only one showing the start button.
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, start.getVisibility());
        pager.setCurrentItem(1);
        assertEquals(View.GONE, start.getVisibility());
        a.findViewById(R.id.btnSkip).performClick();
        assertTrue(a.isFinishing());

        a = start();
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(3);
        a.findViewById(R.id.btnStart).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void savesTheDeviceLanguageOnlyWhenNoneIsStored() {
        AppSettings settings = AppSettings.getInstance(app);
        PrefsManager prefs = PrefsManager.getInstance(app);
        // -1 means no language is stored.
        settings.setLanguage(-1);
        // A Vietnamese device gives language 1 and stores "vi".
        RuntimeEnvironment.setQualifiers("vi-rVN");
        start();
        assertEquals(1, settings.getLanguage());
        assertEquals("vi", prefs.getString("KEY_LOCALE", null));

        // With 1 already stored, a French device changes nothing: a stored language wins over the
        // device.
        RuntimeEnvironment.setQualifiers("fr-rFR");
        start();
        assertEquals(1, settings.getLanguage());

        // Cleared again under French: the device language is not Vietnamese, so it falls back to 0
        // and "en". This is also what leaves "en" stored afterwards.
        settings.setLanguage(-1);
        start();
        assertEquals(0, settings.getLanguage());
        assertEquals("en", prefs.getString("KEY_LOCALE", null));
    }
}
