/*
 * Binds artist rows: an ad entry shows only the ad layout, and any other entry shows its name with
 * keyword highlighting, a song count, artwork, and a more button whose taps reach the child-click
 * listener.
 */
package download.player.mp3.music.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import download.player.mp3.music.bean.SingerInfo;
import download.player.mp3.music.databinding.ItemSingerListLayoutBinding;

import app.security.StringDecoder;
import app.media.util.ImageLoader;

import java.util.regex.Pattern;

import play.music.songs.dl.R;

/**
 * 歌手适配器
 */
public class SingerListAdapter extends BaseQuickAdapter<SingerInfo, BaseViewHolder> {

    /**
     * Null until set; null and empty both skip highlighting.
     */
    private String mKeyWordString;

    public SingerListAdapter() {
        super(R.layout.item_singer_list_layout);
    }

    public void setKeyWordString(String searchString) {
        mKeyWordString = searchString;
    }

    @Override
    public void convert(BaseViewHolder helper, SingerInfo item) {
        ItemSingerListLayoutBinding dataBind = DataBindingUtil.bind(helper.itemView);

        if(!item.isADInfo()){
            dataBind.singerInfoLayout.setVisibility(View.VISIBLE);
            dataBind.singerAdLayout.setVisibility(View.GONE);

            String nameString = item.getName();
            // The pattern is a decoded prefix followed by the quoted keyword, so characters such
            // as "." or "(" in the keyword match literally. Matches are replaced with a decoded
            // template, and the name is then rendered through Html.fromHtml, so any markup in it
            // is interpreted.
            if (!TextUtils.isEmpty(mKeyWordString)) {
                String replaceString = StringDecoder.decode(new byte[]{}, new byte[]{});
                // the keyword is matched literally
                nameString = nameString.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + Pattern.quote(mKeyWordString), replaceString);
            }
            dataBind.singerNameText.setText(Html.fromHtml(nameString));
            // The singular label is used only for exactly one song; 0 and counts of 2 or more use
            // the plural label, shown as the count, a space, then the label.
            int count = item.getCount();
            String songString = " " + mContext.getResources().getString(R.string.song_s);
            if (count == 1) {
                songString = " " + mContext.getResources().getString(R.string.song);
            }
            dataBind.numSongsText.setText(count + songString);

            String imageArtUri = item.getImageArtUri();
            ImageLoader.loadImage(dataBind.image, imageArtUri);

            helper.addOnClickListener(R.id.moreImage);
        }else {
            dataBind.singerInfoLayout.setVisibility(View.GONE);
            dataBind.singerAdLayout.setVisibility(View.VISIBLE);
        }
    }
}
