/*
 * Restarts the local music scan when the watched content changes, unless a scan is already
 * running. When a scan completes, four RxBus events with empty payloads are posted and
 * PlayerBootstrap.scanLocalSongs runs.
 */
package media.scan.observer;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.hwangjr.rxbus.RxBus;

import app.security.StringDecoder;
import app.music.service.PlayerBootstrap;

import download.player.mp3.music.ui.main.viewmodel.ScanLocationMediaViewModel;

public class MediaStoreObserver extends ContentObserver {

    public ScanLocationMediaViewModel scanViewModel;

    public MediaStoreObserver(Handler handler) {
        super(handler);
        scanViewModel = new ScanLocationMediaViewModel();
        // Registered once per observer, so each finished scan triggers the same posts and
        // follow-up scan.
        scanViewModel.setOnCompleteListener(() -> {
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            PlayerBootstrap.scanLocalSongs();
        });
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        //当前未在扫描时才开始扫描本地音乐
        if (!scanViewModel.isScanning()) {
            scanViewModel.startScanLocalMusic();
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // ContentObserver's default implementation forwards to onChange(boolean), so URI-carrying
        // notifications still reach the scan check above.
        super.onChange(selfChange, uri);
    }
}
