/*
 * Stores app preferences through static setters and getters over one SPUtils store, whose name and
 * every key are strings produced by StringDecoder when this class is first initialized. Each
 * setter writes one typed value under its key, and the matching getter reads it back with the same
 * typed accessor, falling back to a default when nothing was stored. Keep the types paired,
 * because a SharedPreferences value written as one type cannot be read as another. No instance
 * state is involved: every call fetches the store again by name.
 */
package app.analytics;

import com.blankj.utilcode.util.SPUtils;

import app.security.StringDecoder;

public class AppSettings {

    /**
     * Shuffle and loop modes are written as plain ints, and their getters pass no default, so an
     * unset mode reads back as SPUtils' own getInt default.
     */
    public static void setShuffleMode(int shuffleMode) { SPUtils.getInstance(storeName).put(AppSettings.shuffleMode, shuffleMode); }

    public static void setEqualizerEnabled(boolean equalizerEnabled) { SPUtils.getInstance(storeName).put(AppSettings.equalizerEnabled, equalizerEnabled); }

    public static void setRated(boolean rated) { SPUtils.getInstance(storeName).put(AppSettings.rated, rated); }

    public static void setRingtoneRedPoint(boolean ringtoneRedPoint) { SPUtils.getInstance(storeName).put(AppSettings.ringtoneRedPoint, ringtoneRedPoint); }

    public static void setDownloadBubble(boolean downloadBubble) { SPUtils.getInstance(storeName).put(AppSettings.downloadBubble, downloadBubble); }

    /**
     * The two rating counters are separate keys, and both read back as 0 until first written.
     */
    public static void setDownloadRatingCount(int downloadRatingCount) { SPUtils.getInstance(storeName).put(AppSettings.downloadRatingCount, downloadRatingCount); }

    public static void setWifiOnly(boolean wifiOnly) { SPUtils.getInstance(storeName).put(AppSettings.wifiOnly, wifiOnly); }

    public static void setRatingCount(int ratingCount) { SPUtils.getInstance(storeName).put(AppSettings.ratingCount, ratingCount); }

    public static void setSleepTimerRedPoint(boolean sleepTimerRedPoint) { SPUtils.getInstance(storeName).put(AppSettings.sleepTimerRedPoint, sleepTimerRedPoint); }

    public static void setUserName(String userName) { SPUtils.getInstance(storeName).put(AppSettings.userName, userName); }

    public static void setEmail(String email) { SPUtils.getInstance(storeName).put(AppSettings.email, email); }

    public static void setLastVersion(int lastVersion) { SPUtils.getInstance(storeName).put(AppSettings.lastVersion, lastVersion); }

    /**
     * Hour and minute go under two keys as two puts. For example, setSleepTime(23, 45) makes
     * getSleepHour return 23 and getSleepMinute return 45, while a pair never written reads as 0
     * and 0.
     */
    public static void setSleepTime(int sleepHour, int sleepMinute) {
        SPUtils.getInstance(storeName).put(AppSettings.sleepHour, sleepHour);
        SPUtils.getInstance(storeName).put(AppSettings.sleepMinute, sleepMinute);
    }

    public static void setPresetPosition(int presetPosition) { SPUtils.getInstance(storeName).put(AppSettings.presetPosition, presetPosition); }

    public static void setLanguage(String language) { SPUtils.getInstance(storeName).put(AppSettings.language, language); }

    /**
     * Written as a long, so it must be read with getLong, as getLastRatingTime does.
     */
    public static void setLastRatingTime(long lastRatingTime) { SPUtils.getInstance(storeName).put(AppSettings.lastRatingTime, lastRatingTime); }

    public static void setMoreRedPoint(boolean moreRedPoint) { SPUtils.getInstance(storeName).put(AppSettings.moreRedPoint, moreRedPoint); }

    public static void setLoopMode(int loopMode) { SPUtils.getInstance(storeName).put(AppSettings.loopMode, loopMode); }

