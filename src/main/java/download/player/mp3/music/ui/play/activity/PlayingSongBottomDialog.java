/*
 * Shows the playback queue in a bottom sheet that behaves like the queue screen: it loads the
 * queue and highlights the current song, and lets the user drag to reorder, tap to play and tap a
 * child view to remove. The constructor inflates and binds the layout and applies the theme
 * background before onCreate fills the list. Unlike a lifecycle-bound observer, the dialog
 * registers itself with the playback manager as a stage listener in onCreate and unregisters in
 * onDismiss. Theme data comes from a stored JSON string, with a default bean and a solid colour as
 * fallbacks.
 */
package download.player.mp3.music.ui.play.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.adapter.PlaySongQueueAdapter;
import download.player.mp3.music.bean.ThemeInfoBean;
import download.player.mp3.music.databinding.DialogPlaySongListBinding;
import download.player.mp3.music.player.SongInfo;
import download.player.mp3.music.widget.itemtouch.helper.SimpleItemTouchHelperCallback;

import app.security.StringDecoder;
import app.analytics.AppSettings;
import app.config.AppConfig;
import app.music.player.core.playback.PlaybackStageListener;
import app.music.player.core.playback.event.PlaybackEvent;
import app.music.service.PlaybackManager;
import app.media.util.JsonUtils;
import app.media.util.AlbumArtHelper;
import app.ui.drag.DragStartListener;

import play.music.songs.dl.R;

import java.util.List;
import java.util.Map;

public class PlayingSongBottomDialog extends BottomSheetDialog implements DragStartListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, PlaybackStageListener, DialogInterface.OnDismissListener {

    private PlaySongQueueAdapter mSongQueueAdapter;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Bound in the constructor, so setTheme can reach themeImage before onCreate runs.
     */
    private DialogPlaySongListBinding mBinding;

