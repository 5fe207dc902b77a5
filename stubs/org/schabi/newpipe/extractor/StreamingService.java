// Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor), which is not served by the registry.
// Written from the app's callers: a service has an id and builds search URLs. Its pages are fetched
// through the app's Downloader and read in a plain JSON format of this stand-in's own (the service's
// real pages are not read):
//   a result list: {"items": [{"url", "name", "thumbnail", "uploader", "duration" (seconds)}],
//                   "nextPage": "url of the next page" (left out on the last page)}
//   a stream:      {"name", "audioStreams": [{"url", "format" (M4A, WEBMA, MP3 or OPUS), "bitrate" (kbit/s)}]}
package org.schabi.newpipe.extractor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.linkhandler.SearchQueryHandlerFactory;
import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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
     * Fetches {@code url} through the app's Downloader (offline this fails with its IOException) and reads
     * the page: a stream page gives a StreamInfo, a result list a ListExtractor.InfoItemsPage. A page that
     * is not in the format above ends in a ParsingException.
     */
    @SuppressWarnings("unchecked")
    public <I> I fetchAndExtract(String url) throws IOException, ExtractionException {
        String body = NewPipe.getDownloader().get(url).responseBody();
        try {
            JSONObject page = new JSONObject(body == null ? "" : body);
            if (page.has("audioStreams")) {
                JSONArray streams = page.getJSONArray("audioStreams");
                List<AudioStream> audioStreams = new ArrayList<>();
                for (int i = 0; i < streams.length(); i++) {
                    JSONObject stream = streams.getJSONObject(i);
                    audioStreams.add(new AudioStream(stream.getString("url"),
                            MediaFormat.valueOf(stream.getString("format")), stream.optInt("bitrate", -1)));
                }
                return (I) new StreamInfo(serviceId, url, page.optString("name"), audioStreams);
            }
            JSONArray items = page.getJSONArray("items");
            List<InfoItem> infoItems = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                infoItems.add(new StreamInfoItem(serviceId, item.getString("url"), item.getString("name"),
                        item.optString("thumbnail", null), item.optString("uploader", null), item.optLong("duration", -1)));
            }
            String nextPage = page.optString("nextPage", null);
            return (I) new ListExtractor.InfoItemsPage<>(infoItems, nextPage == null ? null : new Page(nextPage));
        } catch (JSONException | IllegalArgumentException e) {
            throw new ParsingException("Could not read the " + name + " page " + url + ": " + e.getMessage());
        }
    }
}
