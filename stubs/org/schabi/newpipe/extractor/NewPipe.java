// Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor), which is not served by the registry.
// Written from the app's callers: holds the Downloader, localization and country the app hands to
// init(), and finds a service by id.
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.localization.ContentCountry;
import org.schabi.newpipe.extractor.localization.Localization;

public class NewPipe {

    private static Downloader downloader;
    /**
     * Stored but never read, since there are no getters for them here, unlike the library's
     * getPreferredLocalization and getPreferredContentCountry.
     */
    private static Localization preferredLocalization;
    private static ContentCountry preferredContentCountry;

    public static void init(Downloader d, Localization localization, ContentCountry contentCountry) {
        downloader = d;
        preferredLocalization = localization;
        preferredContentCountry = contentCountry;
    }

    public static Downloader getDownloader() {
        return downloader;
    }

    public static StreamingService getService(int serviceId) throws ExtractionException {
        for (StreamingService service : ServiceList.all()) {
            if (service.getServiceId() == serviceId) {
                return service;
            }
        }
        throw new ExtractionException("There is no service with the id " + serviceId);
    }
}
