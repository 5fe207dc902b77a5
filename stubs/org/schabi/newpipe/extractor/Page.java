// Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor), which is not served by the registry.
// Written from the app's callers: where the next page of a result list is.
package org.schabi.newpipe.extractor;

import java.io.Serializable;

public class Page implements Serializable {

    /**
     * Only a url; the library's Page also carries an id and a body.
     */
    private final String url;

    public Page(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
