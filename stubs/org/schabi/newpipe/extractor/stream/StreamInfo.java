// Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor), which is not served by the registry.
// Written from the app's callers: a stream (video or track) and its audio streams. Fetched through the
// app's Downloader and read by StreamingService.fetchAndExtract.
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.Info;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;

import java.io.IOException;
import java.util.List;

public class StreamInfo extends Info {

    private final List<AudioStream> audioStreams;

    public StreamInfo(int serviceId, String url, String name, List<AudioStream> audioStreams) {
        super(serviceId, url, name);
        this.audioStreams = audioStreams;
    }

    public static StreamInfo getInfo(StreamingService service, String url) throws ExtractionException, IOException {
        return service.fetchAndExtract(url);
    }

    public List<AudioStream> getAudioStreams() {
        return audioStreams;
    }
}
