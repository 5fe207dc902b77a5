// Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor), which is not served by the registry.
// Written from the app's callers: the services the app names.
package org.schabi.newpipe.extractor;

import java.util.Arrays;
import java.util.List;

public final class ServiceList {

    public static final StreamingService YouTube = new StreamingService(0, "YouTube", "https://www.youtube.com/results?search_query=");
    public static final StreamingService SoundCloud = new StreamingService(1, "SoundCloud", "https://soundcloud.com/search?q=");

    /**
     * Two services only; the library's list has more.
     */
    public static List<StreamingService> all() {
        return Arrays.asList(YouTube, SoundCloud);
    }
}
