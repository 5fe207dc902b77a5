package download.player.mp3.music.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import download.player.mp3.music.bean.AlbumInfo;
import download.player.mp3.music.databinding.ItemAlbumsListLayoutBinding;

import app.media.util.ImageLoader;

import java.util.Locale;

import play.music.songs.dl.R;

/**
 * 专辑适配器
 */
public class AlbumsListAdapter extends BaseQuickAdapter<AlbumInfo, BaseViewHolder> {

    private String mKeyWordString;

    public AlbumsListAdapter() {
        super(R.layout.item_albums_list_layout);
    }

    public void setKeyWordString(String searchString) {
        mKeyWordString = searchString;
    }

    /** The name with every occurrence of the search keyword (any case) coloured. */
    private CharSequence highlight(String name) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mKeyWordString)) {
            return name;
        }
        SpannableString spannable = new SpannableString(name);
        String lowerName = name.toLowerCase(Locale.ROOT);
        String lowerKey = mKeyWordString.toLowerCase(Locale.ROOT);
        int color = ContextCompat.getColor(mContext, R.color.color_F7B500);
        int index = lowerName.indexOf(lowerKey);
        while (index >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), index, index + lowerKey.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = lowerName.indexOf(lowerKey, index + lowerKey.length());
        }
        return spannable;
    }

    @Override
    public void convert(BaseViewHolder helper, AlbumInfo item) {
        ItemAlbumsListLayoutBinding dataBind = DataBindingUtil.bind(helper.itemView);

        dataBind.albumNameText.setText(highlight(item.getName()));
        int count = item.getCount();
        String songString = " " + mContext.getResources().getString(R.string.song_s);
        if (count == 1) {
            songString = " " + mContext.getResources().getString(R.string.song);
        }
        dataBind.numSongsText.setText(count + songString);
        ImageLoader.loadImage(dataBind.image, item.getImageArtUri());

        helper.addOnClickListener(R.id.moreImage);
    }
}
