// Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor), which is not served by the registry.
// Only named as a return type by the app's desugared extractor helpers (extractor/comments).
package org.schabi.newpipe.extractor.localization;

import java.io.Serializable;

public class DateWrapper implements Serializable {
}
