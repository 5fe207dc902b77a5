/*
 * Static comment-item queries that answer with fixed values and never read the extractor passed
 * in. Text and URL getters give an empty string, counts and position give -1, the page and date
 * getters give null, and the flag checks give false. Callers must handle null and -1 rather than
 * treat them as real data.
 */
package extractor.comments;

import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.comments.CommentsInfoItemExtractor;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.localization.DateWrapper;

public final class CommentExtractorKt {
    public static String getAuthorName(CommentsInfoItemExtractor commentsInfoItemExtractor) throws ParsingException {
        return "";
    }

    public static String getAuthorUrl(CommentsInfoItemExtractor commentsInfoItemExtractor) throws ParsingException {
        return "";
    }

    /**
     * Returns -1 for every input, so code that adds like counts together should skip negative
     * values.
     */
    public static int getLikeCount(CommentsInfoItemExtractor commentsInfoItemExtractor) throws ParsingException {
        return -1;
    }

    /**
     * Always null, so a caller paging through replies must treat this as having no further page.
     */
    public static Page getNextPage(CommentsInfoItemExtractor commentsInfoItemExtractor) throws ParsingException {
        return null;
    }

    public static int getReplyCount(CommentsInfoItemExtractor commentsInfoItemExtractor) throws ParsingException {
        return -1;
    }

    public static int getPosition(CommentsInfoItemExtractor commentsInfoItemExtractor) throws ParsingException {
        return -1;
    }

    public static String getCommentText(CommentsInfoItemExtractor commentsInfoItemExtractor) throws ParsingException {
        return "";
    }

    public static String getTextualLikeCount(CommentsInfoItemExtractor commentsInfoItemExtractor) throws ParsingException {
        return "";
    }

    /**
     * Returns null rather than a DateWrapper, so calling a method on the result throws
     * NullPointerException.
     */
    public static DateWrapper getUploadDate(CommentsInfoItemExtractor commentsInfoItemExtractor) throws ParsingException {
        return null;
    }

    public static String getTextualUploadDate(CommentsInfoItemExtractor commentsInfoItemExtractor) throws ParsingException {
        return "";
    }

    public static String getAuthorAvatarUrl(CommentsInfoItemExtractor commentsInfoItemExtractor) throws ParsingException {
        return "";
    }

    public static String getThumbnailUrl(CommentsInfoItemExtractor commentsInfoItemExtractor) throws ParsingException {
        return "";
    }

    /**
     * Every flag check here answers false, so no comment ever appears hearted, owner-authored or
     * pinned.
     */
    public static boolean isHeartedByUploader(CommentsInfoItemExtractor commentsInfoItemExtractor) throws ParsingException {
        return false;
    }

    public static boolean isChannelOwner(CommentsInfoItemExtractor commentsInfoItemExtractor) throws ParsingException {
        return false;
    }

    public static boolean isPinned(CommentsInfoItemExtractor commentsInfoItemExtractor) throws ParsingException {
        return false;
    }
}
