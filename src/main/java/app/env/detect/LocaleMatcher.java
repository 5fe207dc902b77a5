/*
 * Decides whether the device's region falls outside a comma-style list of country codes. The first
 * signal is the country from SimCountryHelper and the second is the default locale's country,
 * checked in that order up to the requested level.
 */
package app.env.detect;

import android.content.Context;
import android.text.TextUtils;

import app.media.util.SimCountryHelper;

import java.util.Locale;

/**
 * Compares the device's region with a list of country codes from the remote config.
 */
public class LocaleMatcher {

    /**
     * @param countryList the country codes (ISO 3166 alpha-2) to match
     * @param level       how many region signals to check: 1 = the mobile network's country,
     *                    2 = also the country of the system locale
     * @return true when a checked signal is unknown or not in the list
     */
    public static boolean isRegionMismatch(Context context, String countryList, int level) {
        // The list is lowercased once and each region is tested with contains, a substring test on
        // the whole string, so any separator works. With "US,DE", the region "de" is found and
        // passes.
        String countries = countryList.toLowerCase(Locale.ROOT);
        String[] regions = {SimCountryHelper.getSimCountryIso(context), Locale.getDefault().getCountry()};
        // A level of 0 or less checks nothing and returns false. A level above 2 is capped at the
        // two signals.
        for (int i = 0; i < level && i < regions.length; i++) {
            String region = regions[i];
            if (TextUtils.isEmpty(region) || !countries.contains(region.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
