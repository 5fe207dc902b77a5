package app.analytics;

import com.blankj.utilcode.util.SPUtils;

import app.security.StringDecoder;

public class AppSettings {

    public static void setMode(int mode) { SPUtils.getInstance(storeName).put(AppSettings.mode, mode); }

    public static void setIntroEnabled(boolean enabled) { SPUtils.getInstance(storeName).put(introEnabled, enabled); }

    public static void setRated(boolean debugMode) { SPUtils.getInstance(storeName).put(AppSettings.debugMode, debugMode); }

    public static void setVibrate(boolean vibrate) { SPUtils.getInstance(storeName).put(AppSettings.vibrate, vibrate); }

    public static void setSyncOn(boolean syncOn) { SPUtils.getInstance(storeName).put(AppSettings.syncOn, syncOn); }

    public static void setDownloadRatingCount(int batchSize) { SPUtils.getInstance(storeName).put(AppSettings.batchSize, batchSize); }

    public static void setWifiOnly(boolean wifiOnly) { SPUtils.getInstance(storeName).put(AppSettings.wifiOnly, wifiOnly); }

    public static void setRatingCount(int retryCount) { SPUtils.getInstance(storeName).put(AppSettings.retryCount, retryCount); }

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

    public static void setLastRatingTime(long timestamp) { SPUtils.getInstance(storeName).put(AppSettings.timestamp, timestamp); }

    public static void setOpenFlag(boolean openFlag) { SPUtils.getInstance(storeName).put(AppSettings.openFlag, openFlag); }

    public static void setOffsetY(int offsetY) { SPUtils.getInstance(storeName).put(AppSettings.offsetY, offsetY); }

    public static void setClosedFlag(boolean closedFlag) { SPUtils.getInstance(storeName).put(AppSettings.closedFlag, closedFlag); }

    public static String getUserName() { return SPUtils.getInstance(AppSettings.storeName).getString(userName); }

    public static String getEmail() { return SPUtils.getInstance(AppSettings.storeName).getString(email); }

    public static int getWidthPx() { return SPUtils.getInstance(AppSettings.storeName).getInt(widthPx, 0); }

    public static int getHeightPx() { return SPUtils.getInstance(AppSettings.storeName).getInt(heightPx, 0); }

    public static int getScanCount() { return SPUtils.getInstance(AppSettings.storeName).getInt(scanCount); }

    public static String getToken() { return SPUtils.getInstance(AppSettings.storeName).getString(token, StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public static long getLastRatingTime() { return SPUtils.getInstance(AppSettings.storeName).getLong(timestamp); }

    public static boolean getOpenFlag() { return SPUtils.getInstance(AppSettings.storeName).getBoolean(openFlag, true); }

    public static boolean getClosedFlag() { return SPUtils.getInstance(AppSettings.storeName).getBoolean(closedFlag, true); }

    public static int getMode() { return SPUtils.getInstance(AppSettings.storeName).getInt(mode); }

    public static int getOffsetY() { return SPUtils.getInstance(AppSettings.storeName).getInt(offsetY); }

    public static boolean isRated() { return SPUtils.getInstance(AppSettings.storeName).getBoolean(debugMode, false); }

    public static boolean getVibrate() { return SPUtils.getInstance(AppSettings.storeName).getBoolean(vibrate, true); }

    public static int getDownloadRatingCount() { return SPUtils.getInstance(AppSettings.storeName).getInt(batchSize, 0); }

    public static int getRatingCount() { return SPUtils.getInstance(AppSettings.storeName).getInt(retryCount, 0); }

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

    public static final String debugMode = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String timestamp = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String retryCount = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String batchSize = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String scanCount = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String widthPx = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String heightPx = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String openFlag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String closedFlag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String vibrate = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String soundOn = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String offsetY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String mode = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String token = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String email = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String syncOn = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String wifiOnly = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final AppSettings instance = new AppSettings();
}
