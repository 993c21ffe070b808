/*
 * Tests that LanguageHelper.setLocale saves the code under KEY_LOCALE in PrefsManager and applies
 * it to the default Locale and to the resources' configuration, while saveLanguage only saves it.
 * setLocale changes the locale for the whole JVM, so @After restores the default.
 */
package com.tk.browser.bitbrowser.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.tk.browser.bitbrowser.util.PrefsManager;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The language choice: saved, and applied to the locale and the resources. */
@RunWith(RobolectricTestRunner.class)
public class LanguageHelperTest {
    /**
     * Captured when the test instance is built, before any locale is changed.
     */
    private final Locale before = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    @Test
    public void setLocaleSavesAndAppliesTheLanguage() {
        Context context = RuntimeEnvironment.getApplication();
        LanguageHelper.setLocale(context, "vi");
        assertEquals("vi", Locale.getDefault().getLanguage());
        assertEquals("vi", context.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("vi", PrefsManager.getInstance(context).getString("KEY_LOCALE", null));

        LanguageHelper.saveLanguage(context, "en");
        assertEquals("en", PrefsManager.getInstance(context).getString("KEY_LOCALE", null));
        // saveLanguage left the default locale at "vi".
        assertEquals("vi", Locale.getDefault().getLanguage());
    }
}
