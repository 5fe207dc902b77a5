/*
 * Builds a small valid MP3 that mp3agic can read: 40 identical frame-sized blocks followed by a
 * 128-byte ID3v1.1 tag. That is 40 × 417 + 128 = 16808 bytes. Only the header bytes of each frame
 * are set; the rest stay zero.
 */
package download.player.mp3.music.dialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Writes a small MP3 file: silent MPEG-1 Layer III frames and an ID3v1.1 tag. */
final class TaggedMp3 {

    private TaggedMp3() {
    }

    static File write(File file, String title, String artist, String album, int track, int genre) throws IOException {
        // A padding-free MPEG-1 Layer III frame is floor(144 × 128000 / 44100) = floor(417.96) =
        // 417 bytes.
        byte[] frame = new byte[417]; // 128 kbit/s at 44.1 kHz
        // Header FF FB 90 00 per the MPEG audio standard: frame sync, MPEG-1 Layer III without
        // CRC, bitrate index 128 kbit/s, 44.1 kHz, no padding; byte 3 stays zero.
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        byte[] tag = new byte[128];
        // ID3v1 layout: "TAG" at 0, 30-byte title at 3, artist at 33, album at 63; year and
        // comment stay zero, and the zero at 125 marks 126 as the v1.1 track byte.
        put(tag, 0, "TAG");
        put(tag, 3, title);
        put(tag, 33, artist);
        put(tag, 63, album);
        tag[126] = (byte) track;
        // The cast keeps the low 8 bits, so genre 200 is stored as 0xC8.
        tag[127] = (byte) genre;
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < 40; i++) {
                out.write(frame);
            }
            out.write(tag);
        }
        return file;
    }

    /**
     * Copies one byte per character with no truncation: text longer than its 30-byte field runs
     * into the next field, and text past the array's end throws IndexOutOfBoundsException.
     */
    private static void put(byte[] tag, int at, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(bytes, 0, tag, at, bytes.length);
    }
}
