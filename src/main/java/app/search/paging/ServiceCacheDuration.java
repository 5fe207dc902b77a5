/*
 * Chooses how long InfoCache keeps an entry: 300000 ms (five minutes) for SoundCloud and 3600000
 * ms (one hour) for every other service.
 */
package app.search.paging;

import java.util.concurrent.TimeUnit;

import org.schabi.newpipe.extractor.ServiceList;

public class ServiceCacheDuration {
    public static long getCacheDuration(int serviceId) {
        if (serviceId == ServiceList.SoundCloud.getServiceId()) {
            return TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES);
        }
        return TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS);
    }
}
