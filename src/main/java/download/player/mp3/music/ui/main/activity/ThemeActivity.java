/*
 * Theme picker that previews the saved theme and offers a horizontal list of themes from
 * ThemeViewModel. initView restores the saved ThemeInfoBean from AppSettings (or a built-in
 * default) and highlights the saved index. Each list click previews that theme, saves it through
 * saveSelectTheme, and shows a reward ad. Locked themes show an unlock button that runs a rewarded
 * task and then useTheme. tempThemeInfoBean, mPosition and isSelectedTheme carry the current
 * choice into useTheme, into the rating check on back, and into applying the theme on destroy.
 */
package download.player.mp3.music.ui.main.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import download.player.mp3.music.adapter.ThemeSelectListAdapter;
import download.player.mp3.music.base.BaseActivity;
import download.player.mp3.music.bean.ThemeInfoBean;
import download.player.mp3.music.databinding.ActivityThemeBinding;
import download.player.mp3.music.dialog.RatingDialog;
import download.player.mp3.music.ui.main.viewmodel.ThemeViewModel;
import download.player.mp3.music.widget.ListItemDecoration;

import app.security.StringDecoder;
import app.analytics.AppSettings;
import app.ads.AdManager;
import app.ads.AdLoadingDialogAlt;
import app.ads.RewardedAdController;
import app.media.util.AlbumArtHelper;
import app.media.util.JsonUtils;

import java.util.List;

import play.music.songs.dl.R;

