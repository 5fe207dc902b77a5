/*
 * Binds the user's own playlists: name, song count with singular or plural wording and cover
 * image. The more button is registered for the adapter's child-click listener.
 */
package download.player.mp3.music.adapter;

import android.content.Context;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import download.player.mp3.music.bean.PlayListInfo;
import download.player.mp3.music.databinding.ItemDiyPlayListLayoutBinding;

import app.media.util.ImageLoader;

import play.music.songs.dl.R;

/**
 * 自建歌单适配器
 */
public class DiyPlayListAdapter extends BaseQuickAdapter<PlayListInfo, BaseViewHolder> {

    public DiyPlayListAdapter(Context context) {
        super(R.layout.item_diy_play_list_layout);
        // Set here so convert can read string resources through mContext.
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, PlayListInfo item) {
        ItemDiyPlayListLayoutBinding dataBind = DataBindingUtil.bind(helper.itemView);

        dataBind.playListNameText.setText(item.getName());
        int count = item.getCount();
        // Only a count of exactly 1 takes the song string; 0 and larger counts use song_s.
        String songString = " " + mContext.getResources().getString(R.string.song_s);
        if (count == 1) {
            songString = " " + mContext.getResources().getString(R.string.song);
        }
        dataBind.numSongsText.setText(count + songString);
        ImageLoader.loadImage(dataBind.image, item.getImageArtUri());

        // Taps on moreImage go to the adapter's OnItemChildClickListener rather than the row
        // click.
        helper.addOnClickListener(R.id.moreImage);
    }
}
