// Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor), which is not served by the registry.
// Written from the app's callers: what every extracted info (a stream, a search result list) has.
package org.schabi.newpipe.extractor;

import java.io.Serializable;

public abstract class Info implements Serializable {

    private final int serviceId;
    private final String url;
    private final String name;

    public Info(int serviceId, String url, String name) {
        this.serviceId = serviceId;
        // url and name are stored but have no getters here, unlike the library's Info.
        this.url = url;
        this.name = name;
    }

    public int getServiceId() {
        return serviceId;
    }
}
