/*
 * Hands an image path to Glide, which loads it asynchronously into the given view using the view's
 * own context.
 */
package app.media.util;

import android.widget.ImageView;

public class ImageLoader {

    public static void loadImage(ImageView imageView, String imagePath) {
        com.bumptech.glide.Glide.with(imageView.getContext())
                .load(imagePath)
                .into(imageView);
    }
}
