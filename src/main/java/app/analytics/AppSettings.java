package app.analytics;

import lib.storage.PrefStore;

import app.security.StringDecoder;

public class AppSettings {

    public static void setMode(int mode) { PrefStore.getInstance(storeName).putInt(AppSettings.mode, mode); }

    public static void setIntroEnabled(boolean enabled) { PrefStore.getInstance(storeName).putBoolean(introEnabled, enabled); }

    public static void setDebugMode(boolean debugMode) { PrefStore.getInstance(storeName).putBoolean(AppSettings.debugMode, debugMode); }

    public static void setVibrate(boolean vibrate) { PrefStore.getInstance(storeName).putBoolean(AppSettings.vibrate, vibrate); }

    public static void setSyncOn(boolean syncOn) { PrefStore.getInstance(storeName).putBoolean(AppSettings.syncOn, syncOn); }

    public static void setBatchSize(int batchSize) { PrefStore.getInstance(storeName).putInt(AppSettings.batchSize, batchSize); }

    public static void setWifiOnly(boolean wifiOnly) { PrefStore.getInstance(storeName).putBoolean(AppSettings.wifiOnly, wifiOnly); }

    public static void setRetryCount(int retryCount) { PrefStore.getInstance(storeName).putInt(AppSettings.retryCount, retryCount); }

    public static void setSoundOn(boolean soundOn) { PrefStore.getInstance(storeName).putBoolean(AppSettings.soundOn, soundOn); }

    public static void setUserName(String userName) { PrefStore.getInstance(storeName).putString(AppSettings.userName, userName); }

    public static void setEmail(String email) { PrefStore.getInstance(storeName).putString(AppSettings.email, email); }

    public static void setLastVersion(int lastVersion) { PrefStore.getInstance(storeName).putInt(AppSettings.lastVersion, lastVersion); }

    public static void setSize(int widthPx, int heightPx) {
        PrefStore.getInstance(storeName).putInt(AppSettings.widthPx, widthPx);
        PrefStore.getInstance(storeName).putInt(AppSettings.heightPx, heightPx);
    }

    public static void setScanCount(int scanCount) { PrefStore.getInstance(storeName).putInt(AppSettings.scanCount, scanCount); }

    public static void setToken(String token) { PrefStore.getInstance(storeName).putString(AppSettings.token, token); }

    public static void setTimestamp(long timestamp) { PrefStore.getInstance(storeName).putLong(AppSettings.timestamp, timestamp); }

    public static void setOpenFlag(boolean openFlag) { PrefStore.getInstance(storeName).putBoolean(AppSettings.openFlag, openFlag); }

    public static void setOffsetY(int offsetY) { PrefStore.getInstance(storeName).putInt(AppSettings.offsetY, offsetY); }

    public static void setClosedFlag(boolean closedFlag) { PrefStore.getInstance(storeName).putBoolean(AppSettings.closedFlag, closedFlag); }

    public static String getUserName() { return PrefStore.getInstance(AppSettings.storeName).getString(userName); }

    public static String getEmail() { return PrefStore.getInstance(AppSettings.storeName).getString(email); }

    public static int getWidthPx() { return PrefStore.getInstance(AppSettings.storeName).getInt(widthPx, 0); }

    public static int getHeightPx() { return PrefStore.getInstance(AppSettings.storeName).getInt(heightPx, 0); }

    public static int getScanCount() { return PrefStore.getInstance(AppSettings.storeName).getInt(scanCount); }

    public static String getToken() { return PrefStore.getInstance(AppSettings.storeName).getString(token, StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public static long getTimestamp() { return PrefStore.getInstance(AppSettings.storeName).getLong(timestamp); }

    public static boolean getOpenFlag() { return PrefStore.getInstance(AppSettings.storeName).getBoolean(openFlag, true); }

    public static boolean getClosedFlag() { return PrefStore.getInstance(AppSettings.storeName).getBoolean(closedFlag, true); }

    public static int getMode() { return PrefStore.getInstance(AppSettings.storeName).getInt(mode); }

    public static int getOffsetY() { return PrefStore.getInstance(AppSettings.storeName).getInt(offsetY); }

    public static boolean getDebugMode() { return PrefStore.getInstance(AppSettings.storeName).getBoolean(debugMode, false); }

    public static boolean getVibrate() { return PrefStore.getInstance(AppSettings.storeName).getBoolean(vibrate, true); }

    public static int getBatchSize() { return PrefStore.getInstance(AppSettings.storeName).getInt(batchSize, 0); }

    public static int getRetryCount() { return PrefStore.getInstance(AppSettings.storeName).getInt(retryCount, 0); }

    public static boolean getSoundOn() { return PrefStore.getInstance(AppSettings.storeName).getBoolean(soundOn, true); }

    public static int getLastVersion() { return PrefStore.getInstance(AppSettings.storeName).getInt(lastVersion, -1); }

    public static boolean getIntroEnabled() { return PrefStore.getInstance(AppSettings.storeName).getBoolean(introEnabled, false); }

    public static boolean getSyncOn() { return PrefStore.getInstance(AppSettings.storeName).getBoolean(syncOn, true); }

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
