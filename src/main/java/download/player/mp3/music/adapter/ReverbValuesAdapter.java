/*
 * Lists reverb presets, with at most one selected at a time. setSelected flags the entry at the
 * given position, redraws every row and saves the position through AppSettings. convert paints
 * each card and its text in default colours, then overrides them with the selected colours when
 * that entry's flag is set.
 */
package download.player.mp3.music.adapter;

import android.graphics.Color;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import download.player.mp3.music.bean.ReverbValuesBean;
import download.player.mp3.music.databinding.ItemReverbValueListLayoutBinding;

import app.security.StringDecoder;
import app.analytics.AppSettings;

import java.util.List;

import play.music.songs.dl.R;

public class ReverbValuesAdapter extends BaseQuickAdapter<ReverbValuesBean, BaseViewHolder> {

    public ReverbValuesAdapter() {
        super(R.layout.item_reverb_value_list_layout);
    }

    /**
     * Every flag is cleared before one is set, so at most one preset stays selected. A position of
     * -1, or one past the end, leaves all entries unselected but is still saved.
     */
    public void setSelected(int position) {
        List<ReverbValuesBean> reverbValuesBeans = getData();
        for (int i = 0; i < reverbValuesBeans.size(); i++) {
            ReverbValuesBean reverbValuesBean = reverbValuesBeans.get(i);
            reverbValuesBean.setSelected(false);
            if (i == position) {
                reverbValuesBean.setSelected(true);
            }
        }
        notifyDataSetChanged();
        AppSettings.setPresetPosition(position);
    }

    @Override
    public void convert(BaseViewHolder helper, ReverbValuesBean item) {
        ItemReverbValueListLayoutBinding dataBind = DataBindingUtil.bind(helper.itemView);
        dataBind.itemNameText.setText(item.getReverbValue());
        // The default colours are applied on every bind, so a recycled row that was selected does
        // not keep its highlight.
        dataBind.itemCard.setCardBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        dataBind.itemNameText.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));

        if (item.isSelected()) {
            dataBind.itemCard.setCardBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            dataBind.itemNameText.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
}
