/*
 * Serves as the Kotlin Function1 passed to MediaConfigFactory.create: it casts its argument to a
 * MediaConfigBuilder, sets MainActivity as the target through PlayerBootstrap.setMainActivity, and
 * returns the same builder.
 */
package app.music.service;

import app.player.text.MediaConfigFactory;

import kotlin.jvm.functions.Function1;

public final class PlayerConfigMapper implements Function1 {

    public static final PlayerConfigMapper INSTANCE = new PlayerConfigMapper();

    @Override
    public final Object invoke(Object o) {
        MediaConfigFactory.MediaConfigBuilder media = (MediaConfigFactory.MediaConfigBuilder) o;
        PlayerBootstrap.setMainActivity(media);
        return media;
    }
}
