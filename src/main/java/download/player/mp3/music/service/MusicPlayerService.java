/*
 * Service that, from onCreate to onDestroy, keeps a MediaStoreObserver registered on external
 * audio media, with notifications for descendant URIs enabled. Its binder has no methods, so
 * binding it only keeps the service and the observer alive.
 */
package download.player.mp3.music.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;

import media.scan.observer.MediaStoreObserver;

/**
 * Bound by the application and every activity while they live; while it runs it rescans the
 * library whenever the media store's audio changes.
 */
public class MusicPlayerService extends Service {

    private final IBinder mBinder = new Binder();
    private MediaStoreObserver mMediaStoreObserver;

    @Override
    public void onCreate() {
        super.onCreate();
        // Handler() takes the looper of the thread running onCreate, which is the main thread for
        // a service, so observer callbacks arrive there.
        mMediaStoreObserver = new MediaStoreObserver(new Handler());
        getContentResolver().registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, mMediaStoreObserver);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreate so the resolver drops this observer.
        getContentResolver().unregisterContentObserver(mMediaStoreObserver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
