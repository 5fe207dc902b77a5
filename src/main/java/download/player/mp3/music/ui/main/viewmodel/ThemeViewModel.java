/*
 * Keeps the theme list and the chosen theme as JSON strings in AppSettings. getThemeListData reads
 * the saved list, or builds and saves a built-in list of twenty-one entries when nothing usable is
 * stored. refreshThemeListThemeData finds one entry in that list, stamps its unlock time, writes
 * the whole list back and records the entry as the selected theme. saveSelectTheme records a
 * choice and its position only for themes reporting isUnlock, then asks the other open
 * BaseActivity screens to reapply their theme.
 */
package download.player.mp3.music.ui.main.viewmodel;

import android.app.Activity;
import android.text.TextUtils;

import download.player.mp3.music.base.BaseActivity;
import download.player.mp3.music.base.BaseViewModel;
import download.player.mp3.music.bean.ThemeInfoBean;
import download.player.mp3.music.bean.ThemeListInfo;
import download.player.mp3.music.ui.main.activity.ThemeActivity;

import app.security.StringDecoder;
import app.analytics.AppSettings;
import app.media.util.JsonUtils;
import app.startup.ActivityStack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ThemeViewModel extends BaseViewModel {


    /**
     * 获取主题列表数据
     */
    public List<ThemeInfoBean> getThemeListData() {
        // The list lives in the setting behind getEmail/setEmail, the same key written at the end
        // of this method and in refreshThemeListData, so every method here reads and writes one
        // shared JSON string.
        String json = AppSettings.getEmail();
        if (!TextUtils.isEmpty(json)) {
            ThemeListInfo bean = JsonUtils.fromJson(json, ThemeListInfo.class);
            if (bean != null) {
                List<ThemeInfoBean> list = bean.getList();
                // A blank string, a failed parse (null bean), or a null or empty list all fall
                // through to the built-in defaults below.
                if (list != null && !list.isEmpty()) {
                    return list;
                }
            }
        }
        // Built-in defaults: the third constructor argument is true for the first two entries only
        // and false for the other nineteen.
        List<ThemeInfoBean> list = new ArrayList<ThemeInfoBean>() {
            {
                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            }
        };
        // Saving the defaults means the next call loads them from storage, so changes made by
        // refreshThemeListThemeData persist instead of being rebuilt each time.
        ThemeListInfo themeListInfo = new ThemeListInfo();
        themeListInfo.setList(list);
        String themeListJson = JsonUtils.toJson(themeListInfo);
        AppSettings.setEmail(themeListJson);
        return list;
    }

    /**
     * Overwrites the whole stored list; if it is later read back as null or empty,
     * getThemeListData replaces it with the defaults.
     */
    public void refreshThemeListData(List<ThemeInfoBean> themeListData) {
        ThemeListInfo themeListInfo = new ThemeListInfo();
        themeListInfo.setList(themeListData);
        String themeListJson = JsonUtils.toJson(themeListInfo);
        AppSettings.setEmail(themeListJson);
    }


    public void refreshThemeListThemeData(ThemeInfoBean selectTheme) {
        // Works on a freshly loaded copy, not the caller's list; the match relies on
        // ThemeInfoBean.equals, and when nothing matches nothing is written.
        List<ThemeInfoBean> themeListData = getThemeListData();
        ThemeInfoBean themeInfoBean = null;
        for (ThemeInfoBean themeListDatum : themeListData) {
            if (themeListDatum.equals(selectTheme)) {
                themeInfoBean = themeListDatum;
                break;
            }
        }
        if (themeInfoBean != null) {
            // The unlock time is the current epoch time in milliseconds; the full list is saved
            // before the entry is recorded as selected.
            themeInfoBean.setUnlockTime(System.currentTimeMillis());
            refreshThemeListData(themeListData);
            saveSelectBean(themeInfoBean);
        }
    }

    /**
     * The selected theme is kept under a separate setting (setUserName) from the list.
     */
    public void saveSelectBean(ThemeInfoBean selectTheme) {
        String json = JsonUtils.toJson(selectTheme);
        AppSettings.setUserName(json);
    }

    /**
     * 选择主题
     */
    public void saveSelectTheme(ThemeActivity activity, ThemeInfoBean themeInfoBean, int position) {
        // Locked themes are ignored with no feedback; for unlocked ones the list position is
        // stored through setLastVersion.
        if (themeInfoBean.isUnlock()) {
            String json = JsonUtils.toJson(themeInfoBean);
            AppSettings.setUserName(json);
            AppSettings.setLastVersion(position);
            applyThemeToOtherActivities(activity);
        }
    }

    public void applyThemeToOtherActivities(ThemeActivity activity) {
        ActivityStack.clear();
        for (Activity openActivity : ActivityStack.getActivities()) {
            // Only BaseActivity screens other than the calling ThemeActivity get setTheme.
            if (openActivity instanceof BaseActivity && openActivity != activity) {
                ((BaseActivity) openActivity).setTheme();
            }
        }
    }

}
