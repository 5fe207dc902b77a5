// Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor), which is not served by the registry.
// Written for the app's search loader: a stream entry of a result list, with its uploader and length.
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.InfoItem;

public class StreamInfoItem extends InfoItem {

    private final String uploaderName;
    private final long duration;

    public StreamInfoItem(int serviceId, String url, String name, String thumbnailUrl, String uploaderName, long duration) {
        super(InfoType.STREAM, serviceId, url, name, thumbnailUrl);
        this.uploaderName = uploaderName;
        this.duration = duration;
    }

    public String getUploaderName() {
        return uploaderName;
    }

    /** seconds, or -1 if unknown (live) */
    public long getDuration() {
        return duration;
    }
}
