/*
 * Connects the playback service and fills its queue. bindPlayerService builds player options with
 * notifications and caching turned on, plus a notification config that targets MainActivity
 * through PlayerConfigMapper. It then initialises PlaybackManager and forwards service connect and
 * disconnect events to a ConnectionListener. scanLocalSongs runs only when the manager's play list
 * is empty. It reads all stored music on an IO thread, converts it to SongInfo, and on the main
 * thread either installs the list and prepares playback or stops playback.
 */
package app.music.service;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.player.SongInfo;
import download.player.mp3.music.ui.main.activity.MainActivity;

import app.database.MusicDao;
import app.player.PlayerOptions;
import app.player.text.MediaConfigFactory;
import app.security.StringDecoder;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerBootstrap {

    public static void scanLocalSongs() {

        final List<SongInfo> list = PlaybackManager.getInstance().getPlayList();
        // A missing or empty play list triggers the load, and an existing queue is left untouched.
        if (list == null || list.isEmpty()) {
            // Each call creates its own CompositeDisposable, which holds the subscription until
            // onComplete clears it.
            io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
            Observable.<List<SongInfo>>create(emitter -> {
                        List<MusicInfo> mediaList = MusicDao.getInstance().getAllMusic();
                        List<SongInfo> songInfoList = new ArrayList<>();

                        if (mediaList != null && !mediaList.isEmpty()) {

                            for (MusicInfo musicInfo : mediaList) {
                                SongInfo songInfo = new SongInfo();
                                songInfo.setSongId(musicInfo.getId() + "");
                                String songUri = musicInfo.getUri();
                                // As in MusicInfoConverter, the content Uri is preferred and the
                                // path is used only when the Uri is null or empty.
                                if (TextUtils.isEmpty(songUri)) {
                                    songUri = musicInfo.getPath();
                                }
                                songInfo.setSongUrl(songUri);
                                songInfo.setSongName(musicInfo.getName());
                                songInfo.setArtist(musicInfo.getSinger());
                                songInfo.setSongCover(musicInfo.getImageArtUri());
                                songInfo.setDuration(musicInfo.getDuration());
                                // On this raw Map the album id is stored as returned, while the
                                // love value is turned into text.
                                Map extras = new HashMap<>();
                                extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getLove() + "");
                                extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getAlbumId());
                                songInfo.setExtras(extras);
                                songInfoList.add(songInfo);
                            }
                            emitter.onNext(songInfoList);
                            emitter.onComplete();
                        } else emitter.onNext(songInfoList);
                    }
            )
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<SongInfo>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(List<SongInfo> value) {
                            if (!value.isEmpty()) {
                                // The list replaces the queue starting at index 0 and is prepared
                                // but not started.
                                PlaybackManager.getInstance().updatePlayList(value, 0);
                                PlaybackManager.getInstance().prepare();
                            } else {
                                PlaybackManager.getInstance().stopMusic();
                            }
                        }

                        // Errors from the read are dropped, and the play list stays as it was.
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                            disposables.clear();
                        }
                    });
        }
    }


    public static void bindPlayerService(Application application, ConnectionListener listener) {
        PlayerOptions playerOptions = new PlayerOptions.PlayerOptionsBuilder()
                .setNotificationEnabled(true)
                .setCacheEnabled(true)
                .setNotificationConfig(MediaConfigFactory.create(
                        PlayerConfigMapper.INSTANCE
                )).build();
        // The ServiceConnection callbacks come from the service binding; with a null listener,
        // both callbacks do nothing.
        PlaybackManager.init(application, playerOptions, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                if (listener != null) {
                    listener.onConnected();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                if (listener != null) {
                    listener.onDisconnected();
                }
            }
        });
    }


    /**
     * Sets the notification config's target class to MainActivity's name and returns the same
     * builder, so the call can be used inside a builder chain.
     */
    public static MediaConfigFactory.MediaConfigBuilder setMainActivity(MediaConfigFactory.MediaConfigBuilder media) {
        media.setTargetClass(MainActivity.class.getName());
        return media;
    }


    /**
     * Callers subclass this to receive the connect and disconnect events that bindPlayerService
     * forwards.
     */
    public abstract static class ConnectionListener {
        public abstract void onDisconnected();

        public abstract void onConnected();
    }
}
