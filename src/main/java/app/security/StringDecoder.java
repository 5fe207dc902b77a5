/*
 * Turns an encoded byte array and its companion byte array into a string, using one shared
 * StringCipher.
 */
package app.security;

import lib.crypto.StringCipher;

public final class StringDecoder {

    public static final StringCipher cipher = new StringCipher();

    public static String decode(final byte[] encoded, final byte[] meta) {
        return cipher.decode(encoded, meta);
    }
}
