/*
 * Returns the tail of a path from the last occurrence of a decoded marker, marker included; if the
 * marker is absent, substring(-1) throws.
 */
package app.media.util;

import app.security.StringDecoder;

public class PathUtils {


    public static String getFileExtension(String path) {
        return path.substring(path.lastIndexOf(StringDecoder.decode(new byte[]{106}, new byte[]{})));

    }


}
