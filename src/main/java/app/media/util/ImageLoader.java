package app.media.util;

import android.widget.ImageView;

public class ImageLoader {

    public static void loadImage(ImageView imageView, String imagePath) {
        d.b.a.b_2.t(imageView.getContext())
                .r(imagePath)
                .q0(imageView);
    }
}
