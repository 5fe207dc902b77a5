/*
 * Supplies fallback album art as resource URI strings and saves bitmaps as JPEG files. A static
 * list is filled on first use with one URI per bundled drawable, and each URI is built from the
 * drawable's package, type and entry names joined by decoded separators. nextRandomAlbumArt draws
 * from that list at random. It keeps the last index in shared static state so that the same entry
 * is not returned twice in a row. saveBitmapAsJpeg writes a bitmap under a caller-given directory
 * and prefix and returns the absolute path, or an empty string on failure.
 */
package app.media.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;

import download.player.mp3.music.MusicApplication;

import app.security.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import play.music.songs.dl.R;

public class AlbumArtHelper {

    /**
     * Index returned by the previous nextRandomAlbumArt call; -1 means there was none yet, so the
     * first draw is never remapped.
     */
    static public int lastIndex = -1;
    static public Random random = new Random();
    /**
     * Filled by getAlbumArtUris on first use; callers receive this same list object, not a copy.
     */
    static public List<String> albumArtUris = new ArrayList<>();

    /**
     * synchronized so that two threads cannot both see an empty list and fill it twice. Entries
     * are added in a fixed order, so a given index maps to the same drawable on every call.
     */
    static public synchronized List<String> getAlbumArtUris() {
        if (albumArtUris.isEmpty()) {
            albumArtUris.add(getResourceUri(R.drawable.album_art1));
            albumArtUris.add(getResourceUri(R.drawable.album_art2));
            albumArtUris.add(getResourceUri(R.drawable.album_art3));
            albumArtUris.add(getResourceUri(R.drawable.album_art4));
            albumArtUris.add(getResourceUri(R.drawable.album_art5));
            albumArtUris.add(getResourceUri(R.drawable.album_art6));
            albumArtUris.add(getResourceUri(R.drawable.album_art7));
            albumArtUris.add(getResourceUri(R.drawable.album_art8));
            albumArtUris.add(getResourceUri(R.drawable.album_art9));
            albumArtUris.add(getResourceUri(R.drawable.album_art10));
            albumArtUris.add(getResourceUri(R.drawable.album_art11));
            albumArtUris.add(getResourceUri(R.drawable.album_art12));
            albumArtUris.add(getResourceUri(R.drawable.album_art13));
            albumArtUris.add(getResourceUri(R.drawable.album_art14));
            albumArtUris.add(getResourceUri(R.drawable.album_art15));
            albumArtUris.add(getResourceUri(R.drawable.album_art16));
            albumArtUris.add(getResourceUri(R.drawable.album_art17));
            albumArtUris.add(getResourceUri(R.drawable.album_art18));
            albumArtUris.add(getResourceUri(R.drawable.album_art19));
            albumArtUris.add(getResourceUri(R.drawable.album_art20));
            albumArtUris.add(getResourceUri(R.drawable.album_art21));
            albumArtUris.add(getResourceUri(R.drawable.album_art22));
            albumArtUris.add(getResourceUri(R.drawable.album_art23));
            albumArtUris.add(getResourceUri(R.drawable.album_art24));
            albumArtUris.add(getResourceUri(R.drawable.album_art25));
            albumArtUris.add(getResourceUri(R.drawable.album_art26));
            albumArtUris.add(getResourceUri(R.drawable.album_art27));
            albumArtUris.add(getResourceUri(R.drawable.album_art28));
            albumArtUris.add(getResourceUri(R.drawable.album_art29));
            albumArtUris.add(getResourceUri(R.drawable.album_art30));
            albumArtUris.add(getResourceUri(R.drawable.album_art31));
            albumArtUris.add(getResourceUri(R.drawable.album_art32));
            albumArtUris.add(getResourceUri(R.drawable.album_art33));
            albumArtUris.add(getResourceUri(R.drawable.album_art34));
            albumArtUris.add(getResourceUri(R.drawable.album_art35));
            albumArtUris.add(getResourceUri(R.drawable.album_art36));
            albumArtUris.add(getResourceUri(R.drawable.album_art36));
            albumArtUris.add(getResourceUri(R.drawable.album_art38));
            albumArtUris.add(getResourceUri(R.drawable.album_art39));
            albumArtUris.add(getResourceUri(R.drawable.album_art40));
        }
        return albumArtUris;
    }

    /**
     * Looks up a resource id by name in the application's own package through
     * Resources.getIdentifier, with the resource type taken from a decoded string. getIdentifier
     * returns 0 when nothing matches, and that 0 is passed straight back.
     */
    static public int getResourceId(String name) {
        Context context = MusicApplication.getInstance();
        ApplicationInfo appInfo = context.getApplicationInfo();
        int id = context.getResources().getIdentifier(name,
                StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.packageName);
        return id;
    }

    /**
     * Joins the package, type and entry names that Resources reports for the id, with decoded
     * literals between them. An id that Resources does not know makes these lookups throw
     * Resources.NotFoundException, which is not caught here.
     */
    static public String getResourceUri(int drawableResId) {
        Resources resources = MusicApplication.getInstance().getResources();
        String strUri = StringDecoder.decode(new byte[]{}, new byte[]{})
                + resources.getResourcePackageName(drawableResId)
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + resources.getResourceTypeName(drawableResId)
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + resources.getResourceEntryName(drawableResId);
        return strUri;
    }

    static public String nextRandomAlbumArt() {

        List<String> uris = getAlbumArtUris();
        // The bound is the list size, which getAlbumArtUris has filled to 40 before this call, so
        // nextInt never receives zero.
        int index = random.nextInt(uris.size());
        // avoid handing out the same art twice in a row
        if (lastIndex == index) {
            // Example: with 40 entries and a repeated index 7, the new index is (7 + 20) % 40 =
            // 27, and a repeated 25 becomes (25 + 20) % 40 = 5. Shifting by half the size cannot
            // land on the same index while the list holds at least two entries.
            index = (index + uris.size() / 2) % uris.size();
        }
        lastIndex = index;
        return uris.get(index);
    }

    public static String saveBitmapAsJpeg(String path, Bitmap bmp, String prefix) {
        OutputStream ops = null;
        // The file name is the prefix plus a decoded suffix, inside the directory given by path;
        // FileOutputStream overwrites any existing file of that name.
        File file = new File(path, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            ops = new FileOutputStream(file);
            // Quality 100 is the highest value Bitmap.compress accepts. The bitmap is recycled
            // only after a successful compress, so the caller must not use bmp after that. On a
            // false return the bitmap stays usable and the path is still returned.
            boolean ret = bmp.compress(Bitmap.CompressFormat.JPEG, 100, ops);
            if (ret && !bmp.isRecycled()) {
                bmp.recycle();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
        } finally {
            // The stream is closed in finally on both the success path and the error path; a
            // failure while closing is only printed.
            if (ops != null) {
                try {
                    ops.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when opening or writing the file threw, so callers get an empty string
        // instead of a path.
        return "";
    }

}
