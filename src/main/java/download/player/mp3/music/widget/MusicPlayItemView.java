/*
 * Mini player bar that inflates album art, title, elapsed time, a progress bar and transport
 * buttons, and keeps them in step with the PlaybackManager singleton. The constructor binds the
 * layout and ties a TimerTaskManager to the host activity. It also registers a player event
 * listener and a play-state observer, either at once or after MusicApplication.sessionReady turns
 * true. Play-state changes swap the play/pause icon and start or stop the timer, whose task calls
 * refreshPlayback to pull position, duration and the now-playing song. Clicks open
 * MusicPlayActivity, toggle playback, switch songs or show the queue dialog. release removes the
 * timer task and the player listener the constructor added.
 */
package download.player.mp3.music.widget;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.safedk.android.utils.Logger;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.databinding.ItemMusicPlayLayoutBinding;
import download.player.mp3.music.ioc.MultiClick;
import download.player.mp3.music.ioc.OnClick;
import download.player.mp3.music.ioc.ViewInject;
import download.player.mp3.music.player.SongInfo;
import download.player.mp3.music.player.utils.TimerTaskManager;
import download.player.mp3.music.ui.play.activity.MusicPlayActivity;
import download.player.mp3.music.ui.play.activity.PlayingSongBottomDialog;

import app.security.StringDecoder;
import app.analytics.EventLogger;
import app.config.AppConfig;
import app.music.player.core.playback.PlaybackStageListener;
import app.music.player.core.playback.event.PlaybackEvent;
import app.music.service.PlaybackManager;
import app.media.util.DocumentFileUtils;
import app.media.util.ImageLoader;
import app.media.util.MusicGrouping;

import play.music.songs.dl.R;

import java.util.List;
import java.util.Map;

public class MusicPlayItemView extends FrameLayout {
    /**
     * Periodic driver for progressTask. The play-state callbacks start and stop it.
     */
    public TimerTaskManager progressTimer = new TimerTaskManager();
    /**
     * The last song seen by refreshPlayback. It is compared by reference to detect a song change.
     */
    public SongInfo currentSong = null;
    /**
     * Set once updateListener has been told about currentSong. It stops onUpdate from firing again
     * until the song object changes.
     */
    public boolean hasNotified = false;

    /**
     * Receives the now-playing song once playback passes a third of its duration. It may be null.
     */
    public SongUpdateListener updateListener;
    public ItemMusicPlayLayoutBinding binding;
    public AppCompatActivity activity;

    public MusicPlayItemView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Used by the Glide callbacks inside refreshPlayback to reach this view's binding.
     */
    public static ItemMusicPlayLayoutBinding getBinding(MusicPlayItemView view) {
        return view.binding;
    }

    public MusicPlayItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicPlayItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated with no parent and then added. The root's XML layout_ attributes are therefore
        // ignored, and FrameLayout's default match_parent params apply.
        View child = LayoutInflater.from(context).inflate(R.layout.item_music_play_layout, null, false);
        this.addView(child);
        // Receives the inflated child and this view, which carries the @OnClick methods below.
        ViewInject.init(child, this);
        binding = DataBindingUtil.bind(child);
        // This requires the view to be built with an AppCompatActivity context. Any other context
        // throws ClassCastException here, outside the try block below.
        activity = (AppCompatActivity) context;


        progressTimer.bindLifecycle(activity.getLifecycle());
        // progressTask is already set here, because instance field initializers run after super()
        // and before the rest of the constructor body, even when declared further down.
        progressTimer.setUpdateProgressTask(progressTask);

