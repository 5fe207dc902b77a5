/*
 * Activity that reads a picture from a content Uri in two passes, first for size only and then to
 * decode it at a power-of-two sample size. It shows the picture in a CropImageView, and on confirm
 * saves the framed part into the app's files directory. Back, an unreadable image and a failed
 * save all end with RESULT_CANCELED.
 */
package download.player.mp3.music.ui.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import download.player.mp3.music.base.BaseFrameworkActivity;
import download.player.mp3.music.base.BaseViewModel;
import download.player.mp3.music.databinding.ActivityImageCropBinding;

import app.security.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import play.music.songs.dl.R;

/**
 * 图片裁剪
 * Shows the image whose Uri string the caller put in the intent, lets the user place a square frame on
 * it, writes the framed part to a JPEG file and returns that file's path with RESULT_CODE_PATH.
 */
public class ImageCropActivity extends BaseFrameworkActivity<ActivityImageCropBinding, BaseViewModel> {

    /**
     * A custom result code rather than RESULT_OK, so callers must compare against this value.
     */
    public static final int RESULT_CODE_PATH = 0x233;
    public static final String EXTRA_RESULT_PATH = "extra_result_path";

    /**
     * Largest side, in pixels, that a decoded bitmap may have.
     */
    private static final int MAX_IMAGE_SIZE = 2048;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_image_crop;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // the key AlbumArtSelectDialog puts the image Uri under
        Bitmap bitmap = loadBitmap(Uri.parse(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        // Ends before any view setup when the image could not be opened or decoded.
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        mBinding.cvCropImage.setImageBitmap(bitmap);
        mBinding.btnBack.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        mBinding.btnOk.setOnClickListener(v -> {
            // The crop is cut from the downsampled bitmap, so its pixel size can be smaller than
            // the same region in the original file.
            String path = saveBitmap(mBinding.cvCropImage.getCroppedBitmap());
            if (path == null) {
                setResult(RESULT_CANCELED);
            } else {
                Intent data = new Intent();
                data.putExtra(EXTRA_RESULT_PATH, path);
                setResult(RESULT_CODE_PATH, data);
            }
            finish();
        });
    }

    /** Decodes the image, scaled down by powers of two until both sides are at most MAX_IMAGE_SIZE. */
    @Nullable
    private Bitmap loadBitmap(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This pass fills only outWidth and outHeight without allocating pixels, and it uses
            // up the stream, so the stream is opened again for the real decode.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sampleSize = 1;
            // Example: for a 5000x3000 image, 5000/2 = 2500 is still over 2048, but 5000/4 = 1250
            // and 3000/4 = 750 fit, so sampleSize is 4 and the decode is about 1250x750.
            while (options.outWidth / sampleSize > MAX_IMAGE_SIZE || options.outHeight / sampleSize > MAX_IMAGE_SIZE) {
                sampleSize *= 2;
            }
            // New options turn inJustDecodeBounds off again, so the second pass returns real
            // pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Writes the bitmap as a JPEG into the app's files and returns the file's path. */
    @Nullable
    private String saveBitmap(Bitmap bitmap) {
        // Files go into a crop folder under internal storage, which is created on first use.
        File dir = new File(getFilesDir(), "crop");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Named by the current time in milliseconds.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90. An IOException from opening or closing the file returns null,
            // and the caller then cancels.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }
}
