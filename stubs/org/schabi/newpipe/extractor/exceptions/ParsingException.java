// Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor), which is not served by the registry.
package org.schabi.newpipe.extractor.exceptions;

public class ParsingException extends ExtractionException {
    public ParsingException(String message) {
        super(message);
    }
}
