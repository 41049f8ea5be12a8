package com.zennolor.arbohub.common.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies a language to the process default locale and to the given context's resources.
 */
public class LocaleHelper {

    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        return context;
    }
}
