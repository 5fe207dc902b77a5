// Stand-in for lib.crypto.StringCipher, the runtime of the string obfuscation the app was built with
// (missing from the sources; its algorithm is not known). It decodes nothing: it gives back the encoded
// bytes as text, undecoded (an empty string for the empty arrays at almost every call site).
package lib.crypto;

import java.nio.charset.StandardCharsets;

public class StringCipher {

    public StringCipher() {
    }

    public String decode(byte[] encoded, byte[] meta) {
        return new String(encoded, StandardCharsets.UTF_8);
    }
}
