/*
 * Hands an intent received from another app to FilePickerActivity. The whole intent is wrapped as
 * an extra of a new explicit intent, which is then started from the given activity.
 */
package music.app.core.common.ui.launch;

import android.app.Activity;
import android.content.Intent;

import download.player.mp3.music.ui.folder.FilePickerActivity;

import app.security.StringDecoder;

/**
 * Opens a folder that another app asked to show: the directory browser starts with the
 * original intent and goes to the folder of its data uri.
 */
public class ExternalIntentHandler {

    public static void handle(Activity activity, Intent intent) {
        Intent pickerIntent = new Intent(activity, FilePickerActivity.class);
        // the key FilePickerActivity reads the original intent from
        pickerIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), intent);
        activity.startActivity(pickerIntent);
    }
}
