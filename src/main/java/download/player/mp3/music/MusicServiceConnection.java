/*
 * ServiceConnection passed to bindService in MusicApplication.onCreate. Both callbacks are empty,
 * so it only keeps the auto-created player service bound and holds the application reference.
 */
package download.player.mp3.music;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class MusicServiceConnection implements ServiceConnection {

    public final MusicApplication application;

    public MusicServiceConnection(MusicApplication application) {
        this.application = application;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

}
