/*
 * Drives AlbumArtSelectDialog by calling its onActivityResult directly, in the order the real flow
 * would produce, while Robolectric's shadow of the host screen records which activities were
 * started. A gallery result with no data starts nothing. A gallery result carrying a picture Uri
 * starts ImageCropActivity. A crop result with RESULT_CODE_PATH passes the path on and keeps the
 * dialog open, and a cancelled crop passes nothing on and closes it.
 */
package download.player.mp3.music.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.security.StringDecoder;
import download.player.mp3.music.databinding.DialogAlbumnArtSelectLayoutBindingImpl;
import download.player.mp3.music.ui.main.activity.ImageCropActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change cover art (J24): a picked picture goes to the crop screen, whose result path goes to the caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AlbumArtSelectDialogTest {

    /**
     * Results are routed by these request codes, so they must equal the codes the dialog uses when
     * it starts the crop and gallery screens, or the results below would not reach the branches
     * being checked.
     */
    private static final int CROP = 0x231;
    private static final int GALLERY = 0x232;

    @Test
    public void pickedPictureIsCroppedAndTheCropPathHandedOn() throws Exception {
        FragmentActivity screen = DialogHost.screen();
        AlbumArtSelectDialog dialog = new AlbumArtSelectDialog();
        List<String> paths = new ArrayList<>();
        // The listener appends every handed-on path, so the list's size shows how many crop
        // results were passed through.
        dialog.setListener(paths::add);
        DialogHost.open(screen, dialog, DialogAlbumnArtSelectLayoutBindingImpl.class);

        // A null Intent stands for a gallery that returned OK with nothing chosen;
        // getNextStartedActivity returning null shows no crop screen was launched.
        dialog.onActivityResult(GALLERY, Activity.RESULT_OK, null); // nothing picked
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        Uri picture = Uri.parse("content://media/external/images/media/12");
        dialog.onActivityResult(GALLERY, Activity.RESULT_OK, new Intent().setData(picture));
        Intent crop = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        // the key ImageCropActivity reads the picture's Uri from
        assertEquals(picture.toString(), crop.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));

        // A successful crop is signalled with RESULT_CODE_PATH rather than RESULT_OK, and the path
        // travels in EXTRA_RESULT_PATH.
        Intent cropped = new Intent().putExtra(ImageCropActivity.EXTRA_RESULT_PATH, "/data/crop/1.jpg");
        dialog.onActivityResult(CROP, ImageCropActivity.RESULT_CODE_PATH, cropped);
        assertEquals(1, paths.size());
        assertEquals("/data/crop/1.jpg", paths.get(0));
        // A successful crop leaves the dialog added; only the later cancel removes it.
        assertTrue(dialog.isAdded());

        // idle() runs the pending dismiss transaction, which is why isAdded turns false only after
        // it; the unchanged list shows a cancel hands nothing to the listener.
        dialog.onActivityResult(CROP, Activity.RESULT_CANCELED, null);
        DialogHost.idle();
        assertEquals(1, paths.size());
        assertFalse(dialog.isAdded());
    }
}
