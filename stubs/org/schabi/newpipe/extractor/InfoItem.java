// Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor), which is not served by the registry.
// Written from the app's callers: one entry of a result list.
package org.schabi.newpipe.extractor;

import java.io.Serializable;

public class InfoItem implements Serializable {

    public enum InfoType {
        STREAM
    }

    /**
     * infoType and serviceId have no getters here, though the library's InfoItem offers
     * getInfoType and getServiceId.
     */
    private final InfoType infoType;
    private final int serviceId;
    private final String url;
    private final String name;
    private final String thumbnailUrl;

    public InfoItem(InfoType infoType, int serviceId, String url, String name, String thumbnailUrl) {
        this.infoType = infoType;
        this.serviceId = serviceId;
        this.url = url;
        this.name = name;
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
