/*
 * Reads the saved language code, falling back to "en" when none is stored, makes it the JVM
 * default locale and writes it into the context's resource configuration, so strings resolved
 * later through that context use it.
 */
package helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Applies the language chosen on the language screen (default preference "languageToLoad") to
 * the app's resources.
 */
public class AppInitializer {
    private final Context context;

    public AppInitializer(Context context) {
        this.context = context;
    }

    public void initialize() {
        String language = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("languageToLoad", "en");
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // A copy of the current configuration, so only the locale changes and every other setting
        // carries over.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
