package app.config;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import d.f.e.f_2;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.constants.Config;

import app.security.StringDecoder;

public class ConfigStore {
    public static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void saveConfig(Config config) {
        PreferenceManager.getDefaultSharedPreferences(MusicApplication.getInstance()).edit().putString(configKey, new f_2().t(config)).apply();
    }

    public static Config loadConfig() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MusicApplication.getInstance());
        if (TextUtils.isEmpty(preferences.getString(configKey, ""))) {
            return null;
        }
        f_2 gson = new f_2();
        return (Config) gson.l(PreferenceManager.getDefaultSharedPreferences(MusicApplication.getInstance()).getString(configKey, ""), new d.f.e.a0.a<Config>() {
        }.getType());
    }
}
