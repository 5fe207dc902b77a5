/*
 * Wraps NewPipe extractor lookups in RxJava types whose network work starts only on subscription,
 * and routes stream lookups through InfoCache. fetchStream goes through cachedFetch, which either
 * serves an unexpired cached StreamInfo or fetches and stores a new one. The two search calls
 * always go to the network. Every entry point rejects service id -1 immediately.
 */
package app.search.paging;

import app.security.StringDecoder;

import io.reactivex.Maybe;

import java.util.List;

import org.schabi.newpipe.extractor.Info;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.search.SearchInfo;
import org.schabi.newpipe.extractor.stream.StreamInfo;

public final class StreamLoader {
    public static final InfoCache cache = InfoCache.getInstance();

    public static <I extends Info> Maybe<I> fromCache(int serviceId, String url, InfoItem.InfoType infoType) {
        checkServiceId(serviceId);
        // defer runs the cache lookup at subscription time, not when the Maybe is built, so a
        // value stored in between is still found.
        return Maybe.defer(() -> {
            Info info = cache.getInfo(serviceId, url, infoType);
            if (info != null) {
                // Unchecked cast: the caller must ask for the same Info subtype that was stored
                // under this info type.
                return Maybe.just((I) info);
            }
            return Maybe.empty();
        });
    }

    public static <I extends Info> io.reactivex.Single<I> cachedFetch(boolean forceReload, int serviceId, String url, InfoItem.InfoType infoType, io.reactivex.Single<I> fetchTask) {
        checkServiceId(serviceId);
        // Every successful fetch is written to the cache before subscribers receive it.
        io.reactivex.Single fetch = fetchTask.doOnSuccess(info -> cache.putInfo(serviceId, url, info, infoType));
        // With forceReload the entry is removed as soon as the Single is built, not when it is
        // subscribed, and the network is always used. Otherwise concat subscribes to the network
        // fetch only if the cache Maybe completes empty, and firstElement takes the first value.
        // Because the fetch Maybe either emits or errors, toSingle never sees an empty stream.
        if (forceReload) {
            cache.removeInfo(serviceId, url, infoType);
        } else {
            // cached value first, network result as fallback
            fetch = Maybe.concat(StreamLoader.fromCache(serviceId, url, infoType), fetch.toMaybe()).firstElement().toSingle();
        }
        return fetch;
    }

    public static void checkServiceId(int serviceId) {
        if (serviceId == -1) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static io.reactivex.Single<StreamInfo> fetchStream(int serviceId, String streamUrl, boolean forceLoad) {
        checkServiceId(serviceId);
        return StreamLoader.cachedFetch(forceLoad, serviceId, streamUrl, InfoItem.InfoType.STREAM, io.reactivex.Single.fromCallable(() -> StreamInfo.getInfo(NewPipe.getService(serviceId), streamUrl)));
    }

    public static io.reactivex.Single<SearchInfo> searchInfo(int serviceId, String query, List<String> contentFilter, String sortFilter) {
        checkServiceId(serviceId);
        // Builds the search query handler from the text, content filters and sort filter, then
        // runs the first-page search without caching.
        return io.reactivex.Single.fromCallable(() -> SearchInfo.getInfo(NewPipe.getService(serviceId),
                NewPipe.getService(serviceId).getSearchQHFactory().fromQuery(query, contentFilter, sortFilter)));
    }

    public static io.reactivex.Single<ListExtractor.InfoItemsPage> searchMoreItems(int serviceId, String query, List<String> contentFilter, String sortFilter, Page page) {
        checkServiceId(serviceId);
        // Uses the same query handler as searchInfo, with page marking where the next batch
        // starts.
        return io.reactivex.Single.fromCallable(() -> SearchInfo.getMoreItems(NewPipe.getService(serviceId),
                NewPipe.getService(serviceId).getSearchQHFactory().fromQuery(query, contentFilter, sortFilter), page));
    }
}
