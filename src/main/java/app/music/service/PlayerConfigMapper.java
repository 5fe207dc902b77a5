package app.music.service;

import app.player.text.MediaConfigFactory;

import i.c0.b.l_2;

public final class PlayerConfigMapper implements l_2 {

    public static final PlayerConfigMapper INSTANCE = new PlayerConfigMapper();

    @Override
    public final Object invoke(Object o) {
        MediaConfigFactory.MediaConfigBuilder media = (MediaConfigFactory.MediaConfigBuilder) o;
        PlayerBootstrap.setMainActivity(media);
        return media;
    }
}
