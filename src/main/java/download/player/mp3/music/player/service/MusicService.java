/*
 * Owns the queue and one MediaPlayer for its whole life: load resets the player, sets the song url
 * and prepares asynchronously, and the prepared, completion and error callbacks move things on.
 * mPreparing and mPrepared gate every control call, and mPlayWhenReady decides in onPrepared
 * whether the song starts. Every stage change goes through dispatch, which informs the listeners,
 * updates the LiveData and refreshes the notification; repeat mode, the shuffle history and a
 * one-shot stop flag choose what plays when a song ends.
 */
package download.player.mp3.music.player.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import download.player.mp3.music.player.SongInfo;

import app.music.player.core.playback.PlaybackStageListener;
import app.music.player.core.playback.event.PlaybackEvent;
import app.music.service.PlaybackManager;
import app.player.PlayerOptions;
import app.player.mode.RepeatMode;
import app.player.music.core.playback.binder.PlaybackBinder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 播放服务: plays the queue with one MediaPlayer, reports each stage to the listeners and the
 * stage LiveData, and shows the playback notification (in the foreground while playing).
 */
public class MusicService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener {

    private static final int NOTIFICATION_ID = 1001;
    private static final String CHANNEL_ID = MusicService.class.getName();

    private final PlaybackBinder mBinder = new PlaybackBinder(this);
    /**
     * Copy-on-write, so a listener may add or remove listeners while dispatch iterates without a
     * ConcurrentModificationException.
     */
    private final List<PlaybackStageListener> mListeners = new CopyOnWriteArrayList<>();
    private final MutableLiveData<PlaybackEvent> mStageLiveData = new MutableLiveData<>();
    private final List<SongInfo> mPlayList = new ArrayList<>();
    // Songs played in the current shuffle round
    private final List<SongInfo> mShuffleHistory = new ArrayList<>();
    private final Random mRandom = new Random();

    private MediaPlayer mMediaPlayer;
    private SongInfo mCurrentSong;
    /**
     * At most one of mPreparing and mPrepared is true; both false means no usable source, and
     * play() then loads the current song again.
     */
    private boolean mPreparing;
    private boolean mPrepared;
    /**
     * Read in onPrepared; while preparing, play and pause change only this flag.
     */
    private boolean mPlayWhenReady;
    /**
     * 0 to 100 as reported by MediaPlayer; getBufferedPosition scales the duration by it.
     */
    private int mBufferedPercent;
    private boolean mStopAfterCurrent;
    /**
     * No repeat with loop on, so by default the queue starts over after its last song ends.
     */
    private RepeatMode mRepeatMode = new RepeatMode(RepeatMode.REPEAT_MODE_NONE, true);

