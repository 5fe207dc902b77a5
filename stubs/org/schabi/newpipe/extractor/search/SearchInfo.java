// Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor), which is not served by the registry.
// Written from the app's callers: the first page of a search (getInfo) and the pages after it
// (getMoreItems). Both are fetched through the app's Downloader and read by StreamingService.fetchAndExtract.
package org.schabi.newpipe.extractor.search;

import org.schabi.newpipe.extractor.Info;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.linkhandler.SearchQueryHandler;

import java.io.IOException;
import java.util.List;

public class SearchInfo extends Info {

    private final List<InfoItem> relatedItems;
    private final Page nextPage;

    public SearchInfo(int serviceId, SearchQueryHandler query, List<InfoItem> relatedItems, Page nextPage) {
        super(serviceId, query.getUrl(), query.getSearchString());
        this.relatedItems = relatedItems;
        this.nextPage = nextPage;
    }

    public static SearchInfo getInfo(StreamingService service, SearchQueryHandler searchQuery) throws ExtractionException, IOException {
        ListExtractor.InfoItemsPage<InfoItem> page = service.fetchAndExtract(searchQuery.getUrl());
        return new SearchInfo(service.getServiceId(), searchQuery, page.getItems(), page.getNextPage());
    }

    /**
     * The searchQuery argument is ignored in this stub and only the page's URL is fetched, unlike
     * NewPipeExtractor, which builds a search extractor from the query and asks it for the page.
     */
    public static ListExtractor.InfoItemsPage<InfoItem> getMoreItems(StreamingService service, SearchQueryHandler searchQuery, Page page)
            throws ExtractionException, IOException {
        return service.fetchAndExtract(page.getUrl());
    }

    public List<InfoItem> getRelatedItems() {
        return relatedItems;
    }

    public Page getNextPage() {
        return nextPage;
    }
}
