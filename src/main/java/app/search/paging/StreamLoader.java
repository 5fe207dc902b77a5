package app.search.paging;

import app.security.StringDecoder;

import f.a.j_2;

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

    public static <I extends Info> j_2<I> fromCache(int serviceId, String url, InfoItem.InfoType infoType) {
        checkServiceId(serviceId);
        return j_2.f(() -> {
            Info info = cache.getInfo(serviceId, url, infoType);
            if (info != null) {
                return j_2.h((I) info);
            }
            return j_2.g();
        });
    }

    public static <I extends Info> f.a.w<I> cachedFetch(boolean forceReload, int serviceId, String url, InfoItem.InfoType infoType, f.a.w<I> fetchTask) {
        checkServiceId(serviceId);
        f.a.w fetch = fetchTask.e(info -> cache.putInfo(serviceId, url, info, infoType));
        if (forceReload) {
            cache.removeInfo(serviceId, url, infoType);
        } else {
            // cached value first, network result as fallback
            fetch = j_2.d(StreamLoader.fromCache(serviceId, url, infoType), fetch.l()).f().j();
        }
        return fetch;
    }

    public static void checkServiceId(int serviceId) {
        if (serviceId == -1) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static f.a.w<StreamInfo> fetchStream(int serviceId, String streamUrl, boolean forceLoad) {
        checkServiceId(serviceId);
        return StreamLoader.cachedFetch(forceLoad, serviceId, streamUrl, InfoItem.InfoType.STREAM, f.a.w.f(() -> StreamInfo.getInfo(NewPipe.getService(serviceId), streamUrl)));
    }

    public static f.a.w<SearchInfo> searchInfo(int serviceId, String query, List<String> contentFilter, String sortFilter) {
        checkServiceId(serviceId);
        return f.a.w.f(() -> SearchInfo.getInfo(NewPipe.getService(serviceId),
                NewPipe.getService(serviceId).getSearchQHFactory().fromQuery(query, contentFilter, sortFilter)));
    }

    public static f.a.w<ListExtractor.InfoItemsPage> searchMoreItems(int serviceId, String query, List<String> contentFilter, String sortFilter, Page page) {
        checkServiceId(serviceId);
        return f.a.w.f(() -> SearchInfo.getMoreItems(NewPipe.getService(serviceId),
                NewPipe.getService(serviceId).getSearchQHFactory().fromQuery(query, contentFilter, sortFilter), page));
    }
}
