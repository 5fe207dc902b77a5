/*
 * Turns a path string into a display name through the AndroidX DocumentFile wrapper, and holds a
 * shared parsed Uri and a Uri-to-Bitmap map for other code.
 */
package app.media.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import app.security.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class DocumentFileUtils {

    public static final Uri DEFAULT_URI = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
    public static Map<Uri, Bitmap> bitmapCache = new HashMap<>();

    public static String getDisplayName(Context context, String filePath) {
        if (context == null || filePath == null) {
            return null;
        }
        DocumentFile documentFile = DocumentFile.fromSingleUri(context, Uri.parse(filePath));
        // A null DocumentFile gives a decoded fallback string, while a null context or path gives
        // null.
        if (documentFile == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return documentFile.getName();
    }

}
