/*
 * Binds album rows. The name may pass through a keyword replacement and is rendered as HTML. The
 * row also shows a song count with singular or plural wording and the cover image, and registers
 * the more button for the adapter's child-click listener.
 */
package download.player.mp3.music.adapter;

import android.text.Html;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import download.player.mp3.music.bean.AlbumInfo;
import download.player.mp3.music.databinding.ItemAlbumsListLayoutBinding;

import app.media.util.ImageLoader;


import java.util.regex.Pattern;

import app.security.StringDecoder;
import play.music.songs.dl.R;

/**
 * 专辑适配器
 */
public class AlbumsListAdapter extends BaseQuickAdapter<AlbumInfo, BaseViewHolder> {

    /**
     * Set from the screen's search; null or empty leaves names untouched.
     */
    private String mKeyWordString;

    public AlbumsListAdapter() {
        super(R.layout.item_albums_list_layout);
    }

    public void setKeyWordString(String searchString) {
        mKeyWordString = searchString;
    }

    @Override
    public void convert(BaseViewHolder helper, AlbumInfo item) {
        ItemAlbumsListLayoutBinding dataBind = DataBindingUtil.bind(helper.itemView);

        String nameString = item.getName();
        if (!TextUtils.isEmpty(mKeyWordString)) {
            String replaceString = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Pattern.quote makes the keyword match literally, so regex characters in a search
            // such as "a+b" are not treated as operators.
            nameString = nameString.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + Pattern.quote(mKeyWordString), replaceString);
        }
        // Html.fromHtml interprets any tags and entities in the resulting name instead of showing
        // them as text.
        dataBind.albumNameText.setText(Html.fromHtml(nameString));
        int count = item.getCount();
        String songString = " " + mContext.getResources().getString(R.string.song_s);
        // Only a count of exactly 1 takes the song string. Counts of 0, 2 and up all use song_s.
        if (count == 1) {
            songString = " " + mContext.getResources().getString(R.string.song);
        }
        dataBind.numSongsText.setText(count + songString);
        ImageLoader.loadImage(dataBind.image, item.getImageArtUri());

        // Taps on moreImage go to the adapter's OnItemChildClickListener with the row position,
        // not to the row click.
        helper.addOnClickListener(R.id.moreImage);
    }
}
