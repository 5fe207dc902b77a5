/*
 * Registers an audio file in MediaStore and makes it the device default for one ringtone type. It
 * first reads the current ringtone, notification and alarm defaults. Then, in the content
 * resolver, it reads the old title for the path, deletes the existing row for that path, and
 * inserts a fresh row built from the path, the title and flag values. If the insert returns a URI,
 * all three defaults are written back. Each one switches to the new entry when it is the requested
 * type or when its last path segment equals the old title, and a toast reports the chosen type.
 */
package app.media.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import app.security.StringDecoder;

import java.io.File;

public class RingtoneSetter {

    static public void setAsDefaultRingtone(Context context, int ringtoneType, String path, String title) {
        // These are read before the old row is deleted below, so they hold the settings as they
        // were when the method was entered.
        Uri oldRingtoneUrl = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
        Uri oldNotificationUrl = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION);
        Uri oldAlarmUrl = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM);

        File new_ringtone = new File(path);
        ContentValues values = new ContentValues();
        // The column names and the string value come from decoded strings; the four true values
        // set flags on the new row.
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new_ringtone.getAbsolutePath());
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        // getContentUriForPath picks the audio table from the path, so the query, delete and
        // insert below all use the same table.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(
                new_ringtone.getAbsolutePath());
        String oldTitle = null;
        Uri newUri = null;
        Cursor c = null;
        try {
            c = context.getContentResolver()
                    .query(uri, null, StringDecoder.decode(new byte[]{}, new byte[]{}),
                            new String[]{path}, null);
            // Only the first matching row's title is read. If query returns null, this call
            // throws, the catch leaves newUri null, and no default is changed.
            if (c.moveToFirst()) {
                oldTitle = c.getString(c.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            // Deleting before inserting leaves the path with a single fresh row that has these
            // values.
            context.getContentResolver().delete(uri, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new String[]{new_ringtone.getAbsolutePath()});
            newUri = context.getContentResolver().insert(uri, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        // A null newUri, from a failed insert or any exception above, leaves every system default
        // untouched and shows no toast.
        if (newUri != null) {
            String oldRingtoneUrlTitle = "";
            if (oldRingtoneUrl != null) {
                oldRingtoneUrlTitle = oldRingtoneUrl.getLastPathSegment();
            }
            String oldNotificationUrlTitle = "";
            if (oldNotificationUrl != null) {
                oldNotificationUrlTitle = oldNotificationUrl.getLastPathSegment();
            }
            String oldAlarmUrlTitle = "";
            if (oldAlarmUrl != null) {
                oldAlarmUrlTitle = oldAlarmUrl.getLastPathSegment();
            }
            // a default that already pointed at this file is moved to the new entry too
            oldRingtoneUrl = ringtoneType == RingtoneManager.TYPE_RINGTONE || oldRingtoneUrlTitle.equals(oldTitle) ? newUri : oldRingtoneUrl;
            oldNotificationUrl = ringtoneType == RingtoneManager.TYPE_NOTIFICATION || oldNotificationUrlTitle.equals(oldTitle) ? newUri : oldNotificationUrl;
            oldAlarmUrl = ringtoneType == RingtoneManager.TYPE_ALARM || oldAlarmUrlTitle.equals(oldTitle) ? newUri : oldAlarmUrl;

            // Example: with ringtoneType TYPE_ALARM and ringtone and notification segments that do
            // not equal oldTitle, those two keep their previous URIs and only the alarm gets
            // newUri. All three are written either way.
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, oldRingtoneUrl);
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, oldNotificationUrl);
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, oldAlarmUrl);
            // A ringtoneType outside these three still goes through the insert and the default
            // checks but shows no toast.
            switch (ringtoneType) {
                case RingtoneManager.TYPE_RINGTONE:
                    Toast.makeText(context.getApplicationContext(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    break;
                case RingtoneManager.TYPE_NOTIFICATION:
                    Toast.makeText(context.getApplicationContext(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    break;
                case RingtoneManager.TYPE_ALARM:
                    Toast.makeText(context.getApplicationContext(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

}
