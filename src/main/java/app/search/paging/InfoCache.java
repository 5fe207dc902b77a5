/*
 * Keeps recently fetched extractor Info objects in memory, keyed by service id, URL and info type.
 * Each entry has an expiry time taken from ServiceCacheDuration. The instance methods lock on the
 * shared LruCache for every read, write and removal. Expired entries are only dropped when a
 * lookup finds them.
 */
package app.search.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LruCache;

import org.schabi.newpipe.extractor.Info;
import org.schabi.newpipe.extractor.InfoItem;

public final class InfoCache {
    public static final InfoCache instance = new InfoCache();
    /**
     * Holds at most 60 entries and evicts the least recently used first. Size counts entries, not
     * bytes.
     */
    public static final LruCache<String, CacheEntry> cache = new LruCache(60);
    public final String TAG = InfoCache.class.getSimpleName();

    public static InfoCache getInstance() {
        return instance;
    }

    @NonNull
    public static String buildKey(int serviceId, @NonNull String url, @NonNull InfoItem.InfoType infoType) {
        // Plain concatenation: service 0, URL "abc" and STREAM give "0abcSTREAM".
        return serviceId + url + infoType.toString();
    }

    /**
     * Not locked itself; getInfo wraps it in the cache lock. An expired entry is removed here, so
     * it is never returned.
     */
    @Nullable
    public static Info getCachedInfo(@NonNull String key) {
        CacheEntry cacheEntry = cache.get(key);
        if (cacheEntry == null) {
            return null;
        }
        if (cacheEntry.isExpired()) {
            cache.remove(key);
            return null;
        }
        return cacheEntry.info;
    }

    public void putInfo(int serviceId, @NonNull String url, @NonNull Info info, @NonNull InfoItem.InfoType infoType) {
        // The lifetime follows the service id recorded in the Info, while the key uses the
        // serviceId argument.
        long duration = ServiceCacheDuration.getCacheDuration(info.getServiceId());
        synchronized (cache) {
            CacheEntry entry = new CacheEntry(info, duration);
            cache.put(buildKey(serviceId, url, infoType), entry);
        }
    }

    @Nullable
    public Info getInfo(int serviceId, @NonNull String url, @NonNull InfoItem.InfoType infoType) {
        Info cachedInfo;
        synchronized (cache) {
            cachedInfo = getCachedInfo(buildKey(serviceId, url, infoType));
        }
        return cachedInfo;
    }

    public void removeInfo(int serviceId, @NonNull String url, @NonNull InfoItem.InfoType infoType) {
        synchronized (cache) {
            cache.remove(buildKey(serviceId, url, infoType));
        }
    }

    public static final class CacheEntry {
        public final long expiresAt;
        public final Info info;

        public CacheEntry(@NonNull Info info, long duration) {
            this.expiresAt = System.currentTimeMillis() + duration;
            this.info = info;
        }

        public final boolean isExpired() {
            // Expiry is strictly after expiresAt. An entry put at time t with a 300000 ms duration
            // is still valid at exactly t + 300000.
            return System.currentTimeMillis() > this.expiresAt;
        }
    }
}
