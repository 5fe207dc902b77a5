// Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor), which is not served by the registry.
// Written from the app's callers: a service has an id and builds search URLs. Its pages are fetched
// through the app's Downloader; this stand-in has no parser for them (see fetchAndExtract).
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.linkhandler.SearchQueryHandlerFactory;

import java.io.IOException;

public class StreamingService {

    private final int serviceId;
    private final String name;
    private final SearchQueryHandlerFactory searchQHFactory;

    StreamingService(int serviceId, String name, String searchUrl) {
        this.serviceId = serviceId;
        this.name = name;
        this.searchQHFactory = new SearchQueryHandlerFactory(searchUrl);
    }

    public final int getServiceId() {
        return serviceId;
    }

    public SearchQueryHandlerFactory getSearchQHFactory() {
        return searchQHFactory;
    }

    /**
     * Fetches {@code url} through the app's Downloader (offline this fails with its IOException); a page
     * that does arrive cannot be read, as this stand-in has no extractor, and ends in a ParsingException.
     */
    public <I> I fetchAndExtract(String url) throws IOException, ExtractionException {
        NewPipe.getDownloader().get(url);
        throw new ParsingException("Could not extract " + url + ": no " + name + " extractor in this build");
    }
}
