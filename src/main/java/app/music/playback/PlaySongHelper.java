/*
 * Starts playback of one song picked from outside the library list and then opens the play screen.
 * playFromList takes the first path. A path containing a decoded marker is played directly as a
 * local file. Otherwise the library is queried; if nothing matches, the file goes to the media
 * scanner, which triggers a library rescan and RxBus events, while playback starts at once from a
 * content or parsed Uri. playSongWhenReady waits for the application's sessionReady LiveData
 * before switching to repeat-one and calling PlaybackManager.
 */
package app.music.playback;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.hwangjr.rxbus.RxBus;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.player.SongInfo;
import download.player.mp3.music.ui.main.viewmodel.ScanLocationMediaViewModel;
import download.player.mp3.music.ui.play.viewmodel.MusicPlayViewModel;
import download.player.mp3.music.widget.MusicPlayItemView;

import app.config.AppConfig;
import app.media.util.AlbumArtHelper;
import app.media.util.DocumentFileUtils;
import app.music.service.PlaybackManager;
import app.player.mode.RepeatMode;
import app.security.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlaySongHelper {

    /**
     * Bound to the main looper, so the delayed play-screen launch always runs on the UI thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void playLocalFile(
            Context context, LifecycleOwner owner, MusicPlayItemView itemView, String filePath) {
        String displayName = DocumentFileUtils.getDisplayName(context, filePath);
        SongInfo songInfo = new SongInfo();
        // The id is the millisecond clock modulo 1000 joined with a decoded suffix, so it cycles
        // through 0 to 999; for example, 1234567 ms gives 567.
        songInfo.setSongId(System.currentTimeMillis() % 1000 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        songInfo.setSongUrl(filePath);
        // When no name was resolved, the text after the last decoded marker becomes the name: a
        // marker found at index 10 gives everything from index 11 onward. Without a marker, a
        // decoded default is used.
        if (TextUtils.isEmpty(displayName)) {
            if (filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                displayName = filePath.substring(filePath.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) + 1);
            } else {
                displayName = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        songInfo.setSongName(displayName);
        songInfo.setArtist(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cover is a random album art from AlbumArtHelper, chosen anew on each call.
        songInfo.setSongCover(AlbumArtHelper.nextRandomAlbumArt());
        Map<String, String> extras = new HashMap<>();
        extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        songInfo.setExtras(extras);
        playSongWhenReady(owner, itemView, songInfo, true);
    }

    public static void playFromList(MusicPlayViewModel musicPlayViewModel
            , Context context, LifecycleOwner lifecycleOwner, MusicPlayItemView musicPlayItemView, ArrayList<String> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        // Only the first item is played, and any further items are ignored.
        String path = items.get(0);
        if (path.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            playLocalFile(context, lifecycleOwner, musicPlayItemView, path);
        } else {
            // If the library lookup finds the path, its first match plays with isLocalFile set to
            // false.
            List<SongInfo> songInfoList = musicPlayViewModel.queryMusicInfo(path);
            if (!songInfoList.isEmpty()) {
                playSongWhenReady(lifecycleOwner, musicPlayItemView, songInfoList.get(0), false);
            } else {
                // Scanning is asynchronous. Its callback creates a ScanLocationMediaViewModel that
                // rescans local music and, on completion, posts four RxBus events with decoded
                // tags and an empty payload. Playback below does not wait for it.
                MediaScannerConnection.scanFile(context, new String[]{path}, null, (scannedPath, uri) -> {
                    ScanLocationMediaViewModel scanViewModel = new ScanLocationMediaViewModel();
                    scanViewModel.setOnCompleteListener(() -> {
                        RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    });
                    scanViewModel.startScanLocalMusic();
                });
                // For paths with a decoded prefix, getContentUriForPath picks the audio collection
                // Uri for that path's storage. That Uri is played only if its text matches a
                // decoded pattern; otherwise the parsed path is played.
                if (path.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Uri uri = MediaStore.Audio.Media.getContentUriForPath(path);
                    Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Matcher uriMatcher = pattern.matcher(uri.toString());
                    if (uriMatcher.find()) {
                        playLocalFile(context, lifecycleOwner, musicPlayItemView, uri.toString());
                    } else {
                        playLocalFile(context, lifecycleOwner, musicPlayItemView, Uri.parse(path).toString());
                    }
                } else {
                    playLocalFile(context, lifecycleOwner, musicPlayItemView, Uri.parse(path).toString());
                }
            }
        }
    }


    public static void playSongWhenReady(
            LifecycleOwner owner, MusicPlayItemView itemView, SongInfo songInfo, boolean isLocalFile) {
        LiveData<Boolean> sessionReady = MusicApplication.sessionReady;
        // getValue() is unboxed, so a LiveData that holds no value yet throws NullPointerException
        // here.
        if (sessionReady.getValue()) {
            // Single-song mode: repeat-one is set on the manager, AppConfig.loopMode and
            // shuffleMode are set to the fixed values 3 and 1, and the current song is stopped
            // before the new one plays.
            PlaybackManager.getInstance().setRepeatMode(RepeatMode.REPEAT_MODE_ONE, true);
            AppConfig.loopMode = 3;
            AppConfig.shuffleMode = 1;
            PlaybackManager.getInstance().stopMusic();
            PlaybackManager.getInstance().playSong(songInfo);
            // The play screen opens 500 ms after playback starts, while the waiting path below
            // uses 1000 ms.
            mainHandler.postDelayed(() -> itemView.startPlayActivity(isLocalFile), 500);
        } else {
            // Observation follows the owner's lifecycle: values arrive only while the owner is at
            // least started, and the observer is dropped when the owner is destroyed.
            sessionReady.observe(owner, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean ready) {
                    if (ready) {
                        // The observer removes itself on the first true value, so the song starts
                        // once; false values are ignored and it keeps waiting.
                        sessionReady.removeObserver(this);
                        PlaybackManager.getInstance().setRepeatMode(RepeatMode.REPEAT_MODE_ONE, true);
                        AppConfig.loopMode = 3;
                        AppConfig.shuffleMode = 1;
                        PlaybackManager.getInstance().stopMusic();
                        PlaybackManager.getInstance().playSong(songInfo);
                        mainHandler.postDelayed(() -> itemView.startPlayActivity(isLocalFile), 1000);
                    }
                }
            });
        }
    }
}
