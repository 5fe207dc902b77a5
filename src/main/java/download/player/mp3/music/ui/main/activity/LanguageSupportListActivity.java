/*
 * Lists the supported languages and pre-selects the one matching the device language, or a
 * fallback. A tap selects a row. The top bar's right button then applies that locale, stores its
 * name and starts MainActivity with clear flags. Selection flags live on the shared LanguageBean
 * objects in AppConfig.languages, so initView and onItemClick both clear every flag before marking
 * one.
 */
package download.player.mp3.music.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import download.player.mp3.music.adapter.LanguageSupportListAdapter;
import download.player.mp3.music.base.BaseActivity;
import download.player.mp3.music.base.BaseViewModel;
import download.player.mp3.music.bean.LanguageBean;
import download.player.mp3.music.databinding.ActivityLanguageSupportListLayoutBinding;

import app.security.StringDecoder;
import app.config.AppConfig;
import app.analytics.AppSettings;
import app.analytics.LocaleSwitcher;

import java.util.List;

import play.music.songs.dl.R;

public class LanguageSupportListActivity extends BaseActivity<ActivityLanguageSupportListLayoutBinding, BaseViewModel> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Set only by a row tap. Until then the confirm button does nothing, even though a row is
     * shown as selected.
     */
    private LanguageBean mLanguageBean;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_language_support_list_layout;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The list is static and shared, so flags left from an earlier visit must be cleared
        // first.
        for(LanguageBean languageBean:AppConfig.languages){
            languageBean.setSelected(false);
        }
        String language = getResources().getConfiguration().locale.getLanguage();
        // Fall back to a default language when the system one is not in the supported set
        if (!(TextUtils.equals(language,StringDecoder.decode(new byte[]{}, new byte[]{}))
                ||TextUtils.equals(language,StringDecoder.decode(new byte[]{-64, 113}, new byte[]{-91, 2}))
                ||TextUtils.equals(language,StringDecoder.decode(new byte[]{-46, 111}, new byte[]{-69, 1}))
                ||TextUtils.equals(language,StringDecoder.decode(new byte[]{}, new byte[]{}))
                ||TextUtils.equals(language,StringDecoder.decode(new byte[]{}, new byte[]{-115, -76})))){
            // Any device language outside the checked set is replaced by this value before
            // matching.
            language = StringDecoder.decode(new byte[]{48, 113}, new byte[]{});
        }

        // Only the first bean whose locale language matches is selected; the loop breaks there.
        for(LanguageBean languageBean:AppConfig.languages){
            if(TextUtils.equals(language,languageBean.getLocaleCode().getLanguage())){
                languageBean.setSelected(true);
                break;
            }
        }
        BaseQuickAdapter<LanguageBean, BaseViewHolder> baseQuickAdapter = new LanguageSupportListAdapter();
        mBinding.list.setLayoutManager(new LinearLayoutManager(this));
        mBinding.list.setAdapter(baseQuickAdapter);
        // The adapter is given the shared list, so flags set later in onItemClick land on the same
        // beans.
        baseQuickAdapter.setNewData(AppConfig.languages);
        baseQuickAdapter.setOnItemClickListener(this);

        mBinding.topBar.getTvRight().setOnClickListener(v -> {
            if (mLanguageBean != null) {
                // The locale is applied and the name saved before MainActivity starts, so the new
                // screen is created under the chosen language.
                LocaleSwitcher.getInstance().setLocale(LanguageSupportListActivity.this, mLanguageBean.getLocaleCode());
                Intent intent = new Intent(getBaseContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                AppSettings.setLanguage(mLanguageBean.getLanguageName());
                startActivity(intent);
            }
        });

        // Mirrored back arrow for this locale
        if (TextUtils.equals(language, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            mBinding.topBar.getIvLeft().setImageResource(R.drawable.return_right);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clearing every row before marking the tapped one keeps exactly one selection;
        // notifyDataSetChanged then redraws all rows.
        for(LanguageBean languageBean:(List<LanguageBean>) adapter.getData()){
            languageBean.setSelected(false);
        }
        LanguageBean languageBean= (LanguageBean) adapter.getItem(position);
        languageBean.setSelected(true);
        adapter.notifyDataSetChanged();
        mLanguageBean =languageBean;
    }
}
