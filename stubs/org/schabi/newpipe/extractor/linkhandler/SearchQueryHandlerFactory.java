// Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor), which is not served by the registry.
// Written from the app's callers: turns a search query into the service's search URL.
package org.schabi.newpipe.extractor.linkhandler;

import org.schabi.newpipe.extractor.exceptions.ParsingException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class SearchQueryHandlerFactory {

    private final String searchUrl;

    public SearchQueryHandlerFactory(String searchUrl) {
        this.searchUrl = searchUrl;
    }

    public SearchQueryHandler fromQuery(String query, List<String> contentFilter, String sortFilter) throws ParsingException {
        try {
            return new SearchQueryHandler(searchUrl + URLEncoder.encode(query, "UTF-8"), query, contentFilter, sortFilter);
        } catch (UnsupportedEncodingException e) {
            throw new ParsingException("Could not encode query: " + e.getMessage());
        }
    }
}