        // When the session is not ready yet, onPlayerReady attaches the listeners later and
        // initPlayer is asked to start the player. Exceptions are printed and dropped, which
        // leaves the bar unsubscribed.
        try {
            if (MusicApplication.sessionReady.getValue()) {
                PlaybackManager.ensureInitialized();
                PlaybackManager.getInstance().addPlayerEventListener(playerListener);
                PlaybackManager.ensureInitialized();
                PlaybackManager.getInstance().getPlayStateLiveData().observe(activity, playStateObserver);
            } else {
                // LiveData removes this observer by itself when the activity is destroyed.
                MusicApplication.sessionReady.observe(activity, this::onPlayerReady);
                MusicApplication.getInstance().initPlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on each sessionReady change. A false value does nothing, so the listeners attach on the
     * first true.
     */
    private void onPlayerReady(Boolean ready) {
        if (ready) {
            PlaybackManager.ensureInitialized();
            PlaybackManager.getInstance().addPlayerEventListener(playerListener);
            PlaybackManager.ensureInitialized();
            PlaybackManager.getInstance().getPlayStateLiveData().observe(activity, playStateObserver);
        }
    }

    /**
     * These method references are kept in fields so the same instances can be removed later, as
     * release does with playerListener.
     */
    public Runnable progressTask = this::onProgressTick;

    public PlaybackStageListener playerListener = this::onPlaybackEvent;

    public Observer<PlaybackEvent> playStateObserver = this::onPlayStateChanged;

    private void onProgressTick() {
        refreshPlayback();
    }

    /**
     * For the one stage it checks, the listener shows the play icon and stops the progress
     * updates.
     */
    private void onPlaybackEvent(PlaybackEvent event) {
        if (TextUtils.equals(event.getStage(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            binding.playPauseImage.setImageResource(R.drawable.circle_play);
            progressTimer.stopToUpdateProgress();
        }
    }

    /**
     * The stage name is tested by separate ifs against decoded constants. A name matching several
     * constants would run each of those branches in order.
     */
    private void onPlayStateChanged(PlaybackEvent event) {
        String name = event.getStage();
        // This stage shows the pause icon and starts the periodic refresh.
        if (TextUtils.equals(name, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            binding.playPauseImage.setImageResource(R.drawable.circle_pause);
            progressTimer.startToUpdateProgress();
        }
        // For either of these two stages, one final refresh makes the bar show the position where
        // updates stopped.
        if (TextUtils.equals(name, StringDecoder.decode(new byte[]{}, new byte[]{})) || TextUtils.equals(name, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            binding.playPauseImage.setImageResource(R.drawable.circle_play);
            progressTimer.stopToUpdateProgress();
            refreshPlayback();
        }
        if (TextUtils.equals(name, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            binding.playPauseImage.setImageResource(R.drawable.circle_play);
            progressTimer.stopToUpdateProgress();
        }
        // This stage shows the pause icon but still stops the timer.
        if (TextUtils.equals(name, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            binding.playPauseImage.setImageResource(R.drawable.circle_pause);
            progressTimer.stopToUpdateProgress();
        }
        // Only this branch consumes the event before updating the view.
        if (TextUtils.equals(name, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            event.consume();
            binding.playPauseImage.setImageResource(R.drawable.circle_play);
            progressTimer.stopToUpdateProgress();
        }
    }

    /**
     * The play-state observer needs no removal here because it is tied to the activity.
     */
    public void release() {
        progressTimer.removeUpdateProgressTask();
        try {
            if (MusicApplication.sessionReady.getValue()) {
                PlaybackManager.ensureInitialized();
                PlaybackManager.getInstance().removePlayerEventListener(playerListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the bar to a blank look: solid color art, no title, and a decoded default time text.
     */
    public void clear() {
        binding.musicAlbumImage.setImageDrawable(
                new ColorDrawable(getResources().getColor(R.color.color_e3))
        );
        binding.songNameText.setText("");
        binding.songTimeText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Called on each timer tick and after the two stop stages. It does nothing until the session
     * is ready, and any exception is printed and swallowed.
     */
    public void refreshPlayback() {
        try {
            if (MusicApplication.sessionReady.getValue()) {
                PlaybackManager.ensureInitialized();
                long current = PlaybackManager.getInstance().getPosition();
                PlaybackManager.ensureInitialized();
                long total = PlaybackManager.getInstance().getDuration();
                // The max is reset only when the duration changes, and both long values are cast
                // to int. For example, a total of 240000 and a current of 60000 fill a quarter of
                // the bar.
                if (binding.progressBar.getMax() != total) {
                    binding.progressBar.setMax((int) total);
                }
                binding.progressBar.setProgress((int) current);

                String time = MusicGrouping.formatDuration(current);
                binding.songTimeText.setText(time);


                PlaybackManager.ensureInitialized();
                SongInfo song = PlaybackManager.getInstance().getNowPlayingSongInfo();

                if (song != null) {
                    String title = song.getSongName();
                    binding.songNameText.setText(title);

                    String albumArt = song.getSongCover();
                    // A cover string that contains the decoded marker is loaded directly. Any
                    // other cover falls through to an album id lookup in the song's extras. With
                    // null extras, the art is left as it was.
                    if (!TextUtils.isEmpty(albumArt) && albumArt.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        ImageLoader.loadImage(binding.musicAlbumImage, albumArt);
                    } else {
                        Map<String, String> extras = song.getExtras();
                        if (extras != null) {
                            String albumIdText = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            try {
                                if (!TextUtils.isEmpty(albumIdText)) {
                                    // A non-numeric id throws NumberFormatException, which is
                                    // caught below and leaves the current image in place.
                                    long albumId = Long.parseLong(albumIdText);
                                    // Appends the id as the last path segment, so id 42 gives
                                    // DEFAULT_URI followed by /42.
                                    Uri albumArtUri = ContentUris.withAppendedId(DocumentFileUtils.DEFAULT_URI,
                                            albumId);

                                    // A custom target sets the drawable itself rather than letting
                                    // Glide bind the view.
                                    com.bumptech.glide.Glide.with(binding.musicAlbumImage).load(albumArtUri).into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                            getBinding(MusicPlayItemView.this).musicAlbumImage.setImageDrawable(resource);
                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable placeholder) {
                                            super.onLoadFailed(placeholder);
                                            // fall back to the album art address
                                            ImageLoader.loadImage(
                                                    MusicPlayItemView.getBinding(MusicPlayItemView.this).musicAlbumImage,
                                                    albumArt);
                                        }
                                    });

                                } else {
                                    // With no album id, the cover string is passed on as is, even
                                    // when it is empty or null.
                                    ImageLoader.loadImage(binding.musicAlbumImage, albumArt);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Fires once playback passes a third of the duration, using integer division.
                    // For example, a total of 180000 gives a threshold of 60000, so a current of
                    // 60001 triggers it. With no listener set, hasNotified stays false, so a
                    // listener set later still gets the call.
                    if (current > total / 3L && !hasNotified) {
                        if (updateListener != null) {
                            updateListener.onUpdate(song);
                            hasNotified = true;
                        }
                    }
                    // This runs after the check above. A new song is therefore first tested
                    // against the previous song's flag, and it becomes eligible from the next
                    // tick.
                    if (currentSong != song) {
                        currentSong = song;
                        hasNotified = false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the full player with isMarked as a boolean extra. On API 23 and up, the album image is
     * shared as the transition element under the name from resources.
     */
    public void startPlayActivity(boolean isMarked) {
        try {
            Intent intent = new Intent(activity, MusicPlayActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isMarked);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity, binding.musicAlbumImage, getResources().getString(R.string.transition_animation_image)
                );
                startActivityWithOptions(activity, intent, compat.toBundle());
            } else {
                startActivityDirectly(activity, intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @MultiClick
    @OnClick({R.id.musicPlayRootLayout, R.id.playPauseImage, R.id.playSwitchList
            , R.id.musicInfoLayout, R.id.musicPlayingList, R.id.pushNotification})
    public void onClick(View view) {
        // The ids are matched by separate ifs, but a view has one id, so at most one branch runs.
        int viewId = view.getId();
        if (viewId == R.id.musicPlayRootLayout) {
            try {
                Intent intent = new Intent(activity, MusicPlayActivity.class);
                PlaybackManager.ensureInitialized();
                // isMarked is true when the now-playing song id contains
                // AppConfig.onlineSongIdSuffix. With no song loaded, the exception is caught below
                // and nothing opens.
                boolean isMarked = PlaybackManager.getInstance().getNowPlayingSongInfo().getSongId().contains(AppConfig.onlineSongIdSuffix);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isMarked);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            activity, binding.musicAlbumImage, getResources().getString(R.string.transition_animation_image)
                    );
                    startActivityWithOptions(activity, intent, compat.toBundle());
                } else {
                    startActivityDirectly(activity, intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (viewId == R.id.playPauseImage) {
            //针对于播放和暂停
            try {
                PlaybackManager.ensureInitialized();
                // The icon is set right away instead of waiting for the play-state observer.
                if (PlaybackManager.getInstance().isPlaying()) {
                    PlaybackManager.ensureInitialized();
                    PlaybackManager.getInstance().pause();
                    binding.playPauseImage.setImageResource(R.drawable.circle_play);
                    EventLogger.logPauseClick();
                } else {
                    // With loopMode 1, pressing play on the last song of the list seeks to 0
                    // first. For playlist ids [a, b, c], current c seeks and current b does not.
                    // An empty playlist throws on get(-1), which is caught, so play is skipped.
                    if (1 == AppConfig.loopMode) {
                        PlaybackManager.ensureInitialized();
                        String currentSongId = PlaybackManager.getInstance().getCurrentSongId();
                        PlaybackManager.ensureInitialized();
                        List<SongInfo> playlist = PlaybackManager.getInstance().getPlayList();
                        if (TextUtils.equals(currentSongId, playlist.get(playlist.size() - 1).getSongId())) {
                            PlaybackManager.ensureInitialized();
                            PlaybackManager.getInstance().seekTo(0);
                        }
                    }
                    PlaybackManager.ensureInitialized();
                    PlaybackManager.getInstance().play();
                    binding.playPauseImage.setImageResource(R.drawable.circle_pause);
                    EventLogger.logPlayClick();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (viewId == R.id.musicPlayingList) {
            EventLogger.logPlayQueueClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            new PlayingSongBottomDialog(activity).show();
        }
    }

    @MultiClick
    @OnClick({R.id.pre_play, R.id.next_play})
    public void onSwitchSong(View view) {
        // Each direction has its own try, so a failure drops only that request.
        int viewId = view.getId();
        if (viewId == R.id.pre_play) {
            try {
                PlaybackManager.ensureInitialized();
                PlaybackManager.getInstance().playPrevious();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (viewId == R.id.next_play) {
            try {
                PlaybackManager.ensureInitialized();
                PlaybackManager.getInstance().playNext();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * hasNotified is not reset, so a song that was already reported is not sent to the new
     * listener.
     */
    public void setUpdateListener(SongUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    // Logs the launch and skips a null intent.
    public static void startActivityWithOptions(Activity activity, Intent intent, Bundle options) {
        // The logged text is a fixed call signature, not the intent's contents.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;Landroid/os/Bundle;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent, options);
    }

    // Logs the launch and skips a null intent.
    public static void startActivityDirectly(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Called once per song at the one-third point with the song playing at that tick.
     */
    public interface SongUpdateListener {
        void onUpdate(SongInfo currentSong);
    }
}
