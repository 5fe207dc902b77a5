/*
 * Bottom sheet that gets a picture from the camera or from a picker and sends it through
 * ImageCropActivity. A tap on cameraLayout asks for a runtime permission and, once granted,
 * launches a capture into a new file kept in mTempFile. A tap on galleryLayout launches a typed
 * picker. Either result becomes a URI string sent to ImageCropActivity, and the path the crop
 * returns goes to the ImagePathListener. In onActivityResult, the three request codes match each
 * result to the launch that caused it.
 */
package download.player.mp3.music.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.config.AppConfig;
import app.security.StringDecoder;

import download.player.mp3.music.databinding.DialogAlbumnArtSelectLayoutBinding;
import download.player.mp3.music.ioc.OnClick;
import download.player.mp3.music.ioc.ViewInject;
import download.player.mp3.music.ui.main.activity.ImageCropActivity;

import java.io.File;

import play.music.songs.dl.R;

public class AlbumArtSelectDialog extends BottomDialog<DialogAlbumnArtSelectLayoutBinding> {

    /**
     * The request codes run from 0x230 to 0x232 (560 to 562), which keeps them inside the lower 16
     * bits that fragment request codes are limited to.
     */
    private final int CAMERA_REQUEST_CODE = 0x230;
    private final int CROP_REQUEST_CODE = 0x231;
    private final int GALLERY_REQUEST_CODE = 0x232;
    /**
     * Called only after a crop succeeds; when it is null, the path is dropped.
     */
    private ImagePathListener mListener;
    /**
     * Set just before the camera launch and read back when that result arrives, so the capture's
     * URI can be rebuilt.
     */
    private File mTempFile;
    /**
     * FileProvider authority; it has to match a provider declared for the app, or getUriForFile
     * throws IllegalArgumentException.
     */
    private String authority = StringDecoder.decode(new byte[]{},new byte[]{});

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_albumn_art_select_layout;
    }

    @Override
    public void initView() {
        ViewInject.init(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's result code is not checked; a missing intent or URI just ends here and
        // leaves the dialog open.
        if (requestCode == GALLERY_REQUEST_CODE) {
            if (data == null) {
                return;
            }
            Uri uri = null;
            if (data.getData() == null) {
                return;
            }
            uri = data.getData();
            Intent intent = new Intent(getContext(), ImageCropActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), uri.toString());
            startActivityForResultLogged(this, intent, CROP_REQUEST_CODE);
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            // Any result other than RESULT_OK, such as a cancel, does nothing here.
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = null;
                // Rebuilds the URI the same way getPicFromCamera did; 24 is Build.VERSION_CODES.N.
                if (Build.VERSION.SDK_INT >= 24) {
                     uri = FileProvider.getUriForFile(getContext(), authority, mTempFile);
                }else {
                    uri = Uri.fromFile(mTempFile);
                }
                Intent intent = new Intent(getContext(), ImageCropActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), uri + "");
                startActivityForResultLogged(this, intent, CROP_REQUEST_CODE);
            }
        } else if (requestCode == CROP_REQUEST_CODE) {
            String imagePath = "";
            // Only ImageCropActivity.RESULT_CODE_PATH counts as success, and the dialog stays open
            // in that case. Every other code dismisses it, allowing state loss so the dismiss
            // works even after state was saved.
            if (resultCode == ImageCropActivity.RESULT_CODE_PATH) {
                imagePath = data.getStringExtra(ImageCropActivity.EXTRA_RESULT_PATH);
                if (mListener != null) {
                    mListener.onImagePathSelected(imagePath);
                }
            } else {
                dismissAllowingStateLoss();
            }
        }
    }

    @OnClick({R.id.cameraLayout, R.id.galleryLayout})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cameraLayout) {
            // Nothing happens if the permission is refused.
            new RxPermissions(getActivity()).request(StringDecoder.decode(new byte[]{},new byte[]{})).subscribe(granted -> {
                if (granted) {
                    getPicFromCamera();
                }
            });
        } else if (id == R.id.galleryLayout) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{},new byte[]{}));
            intent.setType(StringDecoder.decode(new byte[]{},new byte[]{}));
            startActivityForResultLogged(this, intent, GALLERY_REQUEST_CODE);
        }
    }

    /**
     * 从照相机获取照片
     */
    private void getPicFromCamera() {
        String dcimPath = AppConfig.dcimPath;
        File dcimDir = new File(dcimPath);
        // mkdirs also creates any missing parent directories, and its result is not checked.
        if (!dcimDir.exists()) {
            dcimDir.mkdirs();
        }
        long currentTime = System.currentTimeMillis();
        String name = (currentTime) + "";
        File file = new File(dcimPath, name + StringDecoder.decode(new byte[]{},new byte[]{}));
        Intent intent = new Intent(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uriForFile = FileProvider.getUriForFile(getContext(), authority, file);
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), uriForFile);
        } else {
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), Uri.fromFile(file));
        }
        // Stored only after the intent is built; onActivityResult reads it for
        // CAMERA_REQUEST_CODE.
        mTempFile = file;
        startActivityForResultLogged(this, intent, CAMERA_REQUEST_CODE);
    }

    public void setListener(ImagePathListener listener) {
        mListener = listener;
    }

    public interface ImagePathListener {
        void onImagePathSelected(String imagePath);
    }
    /**
     * Logs a fixed message and returns without launching when intent is null. Otherwise it starts
     * the activity from the given fragment, so the result comes back to that fragment's
     * onActivityResult.
     */
    public static void startActivityForResultLogged(Fragment fragment, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if(intent == null)
        return;
        fragment.startActivityForResult(intent, requestCode);
    }

}
