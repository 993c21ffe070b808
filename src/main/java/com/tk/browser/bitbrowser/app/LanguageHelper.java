/*
 * Static helpers with no state of their own: the language lives in PrefsManager under KEY_LOCALE,
 * and setLocale both stores it and applies it.
 */
package com.tk.browser.bitbrowser.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.tk.browser.bitbrowser.util.PrefsManager;

import java.util.Locale;

/**
 * Keeps the app's language ("en" or "vi"): stores the choice and applies it as the locale of the
 * process and of the app's resources.
 */
public class LanguageHelper {
    /**
     * Package-visible, so other code in this package reads the stored language under the same key.
     */
    static final String KEY_LOCALE = "KEY_LOCALE";

    /**
     * Stores the language only; the current locale is left as it is.
     */
    public static void saveLanguage(Context context, String language) {
        PrefsManager.getInstance(context).putString(KEY_LOCALE, language);
    }

    /**
     * Stores the language and makes it the default locale and the locale of the resources, so
     * strings loaded afterwards come in that language.
     */
    public static void setLocale(Context context, String language) {
        saveLanguage(context, language);
        // A language code alone gives a locale with no country; for example, "vi" means Vietnamese
        // with no region.
        Locale locale = new Locale(language);
        // The default locale also drives number and date formatting across the whole process.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Changes go into a copy, and only updateConfiguration applies them to the resources.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