    public static void setMusicInfoRedPoint(boolean musicInfoRedPoint) { SPUtils.getInstance(storeName).put(AppSettings.musicInfoRedPoint, musicInfoRedPoint); }

    /**
     * Both string getters pass no default, so a missing user name or email comes back as whatever
     * SPUtils returns for an absent string.
     */
    public static String getUserName() { return SPUtils.getInstance(AppSettings.storeName).getString(userName); }

    public static String getEmail() { return SPUtils.getInstance(AppSettings.storeName).getString(email); }

    public static int getSleepHour() { return SPUtils.getInstance(AppSettings.storeName).getInt(sleepHour, 0); }

    public static int getSleepMinute() { return SPUtils.getInstance(AppSettings.storeName).getInt(sleepMinute, 0); }

    /**
     * Unlike the sleep getters, no default is passed here, so an unset preset position is SPUtils'
     * own getInt default rather than 0.
     */
    public static int getPresetPosition() { return SPUtils.getInstance(AppSettings.storeName).getInt(presetPosition); }

    /**
     * The fallback language is produced by StringDecoder on every call where no language is
     * stored, not once at class initialization.
     */
    public static String getLanguage() { return SPUtils.getInstance(AppSettings.storeName).getString(language, StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public static long getLastRatingTime() { return SPUtils.getInstance(AppSettings.storeName).getLong(lastRatingTime); }

    /**
     * Red-point flags default to true, so each one reads as set until its setter writes false.
     */
    public static boolean getMoreRedPoint() { return SPUtils.getInstance(AppSettings.storeName).getBoolean(moreRedPoint, true); }

    public static boolean getMusicInfoRedPoint() { return SPUtils.getInstance(AppSettings.storeName).getBoolean(musicInfoRedPoint, true); }

    public static int getShuffleMode() { return SPUtils.getInstance(AppSettings.storeName).getInt(shuffleMode); }

    public static int getLoopMode() { return SPUtils.getInstance(AppSettings.storeName).getInt(loopMode); }

    /**
     * Defaults to false, so the app counts as unrated until setRated(true) is called.
     */
    public static boolean isRated() { return SPUtils.getInstance(AppSettings.storeName).getBoolean(rated, false); }

    public static boolean getRingtoneRedPoint() { return SPUtils.getInstance(AppSettings.storeName).getBoolean(ringtoneRedPoint, true); }

    public static int getDownloadRatingCount() { return SPUtils.getInstance(AppSettings.storeName).getInt(downloadRatingCount, 0); }

    public static int getRatingCount() { return SPUtils.getInstance(AppSettings.storeName).getInt(ratingCount, 0); }

    public static boolean getSleepTimerRedPoint() { return SPUtils.getInstance(AppSettings.storeName).getBoolean(sleepTimerRedPoint, true); }

    /**
     * The -1 default lets callers tell a never-stored version apart from any stored non-negative
     * one.
     */
    public static int getLastVersion() { return SPUtils.getInstance(AppSettings.storeName).getInt(lastVersion, -1); }

    public static boolean getEqualizerEnabled() { return SPUtils.getInstance(AppSettings.storeName).getBoolean(equalizerEnabled, false); }

    public static boolean getDownloadBubble() { return SPUtils.getInstance(AppSettings.storeName).getBoolean(downloadBubble, true); }

    // Name of the preference store; the remaining strings are its keys.
    public static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Static fields are initialized in declaration order, so storeName and each key are decoded
     * once before any accessor can use them.
     */
    public static final String equalizerEnabled = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String spareKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String userName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String lastVersion = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String rated = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String lastRatingTime = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String ratingCount = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String downloadRatingCount = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String presetPosition = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String sleepHour = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String sleepMinute = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String moreRedPoint = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String musicInfoRedPoint = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String ringtoneRedPoint = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String sleepTimerRedPoint = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String loopMode = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String shuffleMode = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String language = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String email = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String downloadBubble = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String wifiOnly = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created after every key field, so the keys are already set when this instance exists; it
     * holds no state of its own.
     */
    public static final AppSettings instance = new AppSettings();
}
