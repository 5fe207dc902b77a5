// Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor), which is not served by the registry.
// Only named as a parameter type by the app's desugared extractor helpers (extractor/stream).
package org.schabi.newpipe.extractor.stream;

public interface StreamInfoItemExtractor {
}
