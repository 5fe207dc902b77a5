// Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor), which is not served by the registry.
// Written from the app's callers: the container format of an audio stream, with its display name.
package org.schabi.newpipe.extractor;

/**
 * Audio formats only; the library's enum also lists video formats.
 */
public enum MediaFormat {
    M4A("m4a"),
    WEBMA("WebM"),
    MP3("MP3"),
    OPUS("opus");

    private final String name;

    MediaFormat(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
