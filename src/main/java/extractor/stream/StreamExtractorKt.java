/*
 * Stream-item queries that ignore their extractor: the uploader name is always null, and isLive
 * always returns false, so every item reads as not live.
 */
package extractor.stream;

import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.stream.StreamInfoItemExtractor;

public final class StreamExtractorKt {
    public static String getStreamUploaderName(StreamInfoItemExtractor streamInfoItemExtractor) throws ParsingException {
        return null;
    }

    public static boolean isLive(StreamInfoItemExtractor streamInfoItemExtractor) throws ParsingException {
        return false;
    }
}
