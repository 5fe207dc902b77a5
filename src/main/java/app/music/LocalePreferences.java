/*
 * Reads the chosen content country and localization codes from the default shared preferences and
 * wraps them in the extractor library's ContentCountry and Localization types.
 */
package app.music;

import android.content.Context;
import android.preference.PreferenceManager;

import app.security.StringDecoder;

import org.schabi.newpipe.extractor.localization.ContentCountry;
import org.schabi.newpipe.extractor.localization.Localization;

public class LocalePreferences {
    public static ContentCountry getCountry(final Context context) {
        // Both the preference key and the fallback value are decoded strings, and the fallback is
        // returned when the preference is unset.
        final String selectedCountryCode = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return new ContentCountry(selectedCountryCode);
    }

    public static Localization getLocalization(final Context context) {
        final String selectedLocalizationCode = PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The stored code is handed unchanged to the library's Localization factory, which turns
        // it into a Localization object.
        return Localization.fromLocalizationCode(selectedLocalizationCode);
    }
}
