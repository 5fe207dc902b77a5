/*
 * Process-wide facade over MusicService. init stores the PlayerOptions and binds the service, and
 * the connection callback hands the PlaybackBinder to the singleton. Every playback, queue and
 * listener method then forwards straight to the service reached through that binder. The singleton
 * holds only the binder and the options. Calls must follow the order init, service connected, then
 * any forwarding method.
 */
package app.music.service;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.lifecycle.LiveData;

import download.player.mp3.music.player.SongInfo;
import download.player.mp3.music.player.service.MusicService;

import app.music.player.core.playback.PlaybackStageListener;
import app.music.player.core.playback.event.PlaybackEvent;
import app.player.PlayerOptions;
import app.player.mode.RepeatMode;
import app.player.music.core.playback.binder.PlaybackBinder;

import java.util.List;

/**
 * The app's way to the player: binds {@link MusicService} and passes every call to it.
 */
public class PlaybackManager {

    /**
     * Created on first use and never replaced, so every caller shares the same binder and options.
     */
    private static PlaybackManager sInstance;

    /**
     * Null until the bound service connects; setBinder fills it from the connection callback in
     * init.
     */
    private PlaybackBinder mBinder;
    private PlayerOptions mPlayerOptions;

    /**
     * Passed unchanged to MusicService by setAudioSessionListener.
     */
    public interface AudioSessionListener {
        void onAudioSessionId(int audioSessionId);
    }

    /**
     * Creates the instance only when none exists, so repeated calls are harmless.
     */
    public static void ensureInitialized() {
        if (sInstance == null) {
            sInstance = new PlaybackManager();
        }
    }

    public static PlaybackManager getInstance() {
        ensureInitialized();
        return sInstance;
    }

    /** Binds the player service; connection hears of it once the manager holds the binder. */
    public static void init(Application application, PlayerOptions options, ServiceConnection connection) {
        // The options are stored before binding, so getPlayerOptions returns them even while the
        // service is still connecting.
        getInstance().mPlayerOptions = options;
        // BIND_AUTO_CREATE starts MusicService if it is not running. The wrapper connection lets
        // the manager capture the binder before the caller's connection is told.
        application.bindService(new Intent(application, MusicService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast throws ClassCastException unless the service hands back a
                // PlaybackBinder. The binder is stored first, so the caller's onServiceConnected
                // can already use the forwarding methods.
                getInstance().setBinder((PlaybackBinder) service);
                connection.onServiceConnected(name, service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                connection.onServiceDisconnected(name);
            }
        }, Context.BIND_AUTO_CREATE);
    }

    /**
     * Replaces any previous binder without unbinding it.
     */
    public void setBinder(PlaybackBinder binder) {
        mBinder = binder;
    }

    public PlayerOptions getPlayerOptions() {
        return mPlayerOptions;
    }

    /**
     * Shared path of every forwarding method. It throws NullPointerException when called before
     * the service has connected.
     */
    private MusicService service() {
        return mBinder.getService();
    }

    public List<SongInfo> getPlayList() {
        return service().getPlayList();
    }

    public void setPlayList(List<SongInfo> songs) {
        service().setPlayList(songs);
    }

    public void updatePlayList(List<SongInfo> songs, int index) {
        service().updatePlayList(songs, index);
    }

    public void clearPlaylist() {
        service().clearPlaylist();
    }

    public void addSong(SongInfo song) {
        service().addSong(song);
    }

    public void insertSong(int index, SongInfo song) {
        service().insertSong(index, song);
    }

    public void removeSong(String songId) {
        service().removeSong(songId);
    }

    public int getCurrentIndex() {
        return service().getCurrentIndex();
    }

    public String getCurrentSongId() {
        return service().getCurrentSongId();
    }

    public long getPlayingId() {
        return service().getPlayingId();
    }

    public SongInfo getNowPlayingSongInfo() {
        return service().getNowPlayingSongInfo();
    }

    public boolean isPlaying() {
        return service().isPlaying();
    }

    /**
     * No check of the list or index happens here; both reach MusicService unchanged.
     */
    public void playList(List<SongInfo> songs, int startIndex) {
        service().playList(songs, startIndex);
    }

    public void playAt(int index) {
        service().playAt(index);
    }

    public void playSong(String songId) {
        service().playSong(songId);
    }

    public void playSong(SongInfo song) {
        service().playSong(song);
    }

    public void prepare() {
        service().prepare();
    }

    public void play() {
        service().play();
    }

    public void pause() {
        service().pause();
    }

    public void stopMusic() {
        service().stopMusic();
    }

    public void playNext() {
        service().playNext();
    }

    public void playPrevious() {
        service().playPrevious();
    }

    public void seekTo(long position) {
        service().seekTo(position);
    }

    public long getDuration() {
        return service().getDuration();
    }

    public long getPosition() {
        return service().getPosition();
    }

    public long getBufferedPosition() {
        return service().getBufferedPosition();
    }

    /**
     * mode is one of RepeatMode's REPEAT_MODE_ constants, and isLoop picks whether the queue
     * starts over after its end.
     */
    public void setRepeatMode(int mode, boolean isLoop) {
        service().setRepeatMode(mode, isLoop);
    }

    public RepeatMode getRepeatMode() {
        return service().getRepeatMode();
    }

    public void setStopAfterCurrent(boolean stopAfterCurrent) {
        service().setStopAfterCurrent(stopAfterCurrent);
    }

    /**
     * Listeners are kept by the service, not the manager, so they can only be added after the
     * service has connected.
     */
    public void addPlayerEventListener(PlaybackStageListener listener) {
        service().addPlayerEventListener(listener);
    }

    public void removePlayerEventListener(PlaybackStageListener listener) {
        service().removePlayerEventListener(listener);
    }

    /**
     * The LiveData belongs to the service; the manager only passes it through.
     */
    public LiveData<PlaybackEvent> getPlayStateLiveData() {
        return service().getPlayStateLiveData();
    }

    public void setAudioSessionListener(AudioSessionListener listener) {
        service().setAudioSessionListener(listener);
    }
}
