/*
 * Shows the player's current queue as a list the user can reorder, and keeps it in step with the
 * playback manager. initView loads the manager's playlist, adds a decoded entry to each song's
 * extras, flags the current song, and hands the list to the adapter. Dragging reorders the
 * adapter's data. When a drag ends, the whole list is pushed back to the manager, so adapter
 * positions keep matching the manager's indices, which tapping a row relies on through
 * playAt(position). Playback-stage updates from LiveData move the highlight, and each call into
 * the manager is gated on the session being ready.
 */
package download.player.mp3.music.ui.play.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.adapter.PlaySongQueueAdapter;
import download.player.mp3.music.base.BaseActivity;
import download.player.mp3.music.base.BaseViewModel;
import download.player.mp3.music.databinding.ActivityPlaySongListBinding;
import download.player.mp3.music.player.SongInfo;
import download.player.mp3.music.widget.itemtouch.helper.SimpleItemTouchHelperCallback;

import app.security.StringDecoder;
import app.config.AppConfig;
import app.music.player.core.playback.event.PlaybackEvent;
import app.music.service.PlaybackManager;
import app.ui.drag.DragStartListener;

import play.music.songs.dl.R;

import java.util.List;
import java.util.Map;

public class PlaySongQueueActivity extends BaseActivity<ActivityPlaySongListBinding, BaseViewModel> implements DragStartListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Created in initView and shared with the touch callback, which reads its reordered data when
     * a drag ends.
     */
    private PlaySongQueueAdapter mSongQueueAdapter;
    /**
     * Kept so that onStartDrag, called by the adapter, can start a drag on the given row.
     */
    private ItemTouchHelper mItemTouchHelper;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mBinding.list.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.list.setLayoutManager(layoutManager);
        mSongQueueAdapter = new PlaySongQueueAdapter(this);
        mSongQueueAdapter.setOnItemChildClickListener(this);
        mSongQueueAdapter.setOnItemClickListener(this);
        mBinding.list.setAdapter(mSongQueueAdapter);

        try {
            // When the session is not ready nothing is loaded and the list stays empty. Any
            // exception from the manager is printed, and the rest of setup still runs.
            if (MusicApplication.sessionReady.getValue()) {
                PlaybackManager.ensureInitialized();
                List<SongInfo> playlist = PlaybackManager.getInstance().getPlayList();
                PlaybackManager.ensureInitialized();
                String currentSongId = PlaybackManager.getInstance().getCurrentSongId();
                PlaybackManager.ensureInitialized();
                // The observer is bound to this activity's lifecycle, so updates stop when it is
                // destroyed and no manual removal is needed.
                PlaybackManager.getInstance().getPlayStateLiveData().observe(this, mPlaybackStage);
                // Ids may carry a suffix after the queue marker, and only the part before it is
                // compared. An id of the form base + marker + suffix matches as base.
                if (currentSongId.contains(AppConfig.queueIdMarker)) {
                    currentSongId = currentSongId.split(AppConfig.queueIdMarker)[0];
                }
                for (SongInfo songInfo : playlist) {
                    String id=songInfo.getSongId();
                    if(id.contains(AppConfig.queueIdMarker)){
                        id=id.split(AppConfig.queueIdMarker)[0];
                    }
                    // Every song that has extras gets the same decoded entry. Only the song whose
                    // stripped id equals the current song's gets a second decoded entry, which the
                    // adapter can use to mark it.
                    Map<String, String> extras = songInfo.getExtras();
                    if (null != extras) {
                        extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (TextUtils.equals(id, currentSongId)) {
                            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                }
                mSongQueueAdapter.setNewData(playlist);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Swiping is turned off, so rows can only be moved. Removal goes through onItemChildClick
        // instead.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(mSongQueueAdapter) {
            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // IDLE arrives when the user releases a dragged row, so the manager is rebuilt
                // once per drag rather than on every move.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    try {
                        if (!MusicApplication.sessionReady.getValue()) return;
                        PlaybackManager.ensureInitialized();
                        String currentSongId = PlaybackManager.getInstance().getCurrentSongId();
                        PlaybackManager.ensureInitialized();
                        // The current id and playing state are captured before the playlist is
                        // cleared, so the same song can be started again after the rebuild.
                        boolean playing = PlaybackManager.getInstance().isPlaying();
                        List<SongInfo> data = mSongQueueAdapter.getData();
                        PlaybackManager.ensureInitialized();
                        PlaybackManager.getInstance().clearPlaylist();
                        PlaybackManager.ensureInitialized();
                        PlaybackManager.getInstance().setPlayList(data);
                        // The current song is started again by id only if it was playing before,
                        // so a paused queue stays paused after reordering.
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
        // Posted so the scroll runs after the list has been laid out. The current index is placed
        // at the top with zero offset.
        mBinding.list.post(() -> {
            if (!MusicApplication.sessionReady.getValue()) return;
            PlaybackManager.ensureInitialized();
            layoutManager.scrollToPositionWithOffset(PlaybackManager.getInstance().getCurrentIndex(), 0);
        });


        // When the locale's language equals a decoded code, the back icon is swapped for the
        // right-pointing drawable.
        if (TextUtils.equals(getResources().getConfiguration().locale.getLanguage(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            mBinding.topBar.getIvLeft().setImageResource(R.drawable.return_right);
        }
    }

    /**
     * Reacts only to events whose stage equals a decoded value, then highlights the event's song
     * by its id with the queue-marker suffix stripped.
     */
    private Observer<PlaybackEvent>mPlaybackStage=event -> {
        if (TextUtils.equals(event.getStage(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String id = event.getSong().getSongId();
            if (id.contains(AppConfig.queueIdMarker)) {
                id = id.split(AppConfig.queueIdMarker)[0];
            }
            mSongQueueAdapter.setSelectedItemId(id);
        }
    };

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SongInfo item = (SongInfo) adapter.getItem(position);
        if (!MusicApplication.sessionReady.getValue()) return;
        PlaybackManager.ensureInitialized();
        String currentSongId = PlaybackManager.getInstance().getCurrentSongId();
        // Tapping the child view of the current song does nothing, so it cannot be removed here.
        // Raw ids are compared at this point, without stripping the marker.
        if (TextUtils.equals(item.getSongId(), currentSongId)) return;
        PlaybackManager.ensureInitialized();
        // The song is removed from the manager first and then from the adapter, so both lists drop
        // the same entry and positions stay aligned.
        PlaybackManager.getInstance().removeSong(item.getSongId());
        adapter.remove(position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SongInfo item = (SongInfo) adapter.getItem(position);
        String id = item.getSongId();
        if (id.contains(AppConfig.queueIdMarker)) {
            id = id.split(AppConfig.queueIdMarker)[0];
        }
        // The highlight is set at once rather than waiting for the playback event. playAt treats
        // the adapter position as the manager's index, and the drag sync keeps the two equal.
        mSongQueueAdapter.setSelectedItemId(id);
        try {
            if (!MusicApplication.sessionReady.getValue()) return;
            PlaybackManager.ensureInitialized();
            PlaybackManager.getInstance().playAt(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_play_song_list;
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }


}
