package music.app.core.common.ui.launch;

import android.app.Activity;
import android.content.Intent;

import download.player.mp3.music.ui.folder.FilePickerActivity;

/**
 * Opens a folder that another app asked to show: the directory browser starts with the
 * original intent and goes to the folder of its data uri.
 */
public class ExternalIntentHandler {

    public static void handle(Activity activity, Intent intent) {
        Intent pickerIntent = new Intent(activity, FilePickerActivity.class);
        pickerIntent.putExtra(Intent.EXTRA_INTENT, intent);
        activity.startActivity(pickerIntent);
    }
}
