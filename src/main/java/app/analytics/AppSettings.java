package app.analytics;

import com.blankj.utilcode.util.SPUtils;

import app.security.StringDecoder;

public class AppSettings {

    public static void setShuffleMode(int shuffleMode) { SPUtils.getInstance(storeName).put(AppSettings.shuffleMode, shuffleMode); }

    public static void setIntroEnabled(boolean enabled) { SPUtils.getInstance(storeName).put(introEnabled, enabled); }

    public static void setRated(boolean rated) { SPUtils.getInstance(storeName).put(AppSettings.rated, rated); }

    public static void setVibrate(boolean vibrate) { SPUtils.getInstance(storeName).put(AppSettings.vibrate, vibrate); }

    public static void setSyncOn(boolean syncOn) { SPUtils.getInstance(storeName).put(AppSettings.syncOn, syncOn); }

    public static void setDownloadRatingCount(int downloadRatingCount) { SPUtils.getInstance(storeName).put(AppSettings.downloadRatingCount, downloadRatingCount); }

    public static void setWifiOnly(boolean wifiOnly) { SPUtils.getInstance(storeName).put(AppSettings.wifiOnly, wifiOnly); }

    public static void setRatingCount(int ratingCount) { SPUtils.getInstance(storeName).put(AppSettings.ratingCount, ratingCount); }

    public static void setSoundOn(boolean soundOn) { SPUtils.getInstance(storeName).put(AppSettings.soundOn, soundOn); }

    public static void setUserName(String userName) { SPUtils.getInstance(storeName).put(AppSettings.userName, userName); }

    public static void setEmail(String email) { SPUtils.getInstance(storeName).put(AppSettings.email, email); }

    public static void setLastVersion(int lastVersion) { SPUtils.getInstance(storeName).put(AppSettings.lastVersion, lastVersion); }

    public static void setSize(int widthPx, int heightPx) {
        SPUtils.getInstance(storeName).put(AppSettings.widthPx, widthPx);
        SPUtils.getInstance(storeName).put(AppSettings.heightPx, heightPx);
    }

    public static void setScanCount(int scanCount) { SPUtils.getInstance(storeName).put(AppSettings.scanCount, scanCount); }

    public static void setToken(String token) { SPUtils.getInstance(storeName).put(AppSettings.token, token); }

    public static void setLastRatingTime(long lastRatingTime) { SPUtils.getInstance(storeName).put(AppSettings.lastRatingTime, lastRatingTime); }

    public static void setOpenFlag(boolean openFlag) { SPUtils.getInstance(storeName).put(AppSettings.openFlag, openFlag); }

    public static void setLoopMode(int loopMode) { SPUtils.getInstance(storeName).put(AppSettings.loopMode, loopMode); }

    public static void setClosedFlag(boolean closedFlag) { SPUtils.getInstance(storeName).put(AppSettings.closedFlag, closedFlag); }

    public static String getUserName() { return SPUtils.getInstance(AppSettings.storeName).getString(userName); }

    public static String getEmail() { return SPUtils.getInstance(AppSettings.storeName).getString(email); }

    public static int getWidthPx() { return SPUtils.getInstance(AppSettings.storeName).getInt(widthPx, 0); }

    public static int getHeightPx() { return SPUtils.getInstance(AppSettings.storeName).getInt(heightPx, 0); }

    public static int getScanCount() { return SPUtils.getInstance(AppSettings.storeName).getInt(scanCount); }

    public static String getToken() { return SPUtils.getInstance(AppSettings.storeName).getString(token, StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public static long getLastRatingTime() { return SPUtils.getInstance(AppSettings.storeName).getLong(lastRatingTime); }

    public static boolean getOpenFlag() { return SPUtils.getInstance(AppSettings.storeName).getBoolean(openFlag, true); }

    public static boolean getClosedFlag() { return SPUtils.getInstance(AppSettings.storeName).getBoolean(closedFlag, true); }

    public static int getShuffleMode() { return SPUtils.getInstance(AppSettings.storeName).getInt(shuffleMode); }

    public static int getLoopMode() { return SPUtils.getInstance(AppSettings.storeName).getInt(loopMode); }

    public static boolean isRated() { return SPUtils.getInstance(AppSettings.storeName).getBoolean(rated, false); }

    public static boolean getVibrate() { return SPUtils.getInstance(AppSettings.storeName).getBoolean(vibrate, true); }

    public static int getDownloadRatingCount() { return SPUtils.getInstance(AppSettings.storeName).getInt(downloadRatingCount, 0); }

    public static int getRatingCount() { return SPUtils.getInstance(AppSettings.storeName).getInt(ratingCount, 0); }

    public static boolean getSoundOn() { return SPUtils.getInstance(AppSettings.storeName).getBoolean(soundOn, true); }

    public static int getLastVersion() { return SPUtils.getInstance(AppSettings.storeName).getInt(lastVersion, -1); }

    public static boolean getIntroEnabled() { return SPUtils.getInstance(AppSettings.storeName).getBoolean(introEnabled, false); }

    public static boolean getSyncOn() { return SPUtils.getInstance(AppSettings.storeName).getBoolean(syncOn, true); }

    // Name of the preference store; the remaining strings are its keys.
    public static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String introEnabled = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String spareKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String userName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String lastVersion = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String rated = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String lastRatingTime = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String ratingCount = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String downloadRatingCount = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String scanCount = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String widthPx = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String heightPx = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String openFlag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String closedFlag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String vibrate = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String soundOn = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String loopMode = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String shuffleMode = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String token = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String email = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String syncOn = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String wifiOnly = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final AppSettings instance = new AppSettings();
}
