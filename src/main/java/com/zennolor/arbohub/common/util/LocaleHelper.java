/*
 * Sets the default Locale and the given context's resource configuration to one language code, so
 * later resource lookups use it.
 */
package com.zennolor.arbohub.common.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Switches the app's resources to a language, as BaseNavActivity.setAppLocale does.
 */
public class LocaleHelper {

    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // Changes a copy, then applies it.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }
}