    public PlayingSongBottomDialog(@NonNull Context context) {
        super(context);
        // Inflated with a null parent because the dialog supplies its own container through
        // setContentView.
        mBinding = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.dialog_play_song_list, null));
        setContentView(mBinding.getRoot());
        // Called after setContentView so the theme image in the bound layout exists when it is
        // looked up.
        setTheme(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding.list.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mBinding.list.setLayoutManager(layoutManager);
        mSongQueueAdapter = new PlaySongQueueAdapter(this);
        mSongQueueAdapter.setOnItemChildClickListener(this);
        mSongQueueAdapter.setOnItemClickListener(this);
        mBinding.list.setAdapter(mSongQueueAdapter);
        // When the session is not ready the list stays empty and no listener is registered.
        // onDismiss checks the same flag before removing it.
        if (MusicApplication.sessionReady.getValue()) {
            PlaybackManager.ensureInitialized();
            List<SongInfo> playlist = PlaybackManager.getInstance().getPlayList();
            PlaybackManager.ensureInitialized();
            String currentSongId = PlaybackManager.getInstance().getCurrentSongId();
            PlaybackManager.ensureInitialized();
            // This registration pairs with removePlayerEventListener in onDismiss, which is the
            // only place the dialog unregisters itself.
            PlaybackManager.getInstance().addPlayerEventListener(this);
            if (currentSongId.contains(AppConfig.queueIdMarker)) {
                currentSongId = currentSongId.split(AppConfig.queueIdMarker)[0];
            }
            // Each song's extras receive the same decoded entry. Only the song whose stripped id
            // matches the current one gets a second decoded entry for the adapter to mark.
            for (SongInfo songInfo : playlist) {
                String id = songInfo.getSongId();
                if (id.contains(AppConfig.queueIdMarker)) {
                    id = id.split(AppConfig.queueIdMarker)[0];
                }
                Map<String, String> extras = songInfo.getExtras();
                extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.equals(id, currentSongId)) {
                    extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            mSongQueueAdapter.setNewData(playlist);
        }
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(mSongQueueAdapter) {

            @Override
            public boolean isItemViewSwipeEnabled() {
                // Only drags are allowed. Swiping would take rows out without going through
                // removeSong.
                return false;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // When a drag ends, the manager's playlist is replaced with the adapter's order,
                // so the positions used by playAt match. The current song is started again by id
                // only if it was playing.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    try {
                        if (!MusicApplication.sessionReady.getValue()) return;
                        PlaybackManager.ensureInitialized();
                        String currentSongId = PlaybackManager.getInstance().getCurrentSongId();
                        PlaybackManager.ensureInitialized();
                        boolean playing = PlaybackManager.getInstance().isPlaying();
                        List<SongInfo> data = mSongQueueAdapter.getData();
                        PlaybackManager.ensureInitialized();
                        PlaybackManager.getInstance().clearPlaylist();
                        PlaybackManager.ensureInitialized();
                        PlaybackManager.getInstance().setPlayList(data);
                        if (playing) {
                            PlaybackManager.ensureInitialized();
                            PlaybackManager.getInstance().playSong(currentSongId);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mBinding.list);
        // The dialog itself is the dismiss listener, so closing it in any way runs onDismiss and
        // unregisters the stage listener.
        setOnDismissListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (MusicApplication.sessionReady.getValue()) {
            PlaybackManager.ensureInitialized();
            PlaybackManager.getInstance().removePlayerEventListener(this);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SongInfo item = (SongInfo) adapter.getItem(position);
        if (MusicApplication.sessionReady.getValue()) {
            PlaybackManager.ensureInitialized();
            String currentSongId = PlaybackManager.getInstance().getCurrentSongId();
            // Tapping the child view of the current song returns early, so the song being played
            // is not removed from the queue.
            if (TextUtils.equals(item.getSongId(), currentSongId)) return;
            PlaybackManager.ensureInitialized();
            // The manager is updated first and then the adapter, so both drop the same entry and
            // their indices stay aligned.
            PlaybackManager.getInstance().removeSong(item.getSongId());
            adapter.remove(position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A position of -1 means the tap hit no row, so it is ignored.
        if (-1 != position) {
            SongInfo item = (SongInfo) adapter.getItem(position);
            String id = item.getSongId();
            if (id.contains(AppConfig.queueIdMarker)) {
                id = id.split(AppConfig.queueIdMarker)[0];
            }
            mSongQueueAdapter.setSelectedItemId(id);
            if (MusicApplication.sessionReady.getValue()) {
                PlaybackManager.ensureInitialized();
                // The adapter position is passed as the manager's index. This holds because drags
                // sync the order back and removals update both lists.
                PlaybackManager.getInstance().playAt(position);
            }
        }
    }

    @Override
    public void onPlaybackStageChange(PlaybackEvent event) {
        // Only events whose stage equals a decoded value move the highlight; all others are
        // ignored.
        if (TextUtils.equals(event.getStage(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String id = event.getSong().getSongId();
            if (id.contains(AppConfig.queueIdMarker)) {
                id = id.split(AppConfig.queueIdMarker)[0];
            }
            // RecyclerView does not allow adapter changes during a layout pass, so an event that
            // arrives mid-layout is posted to run afterwards. finalId exists because the lambda
            // needs an effectively final variable.
            if (mBinding.list.isComputingLayout()) {
                String finalId = id;
                mBinding.list.post(() -> {
                    mSongQueueAdapter.setSelectedItemId(finalId);
                });
            } else {
                mSongQueueAdapter.setSelectedItemId(id);
            }
        }
    }


    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    /**
     * 设置主题相关配置
     */
    public void setTheme(Context context) {
        // The theme is stored as JSON read through AppSettings.getUserName. When parsing yields
        // null, a default bean built from decoded names is used instead.
        String themeJson = AppSettings.getUserName();
        ThemeInfoBean infoBean = JsonUtils.fromJson(themeJson, ThemeInfoBean.class);
        if (null == infoBean) {
            infoBean = new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
        String smallName = infoBean.getSmallName();
        String originalName = infoBean.getOriginalName();
        ImageView imageView = mBinding.getRoot().findViewById(R.id.themeImage);
        // When the small name equals a decoded value, a solid colour fills the image instead of a
        // wallpaper being loaded.
        if (TextUtils.equals(smallName, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ColorDrawable colorDrawable = new ColorDrawable(context.getResources().getColor(R.color.color_171B2F));
            if (null != imageView) imageView.setImageDrawable(colorDrawable);
        } else {

            // The original name is mapped to a drawable resource id, which Glide then loads
            // asynchronously into the image.
            int wallpaperRes = AlbumArtHelper.getResourceId(originalName);
            if (null != imageView) {
                com.bumptech.glide.Glide.with(context).load(wallpaperRes).into(new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        imageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable errorDrawable) {
                        ColorDrawable colorDrawable = new ColorDrawable(context.getResources().getColor(R.color.color_171B2F));
                        if (null != imageView) imageView.setImageDrawable(colorDrawable);
                    }
                });
            }
        }


    }

}
