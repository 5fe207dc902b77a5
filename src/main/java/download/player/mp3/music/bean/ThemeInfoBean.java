/*
 * Describes a theme by short and full name, with selection state, a free flag and an unlock time,
 * and decides through isUnlock whether the theme may be used. isUnlock reads flags from
 * MusicApplication.config on every call, so its answer follows the current config and the clock.
 * equals and hashCode use only the two names.
 */
package download.player.mp3.music.bean;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.constants.Config;

import app.security.StringDecoder;

import java.util.Objects;

public class ThemeInfoBean {
    private String smallName;
    private String originalName;
    private boolean isSelected = false;
    /**
     * @note 主题解锁时间
     */
    private long unlockTime = 0;
    private boolean isFreeTheme = false;

    public ThemeInfoBean(String smallName, String originalName, boolean isFreeTheme) {
        this.smallName = smallName;
        this.originalName = originalName;
        this.isFreeTheme = isFreeTheme;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ThemeInfoBean that = (ThemeInfoBean) o;
        return Objects.equals(smallName, that.smallName) &&
                Objects.equals(originalName, that.originalName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(smallName, originalName);
    }

    public String getOriginalName() {
        return originalName == null ? "" : originalName;
    }

    public String getSmallName() {
        return smallName == null ? "" : smallName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isUnlock() {
        // The checks run in order: a free theme, or any one of showAd, rewardAd or themeAd being
        // off, returns true at once.
        if (isFreeTheme) {
            return true;
        }
        Config config = MusicApplication.config;
        if (!config.showAd) {
            return true;
        }
        if (!config.rewardAd) {
            return true;
        }
        if (!config.themeAd) {
            return true;
        }
        if (config.themeTime) {
            // 定时解锁功能开启
            long current = System.currentTimeMillis();
            // Whole seconds elapsed since unlockTime; when unlockTime is left at 0, this counts
            // from the epoch.
            long time = (current - unlockTime) / 1000;
            // The theme stays unlocked while the elapsed seconds are below period days, and a
            // period of 1 or less counts as 1 day. Example: period 3 gives 3*86400 = 259200
            // seconds, so an unlock 100000 seconds ago passes and one 300000 seconds ago fails.
            return time < (MusicApplication.config.period <= 1 ? 1 : MusicApplication.config.period) * 24 * 60 * 60;
        }
        return true;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSmallName(String smallName) {
        this.smallName = smallName;
    }

    public void setUnlockTime(long time) {
        this.unlockTime = time;
    }


    @Override
    public String toString() {
        // Builds debug text from both names, the selection flag and isUnlock(), joined with label
        // pieces from StringDecoder.decode; because isUnlock runs, the output depends on the
        // config and the current time.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + smallName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + originalName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isSelected +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isUnlock() +
                '}';
    }
}
