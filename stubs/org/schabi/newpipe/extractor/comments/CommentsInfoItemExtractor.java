// Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor), which is not served by the registry.
// Only named as a parameter type by the app's desugared extractor helpers (extractor/comments).
package org.schabi.newpipe.extractor.comments;

public interface CommentsInfoItemExtractor {
}
