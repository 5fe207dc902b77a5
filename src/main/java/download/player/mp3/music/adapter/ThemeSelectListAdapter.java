/*
 * Shows the themes a user can choose from, with at most one selected at a time. Each row shows a
 * selection marker, a lock mark for themes not yet unlocked, and a preview. The preview is a flat
 * colour for one decoded short name, and otherwise a drawable resource found from the short name
 * and loaded with Glide. setSelectedPosition moves the selection and redraws every row.
 */
package download.player.mp3.music.adapter;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.bumptech.glide.Glide;

import download.player.mp3.music.bean.ThemeInfoBean;
import download.player.mp3.music.databinding.ItemThemeSelectLayoutBinding;

import app.security.StringDecoder;
import app.media.util.AlbumArtHelper;

import java.util.List;

import play.music.songs.dl.R;

/**
 * 主题选择适配器
 */
public class ThemeSelectListAdapter extends BaseQuickAdapter<ThemeInfoBean, BaseViewHolder> {

    public ThemeSelectListAdapter() {
        super(R.layout.item_theme_select_layout);
    }

    /**
     * Clears every flag, then sets the one at position, so a position out of range leaves nothing
     * selected; the whole list is redrawn.
     */
    public void setSelectedPosition(int position) {
        List<ThemeInfoBean> themeInfoBeans = getData();
        for (int i = 0; i < themeInfoBeans.size(); i++) {
            ThemeInfoBean thumbBean = themeInfoBeans.get(i);
            thumbBean.setSelected(false);
            if (i == position) {
                thumbBean.setSelected(true);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, ThemeInfoBean item) {
        ItemThemeSelectLayoutBinding dataBind = DataBindingUtil.bind(helper.itemView);

        // The markers are hidden first on every bind, so a recycled row does not keep another
        // theme's selection.
        dataBind.selectedSideView.setAlpha(0f);
        dataBind.selectedImage.setVisibility(View.GONE);
        if(item.isSelected()){
            dataBind.selectedSideView.setAlpha(1f);
            dataBind.selectedImage.setVisibility(View.VISIBLE);
        }

        // The lock mark is hidden by default and shown only while the theme is not unlocked.
        dataBind.playAdMark.setVisibility(View.GONE);
        if(!item.isUnlock()){
            dataBind.playAdMark.setVisibility(View.VISIBLE);
        }

        String smallName = item.getSmallName();
        // One short name gets a solid colour drawable instead of an image resource.
        if(TextUtils.equals(smallName, StringDecoder.decode(new byte[]{}, new byte[]{}))){
            int color = helper.itemView.getResources().getColor(R.color.color_0C1025);
            ColorDrawable colorDrawable = new ColorDrawable(color);
            dataBind.image.setImageDrawable(colorDrawable);
        }else {
            // The drawable id comes from AlbumArtHelper's mapping of the short name, and Glide
            // loads it into the same preview view.
            int resourceId = AlbumArtHelper.getResourceId(smallName);
            Glide.with(dataBind.image).load(resourceId).into(dataBind.image);
        }

    }

}
