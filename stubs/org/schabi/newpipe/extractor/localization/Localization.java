// Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor), which is not served by the registry.
// Written from the app's callers: a language, optionally with a country ("en" or "en-GB").
package org.schabi.newpipe.extractor.localization;

import java.io.Serializable;

public class Localization implements Serializable {

    private final String languageCode;
    private final String countryCode;

    public Localization(String languageCode, String countryCode) {
        this.languageCode = languageCode;
        this.countryCode = countryCode;
    }

    public static Localization fromLocalizationCode(String localizationCode) {
        String[] parts = localizationCode.split("-", 2);
        return new Localization(parts[0], parts.length > 1 ? parts[1] : null);
    }
}
