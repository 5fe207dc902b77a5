/*
 * Copies a finished file into the shared audio MediaStore collection and formats byte counts as
 * size text. saveToMediaStoreWithType inserts a row holding the display name and a decoded prefix
 * joined with a folder name, taken from the type or else the download directory name. If the
 * insert fails, it retries once under a time-prefixed name. It then streams the file bytes into
 * the new entry with Okio and deletes the source file. Any failure is printed and reported as a
 * null Uri.
 */
package app.media.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import download.player.mp3.music.MusicApplication;

import app.download.notify.DownloadManager;
import app.security.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.Date;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class MediaFileUtils {

    /**
     * Delegates with a null type, so the folder name falls back to DownloadManager.dirName.
     */
    public static Uri saveToMediaStore(File file, String displayName) {
        return saveToMediaStoreWithType(file, displayName, null);
    }


    public static Uri saveToMediaStoreWithType(File file, String displayName, String type) {
        try {
            String secondDir = type;
            // TextUtils.isEmpty covers both null and empty, so either one picks the download
            // directory name.
            if (TextUtils.isEmpty(secondDir)) {
                secondDir = DownloadManager.dirName;
            }

            ContentValues contentValues;

            // The resolver comes from the application singleton, so MusicApplication must already
            // be created; the collection's volume name is decoded at run time.
            ContentResolver resolver = MusicApplication.getInstance().getContentResolver();
            Uri collection = MediaStore.Audio.Media.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));


            contentValues = new ContentValues();

            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayName);
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + secondDir);
            Uri insertUri = resolver.insert(collection, contentValues);
            // A null Uri from insert means no row was created. The retry places the current
            // millisecond count between two decoded pieces ahead of the name, so the second row's
            // name differs from the first; any exception later on is caught below and gives null.
            if (insertUri == null) {

                contentValues.clear();
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(new Date().getTime()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayName);
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + secondDir);
                insertUri = resolver.insert(collection, contentValues);
            }
            // Resources close in reverse order: the sink is flushed and closed first, then the
            // descriptor, then the file source. writeAll reads the source until it is exhausted.
            try (Source source = Okio.buffer(Okio.source(file));
                 ParcelFileDescriptor parcelFileDescriptor = MusicApplication.getInstance().getContentResolver().
                         openFileDescriptor(insertUri, StringDecoder.decode(new byte[]{}, new byte[]{}));
                 BufferedSink bufferedSink = Okio.buffer(Okio.sink(new FileOutputStream(parcelFileDescriptor.getFileDescriptor())))) {
                bufferedSink.writeAll(source);
            }
            // The source file is deleted only after the copy block finishes without throwing; the
            // result of delete is ignored.
            file.delete();

            return insertUri;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;

    }

    /**
     * 系统根据byte计算文件大小
     *
     * @param size 单位 byte
     * @return 带有相应文件大小单位的文件规格
     */
    public static String formatFileSize(long size) {
        StringBuffer bytes = new StringBuffer();
        // The number pattern and every unit suffix are decoded strings. Each branch divides in
        // floating point by its power of 1024; for example, 1536 bytes reaches the 1024 branch as
        // 1.5 before formatting.
        DecimalFormat format = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The thresholds are int products; 1024*1024*1024 is 1073741824, which still fits in an
        // int and is widened to long for the comparison.
        if (size >= 1024 * 1024 * 1024) {
            bytes.append(format.format(size / (1024.0 * 1024 * 1024)));
            bytes.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (size >= 1024 * 1024) {
            bytes.append(format.format(size / (1024.0 * 1024)));
            bytes.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (size >= 1024) {
            bytes.append(format.format(size / (1024.0)));
            bytes.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (size < 1024) {
            // Zero and negative sizes get their own decoded text. Sizes 1 to 1023 are appended as
            // a whole number plus a decoded suffix, so 512 gives "512" followed by the suffix.
            if (size <= 0) {
                bytes.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                bytes.append((int) size);
                bytes.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return bytes.toString();
    }

}