public class ThemeActivity extends BaseActivity<ActivityThemeBinding, ThemeViewModel> implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Theme being previewed: the parsed stored bean after initView, or the adapter's own item
     * after a click.
     */
    private ThemeInfoBean tempThemeInfoBean;
    /**
     * Becomes true after the first list click and stays true; it gates both the rating dialog and
     * applyThemeToOtherActivities.
     */
    private boolean isSelectedTheme = false;
    private ThemeSelectListAdapter themeSelectListAdapter;
    /**
     * Remains 0 until a click, so unlocking the initially shown theme saves it at position 0.
     */
    private int mPosition = 0;

    private void loadAd() {
        AdManager.getInstance().showRewardAd(this);
    }

    private boolean showScoreDialog() {
        return RatingDialog.showRatingDialog(getSupportFragmentManager());
    }

    /**
     * setUnlockTime changes the list item itself only when tempThemeInfoBean came from
     * onItemClick; the bean from initView is a separate parsed copy. Any exception skips the
     * remaining steps, including the toast.
     */
    private void useTheme() {
        try {
            mBinding.unlockBtn.setVisibility(View.GONE);
            tempThemeInfoBean.setUnlockTime(System.currentTimeMillis());
            themeSelectListAdapter.notifyDataSetChanged();

            List<ThemeInfoBean> data = themeSelectListAdapter.getData();
            mViewModel.refreshThemeListData(data);
            mViewModel.saveSelectTheme(this, tempThemeInfoBean, mPosition);
            toast(getResources().getString(R.string.theme_used));
        } catch (Exception e) {
        }

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        String json = AppSettings.getUserName();
        // fromJson can yield null, in which case a default bean that is already unlocked is used.
        ThemeInfoBean themeInfo = JsonUtils.fromJson(json, ThemeInfoBean.class);

        if (themeInfo == null) {
            themeInfo = new ThemeInfoBean(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {86, 124}),
                    true);
        }
        tempThemeInfoBean = themeInfo;
        // Hidden first and then shown again only for a locked theme, so the button matches the
        // current bean.
        mBinding.unlockBtn.setVisibility(View.GONE);
        if (!themeInfo.isUnlock()) {
            mBinding.unlockBtn.setVisibility(View.VISIBLE);
        }
        // When the small name equals this decoded value, a flat colour replaces the image preview.
        if (TextUtils.equals(themeInfo.getSmallName(), StringDecoder.decode(new byte[] {-89, -75}, new byte[] {}))) {
            ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.color_0C1025));
            mBinding.themeImage.setImageDrawable(colorDrawable);
        } else {
            int resId = AlbumArtHelper.getResourceId(themeInfo.getOriginalName());
            Glide.with(mBinding.themeImage).load(resId).into(mBinding.themeImage);
        }
        themeSelectListAdapter = new ThemeSelectListAdapter();
        List<ThemeInfoBean> themeInfoBeans = mViewModel.getThemeListData();

        themeSelectListAdapter.addData(themeInfoBeans);

        themeSelectListAdapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Adds the decoration only once, sized by the list's item count, so calling initView again
        // does not stack spacing.
        if (mBinding.themeList.getItemDecorationCount() == 0) {
            ListItemDecoration decoration = new ListItemDecoration(ListItemDecoration.Type.LINEAR, themeInfoBeans.size());
            decoration.setDirection(LinearLayoutManager.HORIZONTAL);
            mBinding.themeList.addItemDecoration(decoration);
        }
        mBinding.themeList.setLayoutManager(layoutManager);
        themeSelectListAdapter.bindToRecyclerView(mBinding.themeList);
        // The stored value serves as the selected index, with -1 meaning none. For example, a
        // saved 3 scrolls to 2 and highlights 3, so the choice is not pinned to the left edge,
        // while a saved 0 scrolls to 0.
        int lastVersion = AppSettings.getLastVersion();
        if (lastVersion != -1) {
            if (lastVersion > 0) {
                mBinding.themeList.scrollToPosition(lastVersion - 1);
            } else {
                mBinding.themeList.scrollToPosition(lastVersion);
            }
            themeSelectListAdapter.setSelectedPosition(lastVersion);
        } else {
            themeSelectListAdapter.setSelectedPosition(0);
        }

        // Sending the top-bar back button through onBackPressed applies the rating check here too.
        mBinding.topBar.setOnLeftClickListener(v -> onBackPressed());

        // Right-to-left locale uses the mirrored back icon
        if (TextUtils.equals(getResources().getConfiguration().locale.getLanguage(), StringDecoder.decode(new byte[] {-60, -24}, new byte[] {}))) {
            mBinding.topBar.getIvLeft().setImageResource(R.drawable.return_right);
        }

        mBinding.unlockBtn.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // After a selection, leaving happens only when showScoreDialog returns true; otherwise the
        // screen stays open.
        if (isSelectedTheme) {
            if (!showScoreDialog()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public int getLayoutRes() {

        return R.layout.activity_theme;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.unlock_btn) {
            // Both the failure and the dismissal callbacks call useTheme, so the theme is unlocked
            // whether or not an ad was shown; failure also shows a toast.
            if (tempThemeInfoBean != null) {
                //Reward
                RewardedAdController.getInstance().showRewardedTask(this, new AdLoadingDialogAlt.Callback2() {
                    @Override
                    public void onFailed() {
                        toast(getResources().getString(R.string.no_ads));
                        useTheme();
                    }

                    @Override
                    public void onDismissed() {
                        useTheme();
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The theme is applied elsewhere only when a selection was made and the current bean is
        // unlocked, while showBackAd runs on every destroy.
        if (isSelectedTheme && tempThemeInfoBean != null) {
            if (tempThemeInfoBean.isUnlock()) {
                mViewModel.applyThemeToOtherActivities(this);
            }
        }
        AdManager.getInstance().showBackAd();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This is a reference into the adapter data, so later changes from useTheme show in the
        // list.
        ThemeInfoBean themeInfoBean = (ThemeInfoBean) adapter.getItem(position);
        tempThemeInfoBean = themeInfoBean;
        mPosition = position;
        mBinding.unlockBtn.setVisibility(View.GONE);
        if (!themeInfoBean.isUnlock()) {
            mBinding.unlockBtn.setVisibility(View.VISIBLE);
        }
        String smallName = themeInfoBean.getSmallName();
        String originalName = themeInfoBean.getOriginalName();
        // This check compares against a different decoded value than the one used in initView.
        if (TextUtils.equals(smallName, StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.color_0C1025));
            mBinding.themeImage.setImageDrawable(colorDrawable);
        } else {
            int resId = AlbumArtHelper.getResourceId(originalName);
            // Loading into a CustomTarget sets the drawable only once it is ready, and
            // onLoadCleared leaves the last image in place.
            Glide.with(this).load(resId).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    mBinding.themeImage.setImageDrawable(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }
        themeSelectListAdapter.setSelectedPosition(position);
        isSelectedTheme = true;
        // The selection is saved even when the theme is locked, and every click also triggers a
        // reward ad through loadAd.
        mViewModel.saveSelectTheme(this, themeInfoBean, position);
        loadAd();
    }
}
