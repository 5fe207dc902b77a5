/*
 * Binds folder rows, each either an ad slot or a folder. A folder row shows its name, run through
 * a keyword replacement and rendered as HTML. For a non-negative count it also shows the song
 * count, path and more button; a negative count hides all three. Ad rows hide the folder layout
 * and show the ad container, which this adapter fills with nothing.
 */
package download.player.mp3.music.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import download.player.mp3.music.bean.FolderInfo;
import download.player.mp3.music.databinding.ItemFolderListLayoutBinding;


import java.util.regex.Pattern;

import app.security.StringDecoder;
import play.music.songs.dl.R;

/**
 * 文件夹适配器
 * A negative count marks the entry that opens the directory browser: it shows its name only.
 */
public class FolderListAdapter extends BaseQuickAdapter<FolderInfo, BaseViewHolder> {

    private String mKeyWordString;

    public FolderListAdapter() {
        super(R.layout.item_folder_list_layout);
    }

    public void setKeyWordString(String searchString) {
        mKeyWordString = searchString;
    }

    @Override
    public void convert(BaseViewHolder helper, FolderInfo item) {
        ItemFolderListLayoutBinding dataBind = DataBindingUtil.bind(helper.itemView);

        // Both layouts are switched on every bind because a recycled row may move between ad and
        // folder.
        if (!item.isADInfo()) {
            dataBind.folderInfoLayout.setVisibility(View.VISIBLE);
            dataBind.folderAdLayout.setVisibility(View.GONE);

            String nameString = item.getName();
            if (!TextUtils.isEmpty(mKeyWordString)) {
                String replaceString = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Pattern.quote makes the keyword match literally, so its regex characters are not
                // treated as operators.
                nameString = nameString.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + Pattern.quote(mKeyWordString), replaceString);
            }
            dataBind.folderNameText.setText(Html.fromHtml(nameString));
            int count = item.getCount();
            // Example: count -1 hides the count, path and more button, while count 0 shows "0"
            // followed by the song_s string.
            if (count < 0) {
                dataBind.numSongsText.setVisibility(View.GONE);
                dataBind.pathText.setVisibility(View.GONE);
                dataBind.moreImage.setVisibility(View.GONE);
            } else {
                String songString = " " + mContext.getResources().getString(R.string.song_s);
                if (count == 1) {
                    songString = " " + mContext.getResources().getString(R.string.song);
                }
                dataBind.numSongsText.setText(count + songString);
                dataBind.pathText.setText(item.getPath());
                // Set back to VISIBLE because a recycled row may have been hidden for a
                // negative-count entry.
                dataBind.numSongsText.setVisibility(View.VISIBLE);
                dataBind.pathText.setVisibility(View.VISIBLE);
                dataBind.moreImage.setVisibility(View.VISIBLE);
            }
            // Registered even when moreImage is GONE; a view that is gone takes no taps, so those
            // rows report no child click.
            helper.addOnClickListener(R.id.moreImage);
        } else {
            // Ad rows register no child click, and their folder views keep whatever they last
            // showed while hidden.
            dataBind.folderInfoLayout.setVisibility(View.GONE);
            dataBind.folderAdLayout.setVisibility(View.VISIBLE);
        }
    }
}
