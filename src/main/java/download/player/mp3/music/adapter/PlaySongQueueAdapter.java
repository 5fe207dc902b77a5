/*
 * Shows the playback queue as a list of SongInfo rows that can be dragged to reorder or swiped
 * away. The DragStartListener given at construction is told to start a drag when a row's handle is
 * pressed. The drag callbacks onItemMove and onItemDismiss then change the adapter's own list, and
 * a dismissal also drops the song from the PlaybackManager singleton. setSelectedItemId marks the
 * current song by writing into each SongInfo's extras map, and convert reads that mark back to
 * tint the row's text.
 */
package download.player.mp3.music.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import download.player.mp3.music.databinding.ItemPlaySongQueueLayoutBinding;
import download.player.mp3.music.player.SongInfo;

import app.security.StringDecoder;
import app.music.service.PlaybackManager;
import app.config.AppConfig;
import app.ui.drag.DragItemAdapter;
import app.ui.drag.DragStartListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import play.music.songs.dl.R;

/**
 * 播放队列
 */
public class PlaySongQueueAdapter extends BaseQuickAdapter<SongInfo, BaseViewHolder> implements DragItemAdapter {

    /**
     * Receives the holder of the row whose handle was pressed; only DragTouchListener calls it.
     */
    private DragStartListener mDragStartListener;

    public PlaySongQueueAdapter(DragStartListener dragStartListener) {
        super(R.layout.item_play_song_queue_layout);
        mDragStartListener = dragStartListener;
    }

    /**
     * Runs once a row has been swiped away: the entry is taken out of the adapter data, the
     * PlaybackManager singleton is asked to remove the same song by id, and the removal is
     * animated; position must be a valid index or the list removal throws.
     */
    @Override
    public void onItemDismiss(int position) {
        SongInfo remove = getData().remove(position);
        PlaybackManager.getInstance();
        PlaybackManager.getInstance().removeSong(remove.getSongId());
        notifyItemRemoved(position);
    }

    /**
     * Only the adapter's list is reordered here, by swapping the two positions; returning true
     * tells the drag caller the move was accepted.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(getData(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Only the part of an id before AppConfig.queueIdMarker is compared with selectedId, and split
     * treats the marker as a regular expression. Extras maps are created where missing, and the
     * whole list is redrawn afterwards.
     */
    public void setSelectedItemId(String selectedId) {
        for (SongInfo s : getData()) {
            String id = s.getSongId();
            if (id.contains(AppConfig.queueIdMarker)) {
                id = id.split(AppConfig.queueIdMarker)[0];
            }
            Map<String, String> extras = s.getExtras();
            if (extras == null) {
                extras = new HashMap<>();
                s.setExtras(extras);
            }
            // Every entry first gets the default value, so a previously selected song loses its
            // mark; any entry whose id matches then gets the selected value instead.
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.equals(id, selectedId)) {
                extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends at the end and notifies only that one insertion instead of redrawing the whole list.
     */
    @Override
    public void addData(SongInfo data) {
        mData.add(data);
        notifyItemInserted(mData.size() - 1);
    }

    @Override
    public void convert(BaseViewHolder helper, SongInfo item) {
        // Both text colours are reset on every bind, because a recycled view may still carry the
        // highlight from another song.
        ItemPlaySongQueueLayoutBinding dataBind = DataBindingUtil.bind(helper.itemView);
        // 歌曲名
        dataBind.songNameText.setTextColor(Color.WHITE);
        // 歌手
        dataBind.singerNameText.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        Map<String, String> extras = item.getExtras();
        if (extras != null) {
            // Only a row whose extras hold the value written by setSelectedItemId for a match gets
            // the highlight colour.
            String playing = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.equals(playing, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                dataBind.songNameText.setTextColor(dataBind.getRoot().getContext().getResources().getColor(R.color.color_F7B500));
                dataBind.singerNameText.setTextColor(dataBind.getRoot().getContext().getResources().getColor(R.color.color_F7B500));
            }
        }
        dataBind.songNameText.setText(item.getSongName());
        dataBind.singerNameText.setText(item.getArtist());
        // A new listener is attached on each bind, tied to this holder, so a drag always starts on
        // the row currently shown.
        dataBind.handle.setOnTouchListener(new DragTouchListener(helper));
        // Taps on the remove image reach the base adapter's child-click listener; the removal
        // itself is left to whoever handles it.
        helper.addOnClickListener(R.id.removeImage);
    }

    /**
     * Starts a drag on ACTION_DOWN and returns false, so the touch event still reaches the view's
     * other handlers.
     */
    public class DragTouchListener implements View.OnTouchListener {

        public RecyclerView.ViewHolder holder;

        public DragTouchListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                mDragStartListener.onStartDrag(holder);
            }
            return false;
        }
    }

}
