/*
 * Reports a playlist item's type; it ignores the extractor and always answers PlaylistType.NORMAL,
 * so no item is classed as another type.
 */
package extractor.playlist;

import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.playlist.PlaylistInfo;
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItemExtractor;

public final class PlaylistExtractorKt {
    public static PlaylistInfo.PlaylistType getPlaylistType(PlaylistInfoItemExtractor playlistInfoItemExtractor) throws ParsingException {
        return PlaylistInfo.PlaylistType.NORMAL;
    }
}
