/*
 * Singleton Function that casts its input to MediaFormat, passes it to a MediaFormat helper, then
 * returns that same format object.
 */
package extractor.format;

import java.util.function.Function;

import org.schabi.newpipe.extractor.MediaFormat;

public final class FormatByIdFunction implements Function {
    public static final FormatByIdFunction INSTANCE = new FormatByIdFunction();

    @Override
    public final Object apply(Object object) {
        // A non-MediaFormat argument fails here with ClassCastException.
        MediaFormat format = (MediaFormat) object;
        MediaFormat._lambda$getFormatById$2(format);
        return format;
    }
}
