/*
 * Holds the class name of the activity that the playback notification opens, and builds the
 * PendingIntent for it. create runs a configuration block on a MediaConfigBuilder and copies the
 * target class out of it. createContentIntent then turns that name into a PendingIntent.
 */
package app.player.text;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function1;

/**
 * The playback notification's settings: the screen it opens when tapped.
 */
public class MediaConfigFactory {
    private final String targetClass;

    private MediaConfigFactory(String targetClass) {
        this.targetClass = targetClass;
    }

    /** Hands a fresh builder to block and returns what it was set to. */
    public static MediaConfigFactory create(Function1<? super MediaConfigBuilder, ?> block) {
        MediaConfigBuilder builder = new MediaConfigBuilder();
        // The block's return value is ignored; only what it set on the builder is kept, and an
        // unset target stays null.
        block.invoke(builder);
        return new MediaConfigFactory(builder.targetClass);
    }

    /** Opens the target screen. */
    public PendingIntent createContentIntent(Context context) {
        // NEW_TASK lets the intent start from a non-activity context such as the service.
        // SINGLE_TOP reuses the target activity when it is already on top.
        Intent intent = new Intent().setClassName(context, targetClass)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call share and refresh one
        // PendingIntent. FLAG_IMMUTABLE is needed because Android 12 and later require every
        // PendingIntent to state its mutability.
        return PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static class MediaConfigBuilder {
        private String targetClass;

        public MediaConfigBuilder setTargetClass(String targetClass) {
            this.targetClass = targetClass;
            return this;
        }
    }
}
