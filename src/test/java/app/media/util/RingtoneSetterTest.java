/*
 * Checks that RingtoneSetter.setAsDefaultRingtone points only the chosen system default sound at a
 * new media-store entry, and changes no default when the store refuses that entry. A test content
 * provider registered under the "media" authority answers each insert with the insert URI plus
 * "77", or with null while refuse is set. setUp gives the three sound types distinct starting
 * defaults so that any unwanted change shows up. The test then compares the defaults and the toast
 * count after each call.
 */
package app.media.util;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.RingtoneManager;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * Set as ringtone (J25): the song becomes a media-store entry and the chosen default sound points at it.
 * On a device the job stops before: the column names and the selection are hidden strings
 * (RingtoneSetter.java:24-45), the media store rejects them, the setter catches that and sets nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RingtoneSetterTest {

    /**
     * Each sound type starts with its own default, so the assertions can tell which type, if any,
     * was overwritten.
     */
    private static final Uri OLD_RINGTONE = Uri.parse("content://media/internal/audio/media/1");
    private static final Uri OLD_NOTIFICATION = Uri.parse("content://media/internal/audio/media/2");
    private static final Uri OLD_ALARM = Uri.parse("content://media/internal/audio/media/3");

    /** The system's media store as far as the setter uses it; takes new entries unless told to refuse. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static so the test can switch it without holding the provider instance that Robolectric
         * builds; it is read on every insert.
         */
        static boolean refuse;
        @Override public boolean onCreate() { return true; }
        /**
         * Every query returns an empty cursor with only a title column, so any lookup of an
         * existing entry finds no rows.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return new MatrixCursor(new String[]{"title"}); }
        @Override public String getType(Uri uri) { return "audio/mpeg"; }
        /**
         * Null stands for a refused insert; otherwise the new entry's URI ends in 77, and the test
         * recognises it by its last path segment.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return refuse ? null : Uri.withAppendedPath(uri, "77"); }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        // The defaults are set again before every test, so assertions about untouched types
        // compare against known values.
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE, OLD_RINGTONE);
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_NOTIFICATION, OLD_NOTIFICATION);
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM, OLD_ALARM);
    }

    /**
     * Reads the system's current default URI for one sound type.
     */
    private Uri current(int type) {
        return RingtoneManager.getActualDefaultRingtoneUri(app, type);
    }

    @Test
    public void onlyTheChosenDefaultMovesToTheNewEntryAndARefusedEntryChangesNothing() {
        // First case: the insert returns null, so the ringtone default must stay as seeded and no
        // toast may appear.
        MediaStoreProvider.refuse = true;
        RingtoneSetter.setAsDefaultRingtone(app, RingtoneManager.TYPE_RINGTONE, "/sdcard/Music/hello.mp3", "Hello");
        assertEquals(OLD_RINGTONE, current(RingtoneManager.TYPE_RINGTONE));
        assertEquals(0, ShadowToast.shownToastCount());

        // Second case: the insert succeeds with .../77, and only the notification default may move
        // to it.
        MediaStoreProvider.refuse = false;
        RingtoneSetter.setAsDefaultRingtone(app, RingtoneManager.TYPE_NOTIFICATION, "/sdcard/Music/hello.mp3", "Hello");
        Uri entry = current(RingtoneManager.TYPE_NOTIFICATION);
        assertEquals("77", entry.getLastPathSegment());
        // The ringtone and alarm defaults keep their seeded values, so the setter wrote only the
        // chosen type.
        assertEquals(OLD_RINGTONE, current(RingtoneManager.TYPE_RINGTONE));
        assertEquals(OLD_ALARM, current(RingtoneManager.TYPE_ALARM));
        // The toast count covers the whole test, so 1 means the refused call showed none and the
        // successful call showed one.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
