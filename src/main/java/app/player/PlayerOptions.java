/*
 * Settings for the player service, built through PlayerOptionsBuilder. The builder's setters
 * return the builder for chaining, and build copies the three values into a new PlayerOptions.
 * Values never set stay false or null.
 */
package app.player;

import app.player.text.MediaConfigFactory;

/**
 * What the player service is started with.
 */
public class PlayerOptions {
    private final boolean notificationEnabled;
    private final boolean cacheEnabled;
    private final MediaConfigFactory notificationConfig;

    /**
     * Private, so PlayerOptionsBuilder.build is the only way to create an instance. Later builder
     * changes do not affect options already built, because the values are copied.
     */
    private PlayerOptions(PlayerOptionsBuilder builder) {
        this.notificationEnabled = builder.notificationEnabled;
        this.cacheEnabled = builder.cacheEnabled;
        this.notificationConfig = builder.notificationConfig;
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    /**
     * Null when the builder was never given a config.
     */
    public MediaConfigFactory getNotificationConfig() {
        return notificationConfig;
    }

    public static class PlayerOptionsBuilder {
        private boolean notificationEnabled;
        private boolean cacheEnabled;
        private MediaConfigFactory notificationConfig;

        public PlayerOptionsBuilder setNotificationEnabled(boolean notificationEnabled) {
            this.notificationEnabled = notificationEnabled;
            return this;
        }

        public PlayerOptionsBuilder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public PlayerOptionsBuilder setNotificationConfig(MediaConfigFactory notificationConfig) {
            this.notificationConfig = notificationConfig;
            return this;
        }

        /**
         * Each call makes a new instance, so one builder can produce several option sets.
         */
        public PlayerOptions build() {
            return new PlayerOptions(this);
        }
    }
}
