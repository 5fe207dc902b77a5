// Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor), which is not served by the registry.
// Written from the app's callers: the service asks for a captcha at {@code url}.
package org.schabi.newpipe.extractor.exceptions;

public class ReCaptchaException extends ExtractionException {

    /**
     * The url argument is dropped in this stub, unlike NewPipeExtractor, whose ReCaptchaException
     * keeps it and returns it from getUrl.
     */
    public ReCaptchaException(String message, String url) {
        super(message);
    }
}
