/*
 * Saves a Config as a JSON string in the app's default shared preferences under configKey and
 * reads it back with Gson. loadConfig returns null when no value or an empty value is stored, so
 * callers must handle a missing config.
 */
package app.config;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.constants.Config;

import app.security.StringDecoder;

public class ConfigStore {
    public static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void saveConfig(Config config) {
        // apply() writes to memory at once and to disk in the background, so a loadConfig right
        // after sees the new value.
        PreferenceManager.getDefaultSharedPreferences(MusicApplication.getInstance()).edit().putString(configKey, new Gson().toJson(config)).apply();
    }

    public static Config loadConfig() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MusicApplication.getInstance());
        if (TextUtils.isEmpty(preferences.getString(configKey, ""))) {
            return null;
        }
        Gson gson = new Gson();
        // The TypeToken gives Gson the target type when it builds the Config from the stored JSON.
        return gson.fromJson(PreferenceManager.getDefaultSharedPreferences(MusicApplication.getInstance()).getString(configKey, ""), new com.google.gson.reflect.TypeToken<Config>() {
        }.getType());
    }
}