    @Override
    public void onCreate() {
        super.onCreate();
        mMediaPlayer = new MediaPlayer();
        // A partial wake lock keeps the CPU running while playing with the screen off; MediaPlayer
        // needs the WAKE_LOCK permission for it.
        mMediaPlayer.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);
        mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMediaPlayer.release();
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }

    // ---- queue ----

    public List<SongInfo> getPlayList() {
        return new ArrayList<>(mPlayList);
    }

    public void setPlayList(List<SongInfo> songs) {
        // Only the list changes; the current song, the player and the shuffle history stay as they
        // are.
        mPlayList.clear();
        mPlayList.addAll(songs);
    }

    /** Replaces the queue and makes the song at index the current one without playing it. */
    public void updatePlayList(List<SongInfo> songs, int index) {
        setPlayList(songs);
        // An index outside the new list throws IndexOutOfBoundsException; songs are compared by
        // identity, so the same object at index keeps playing untouched.
        SongInfo song = mPlayList.get(index);
        if (song != mCurrentSong) {
            // Resetting drops the prepared source and both flags, so the next play() loads this
            // song from the start; no BUFFERING is sent because nothing is being prepared.
            mMediaPlayer.reset();
            mPreparing = false;
            mPrepared = false;
            mCurrentSong = song;
            dispatch(PlaybackEvent.SWITCH);
        }
    }

    /** Empties the queue; the current song goes on playing. */
    public void clearPlaylist() {
        // Afterwards getCurrentIndex is -1 and playNext finds nothing until songs are added.
        mPlayList.clear();
        mShuffleHistory.clear();
    }

    public void addSong(SongInfo song) {
        mPlayList.add(song);
    }

    public void insertSong(int index, SongInfo song) {
        mPlayList.add(index, song);
    }

    public void removeSong(String songId) {
        // Removing inside the for-each works only because the loop returns right away; just the
        // first song with the id goes, and removing the current one leaves it playing with index
        // -1.
        for (SongInfo song : mPlayList) {
            if (TextUtils.equals(song.getSongId(), songId)) {
                mPlayList.remove(song);
                mShuffleHistory.remove(song);
                return;
            }
        }
    }

    public int getCurrentIndex() {
        return mPlayList.indexOf(mCurrentSong);
    }

    public SongInfo getNowPlayingSongInfo() {
        return mCurrentSong;
    }

    public String getCurrentSongId() {
        return mCurrentSong == null ? "" : mCurrentSong.getSongId();
    }

    /** The current song's id as a number; 0 when there is none or it is not all digits. */
    public long getPlayingId() {
        String id = getCurrentSongId();
        // isDigitsOnly is true for an empty string, so the isEmpty check keeps parseLong from
        // failing; "12345" gives 12345, "a1" gives 0.
        return !TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id) ? Long.parseLong(id) : 0;
    }

    // ---- playback ----

    public void playList(List<SongInfo> songs, int startIndex) {
        setPlayList(songs);
        // A new queue starts a new shuffle round.
        mShuffleHistory.clear();
        load(mPlayList.get(startIndex), true);
    }

    public void playAt(int index) {
        load(mPlayList.get(index), true);
    }

    /** Plays the queued song with this id; the current one resumes where it is. */
    public void playSong(String songId) {
        // An id not in the queue does nothing.
        for (SongInfo song : mPlayList) {
            if (TextUtils.equals(song.getSongId(), songId)) {
                if (song == mCurrentSong) {
                    play();
                } else {
                    load(song, true);
                }
                return;
            }
        }
    }

    /** Plays the song, queueing it after the current one when it is not in the queue. */
    public void playSong(SongInfo song) {
        if (!mPlayList.contains(song)) {
            // Inserted right after the current song: with current index 3 it goes to 4, with no
            // current song (-1) to the front.
            mPlayList.add(getCurrentIndex() + 1, song);
        }
        load(song, true);
    }

    /** Prepares the current song without starting it. */
    public void prepare() {
        // Loads without play-when-ready, so onPrepared reports PAUSE; does nothing while a load is
        // under way or done.
        if (mCurrentSong != null && !mPreparing && !mPrepared) {
            load(mCurrentSong, false);
        }
    }

    /** Starts or resumes the current song, or the first one when none is current. */
    public void play() {
        // Checked in order: a prepared song starts unless already playing, a preparing one just
        // records the wish, otherwise the current or else the first queued song is loaded.
        if (mPrepared) {
            if (!mMediaPlayer.isPlaying()) {
                mMediaPlayer.start();
                dispatch(PlaybackEvent.PLAYING);
            }
        } else if (mPreparing) {
            mPlayWhenReady = true;
        } else if (mCurrentSong != null) {
            load(mCurrentSong, true);
        } else if (!mPlayList.isEmpty()) {
            load(mPlayList.get(0), true);
        }
    }

    public void pause() {
        if (mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            dispatch(PlaybackEvent.PAUSE);
        } else if (mPreparing) {
            // onPrepared then reports PAUSE instead of starting.
            mPlayWhenReady = false;
        }
    }

    public void stopMusic() {
        if (mPrepared || mPreparing) {
            // The player goes back to idle but the current song is kept, so play() reloads it from
            // the start; with nothing loaded no STOP is sent.
            mMediaPlayer.reset();
            mPreparing = false;
            mPrepared = false;
            dispatch(PlaybackEvent.STOP);
        }
    }

    public void playNext() {
        // false marks a skip, which wraps from the last song to the first even without looping.
        int index = nextIndex(false);
        if (index >= 0) {
            load(mPlayList.get(index), true);
        }
    }

    public void playPrevious() {
        if (mPlayList.isEmpty()) {
            return;
        }
        int current = getCurrentIndex();
        // Ignores shuffle and repeat: from the first song, or when the current one is not queued
        // (-1), it goes to the last; with 5 songs and index 0 it loads index 4.
        load(mPlayList.get(current <= 0 ? mPlayList.size() - 1 : current - 1), true);
    }

    public void seekTo(long position) {
        if (mPrepared) {
            // Milliseconds, narrowed to int for MediaPlayer; ignored until prepared.
            mMediaPlayer.seekTo((int) position);
        }
    }

    public boolean isPlaying() {
        return mPrepared && mMediaPlayer.isPlaying();
    }

    public long getDuration() {
        return mPrepared ? mMediaPlayer.getDuration() : 0;
    }

    public long getPosition() {
        return mPrepared ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public long getBufferedPosition() {
        // Duration in milliseconds times the percent: 240000 ms at 25 percent gives 60000 ms; 0
        // before the song is prepared.
        return getDuration() * mBufferedPercent / 100;
    }

    public void setRepeatMode(int mode, boolean isLoop) {
        mRepeatMode = new RepeatMode(mode, isLoop);
        // A mode change starts a new shuffle round, with the current song counted as played so it
        // is not picked again first.
        mShuffleHistory.clear();
        if (mode == RepeatMode.REPEAT_MODE_SHUFFLE && mCurrentSong != null) {
            mShuffleHistory.add(mCurrentSong);
        }
    }

    public RepeatMode getRepeatMode() {
        return mRepeatMode;
    }

    /** The sleep timer's "finish the song": stops when the current song ends instead of going on. */
    public void setStopAfterCurrent(boolean stopAfterCurrent) {
        // onCompletion clears it again after it has stopped one song.
        mStopAfterCurrent = stopAfterCurrent;
    }

    // ---- listeners ----

    public void addPlayerEventListener(PlaybackStageListener listener) {
        mListeners.add(listener);
    }

    public void removePlayerEventListener(PlaybackStageListener listener) {
        mListeners.remove(listener);
    }

    public LiveData<PlaybackEvent> getPlayStateLiveData() {
        return mStageLiveData;
    }

    public void setAudioSessionListener(PlaybackManager.AudioSessionListener listener) {
        // The listener is called once, right away, with the player's session id; it is not kept.
        listener.onAudioSessionId(mMediaPlayer.getAudioSessionId());
    }

    // ---- MediaPlayer ----

    private void load(SongInfo song, boolean playWhenReady) {
        // The flags are cleared first so the control methods see neither prepared nor preparing
        // while the new source is set.
        mCurrentSong = song;
        mPlayWhenReady = playWhenReady;
        mPrepared = false;
        mPreparing = false;
        // reset puts MediaPlayer back into the idle state, the only one in which setDataSource is
        // allowed.
        mMediaPlayer.reset();
        // Counts the song as played in this shuffle round, whether shuffle picked it or it was
        // chosen directly.
        if (mRepeatMode.getMode() == RepeatMode.REPEAT_MODE_SHUFFLE && !mShuffleHistory.contains(song)) {
            mShuffleHistory.add(song);
        }
        // SWITCH goes out before the source is set, so listeners see the new song even if the
        // source then fails.
        dispatch(PlaybackEvent.SWITCH);
        String url = song.getSongUrl();
        // Sources not starting with "http", such as local files, count as fully buffered; http and
        // https streams start at 0 and onBufferingUpdate raises it.
        mBufferedPercent = url.startsWith("http") ? 0 : 100;
        try {
            mMediaPlayer.setDataSource(this, Uri.parse(url));
        } catch (IOException e) {
            e.printStackTrace();
            dispatch(PlaybackEvent.ERROR);
            return;
        }
        // Set before prepareAsync so play and pause issued while preparing only change
        // mPlayWhenReady.
        mPreparing = true;
        mMediaPlayer.prepareAsync();
        dispatch(PlaybackEvent.BUFFERING);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPreparing = false;
        mPrepared = true;
        if (mPlayWhenReady) {
            mp.start();
            dispatch(PlaybackEvent.PLAYING);
        } else {
            dispatch(PlaybackEvent.PAUSE);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // One-shot: the flag is cleared and playback stops instead of moving on.
        if (mStopAfterCurrent) {
            mStopAfterCurrent = false;
            stopMusic();
            return;
        }
        if (mRepeatMode.getMode() == RepeatMode.REPEAT_MODE_ONE) {
            // Repeat one reloads the same song from its source.
            load(mCurrentSong, true);
            return;
        }
        // true marks a natural end, which at the end of the queue stops unless looping is on.
        int index = nextIndex(true);
        if (index >= 0) {
            load(mPlayList.get(index), true);
        } else {
            stopMusic();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion and no next song starts.
        mPreparing = false;
        mPrepared = false;
        dispatch(PlaybackEvent.ERROR);
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        mBufferedPercent = percent;
    }

    /**
     * The song after the current one, or -1. A shuffle round is followed by a new one; at the end
     * of the queue a skip starts over, the end of a song only does so when looping.
     */
    private int nextIndex(boolean songEnded) {
        if (mPlayList.isEmpty()) {
            return -1;
        }
        if (mRepeatMode.getMode() == RepeatMode.REPEAT_MODE_SHUFFLE) {
            // Candidates are the queue minus this round's played songs and the current one: with
            // queue A B C D, history A C and current C, B or D is picked.
            List<SongInfo> left = new ArrayList<>(mPlayList);
            left.removeAll(mShuffleHistory);
            left.remove(mCurrentSong);
            // Every song has played: a new round starts with the whole queue, leaving out the
            // current song unless it is the only one, so no song plays twice in a row.
            if (left.isEmpty()) {
                mShuffleHistory.clear();
                left.addAll(mPlayList);
                if (left.size() > 1) {
                    left.remove(mCurrentSong);
                }
            }
            return mPlayList.indexOf(left.get(mRandom.nextInt(left.size())));
        }
        int next = getCurrentIndex() + 1;
        if (next < mPlayList.size()) {
            return next;
        }
        // Past the end: with 5 songs and current index 4, next is 5, so a skip gives 0 while a
        // song end gives 0 only with loop on, else -1; with no current song (-1) next is 0.
        return !songEnded || mRepeatMode.isLoop() ? 0 : -1;
    }

    private void dispatch(String stage) {
        PlaybackEvent event = new PlaybackEvent(stage, mCurrentSong);
        for (PlaybackStageListener listener : mListeners) {
            listener.onPlaybackStageChange(event);
        }
        // setValue is allowed only on the main thread; postValue hands the event over from other
        // threads, and quick successive posts may deliver only the last.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mStageLiveData.setValue(event);
        } else {
            mStageLiveData.postValue(event);
        }
        showNotification(stage);
    }

    private void showNotification(String stage) {
        PlayerOptions options = PlaybackManager.getInstance().getPlayerOptions();
        // With notifications off nothing is shown and the service never enters the foreground.
        if (!options.isNotificationEnabled()) {
            return;
        }
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist from Android 8.0; creating one again with the same id adds no second
            // channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getApplicationInfo().loadLabel(getPackageManager()), NotificationManager.IMPORTANCE_LOW));
        }
        // Only PLAYING counts as playing; buffering, pause, stop and error give a notification the
        // user can dismiss.
        boolean playing = PlaybackEvent.PLAYING.equals(stage);
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(playing ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause)
                .setContentTitle(mCurrentSong.getSongName())
                .setContentText(mCurrentSong.getArtist())
                .setContentIntent(options.getNotificationConfig().createContentIntent(this))
                .setOngoing(playing)
                .setOnlyAlertOnce(true)
                .build();
        if (playing) {
            // Foreground while playing keeps the system from stopping the service;
            // stopForeground(false) leaves the foreground but keeps the notification, which notify
            // then updates.
            startForeground(NOTIFICATION_ID, notification);
        } else {
            stopForeground(false);
            manager.notify(NOTIFICATION_ID, notification);
        }
    }
}
