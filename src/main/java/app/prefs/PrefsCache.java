/*
 * Process-wide string cache in SharedPreferences, created lazily through the holder class on the
 * first getInstance call. Until init sets prefs, put does nothing and get returns an empty string.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.security.StringDecoder;

/**
 * 数据缓存
 */
public class PrefsCache {

  public SharedPreferences prefs;

  public PrefsCache() {}

  public static PrefsCache getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public void put(String key, String value) {
    if (null == prefs) {
      return;
    }
    // commit writes synchronously, so the caller blocks until the value is stored.
    prefs.edit().putString(key, value).commit();
  }

  public String get(String key) {
    if (null == prefs) {
      return "";
    }
    return prefs.getString(key, "");
  }

  public void init(Context context) {
    prefs = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}),
            Context.MODE_PRIVATE);
  }

  public static class InstanceHolder {
    public static PrefsCache INSTANCE = new PrefsCache();
  }
}
