/*
 * Binds each PlayListInfo row of the add-to-playlist list to its item layout through data binding,
 * showing only the playlist's name.
 */
package download.player.mp3.music.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import download.player.mp3.music.bean.PlayListInfo;
import download.player.mp3.music.databinding.ItemAddPlayListTextLayoutBinding;

import play.music.songs.dl.R;

/**
 * 添加到歌单：新建歌单 + 自建歌单
 */
public class AddToPlayListAdapter extends BaseQuickAdapter<PlayListInfo, BaseViewHolder> {

    public AddToPlayListAdapter() {
        super(R.layout.item_add_play_list_text_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, PlayListInfo item) {
        // bind reuses the binding already attached to a recycled row view, so each call only
        // refills the text.
        ItemAddPlayListTextLayoutBinding dataBind = DataBindingUtil.bind(helper.itemView);

        dataBind.text.setText(item.getName());
    }
}
