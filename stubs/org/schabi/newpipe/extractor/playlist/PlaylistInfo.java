// Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor), which is not served by the registry.
// Only its PlaylistType is named, by the app's desugared extractor helpers (extractor/playlist).
package org.schabi.newpipe.extractor.playlist;

public class PlaylistInfo {

    public enum PlaylistType {
        NORMAL
    }
}
