/*
 * Lists the view ids whose clicks ViewInject routes to the annotated method, which receives the
 * clicked View.
 */
package download.player.mp3.music.ioc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnClick {
    int[] value();
}
