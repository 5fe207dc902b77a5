/*
 * Binds the language list, showing each language's name and a tick for the selected one.
 */
package download.player.mp3.music.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import download.player.mp3.music.bean.LanguageBean;
import download.player.mp3.music.databinding.ItemLanguageSupportListLayoutBinding;

import play.music.songs.dl.R;

/**
 * 语言列表适配器，选中的语言带勾
 */
public class LanguageSupportListAdapter extends BaseQuickAdapter<LanguageBean, BaseViewHolder> {

    public LanguageSupportListAdapter() {
        super(R.layout.item_language_support_list_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, LanguageBean item) {
        ItemLanguageSupportListLayoutBinding dataBind = DataBindingUtil.bind(helper.itemView);

        dataBind.languageNameText.setText(item.getLanguageName());
        // INVISIBLE keeps the tick's space, so names stay aligned. Both states are set on every
        // bind because rows are recycled.
        dataBind.selectedImage.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }
}
