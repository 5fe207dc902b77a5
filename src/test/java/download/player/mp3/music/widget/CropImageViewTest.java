/*
 * Checks that CropImageView.getCroppedBitmap maps its initial square frame from view coordinates
 * back to the image's own pixels. A 200 x 100 bitmap, red on the left half and blue on the right,
 * is shown in a 400 x 200 view. The size of the crop and the colours on either side of the
 * red/blue edge then pin down where the cut starts and ends.
 */
package download.player.mp3.music.widget;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** Change cover art (J24), its crop step: the crop view cuts out, in the image's own pixels, the part of the image under its square frame. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CropImageViewTest {

    @Test
    public void cropsTheImageUnderTheFrame() {
        // 200 x 100 image: left half red, right half blue
        Bitmap image = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                image.setPixel(x, y, x < 100 ? Color.RED : Color.BLUE);
            }
        }
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(image);
        // the view shows the image at twice its size
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // Layout gives the view its size, so the frame and the image-to-view scale exist before
        // the crop is taken.
        view.layout(0, 0, 400, 200);

        // the first frame: a centred square of 0.8 of the image's short side (view 120,20 - 280,180)
        Bitmap cropped = view.getCroppedBitmap();
        // The frame is 160 view pixels wide at scale 2, so 80 image pixels. Its left edge at view
        // x 120 is image x 60.
        assertEquals(80, cropped.getWidth());
        assertEquals(80, cropped.getHeight());
        assertEquals(Color.RED, cropped.getPixel(0, 0));     // image x = 60
        assertEquals(Color.RED, cropped.getPixel(39, 79));   // image x = 99
        // Crop column 40 is image x 60 + 40 = 100, the first blue column.
        assertEquals(Color.BLUE, cropped.getPixel(40, 0));   // image x = 100
        assertEquals(Color.BLUE, cropped.getPixel(79, 79));  // image x = 139
    }
}
