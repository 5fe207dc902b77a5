/*
 * Applies a caller-chosen Locale to a Context's resources through one shared, eagerly created
 * instance.
 */
package app.analytics;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Helper for switching the app's locale.
 */
public class LocaleSwitcher {

    /**
     * Public and mutable, so reassigning it changes what getInstance returns.
     */
    public static LocaleSwitcher instance = new LocaleSwitcher();

    public static LocaleSwitcher getInstance() {
        return instance;
    }

    /**
     * Changes only the given context's resources.
     */
    public void setLocale(Context context, Locale locale) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Configuration conf = new Configuration();
        conf.locale = locale;
        context.getResources().updateConfiguration(conf, dm);
    }

}
