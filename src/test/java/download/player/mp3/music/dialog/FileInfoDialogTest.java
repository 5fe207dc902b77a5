/*
 * Opens FileInfoDialog for songs whose files TaggedMp3 writes and checks the bound text views.
 * Name, singer, album, path and duration come from the MusicInfo, while genre and track come from
 * the file's ID3v1 tag. The io scheduler is swapped for trampoline so the tag read finishes on the
 * calling thread before open() returns. tearDown resets RxJavaPlugins so other tests get real
 * schedulers. The last test checks getTime's formatting on its own.
 */
package download.player.mp3.music.dialog;

import android.view.View;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.security.StringDecoder;
import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.databinding.DialogFileInfoLayoutBinding;
import download.player.mp3.music.databinding.DialogFileInfoLayoutBindingImpl;

import java.io.File;

import static org.junit.Assert.assertEquals;

/** Song info (J22): the song's row, its length, and genre and track read from the file's tag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileInfoDialogTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void showsTheSongAndTheGenreAndTrackOfItsTag() throws Exception {
        // Trampoline runs the scheduled work inline, so genre and track are already on the binding
        // when the assertions run.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // The tag's title, artist and album differ from the song's on purpose, so the assertions
        // show that those three views come from the row and not the tag.
        File file = TaggedMp3.write(tmp.newFile("hello.mp3"), "Tag title", "Tag artist", "Tag album", 3, 17);
        MusicInfo song = new MusicInfo();
        song.setName("Hello");
        song.setSinger("Adele");
        song.setAlbum("25");
        song.setPath(file.getPath());
        song.setDuration("295000");

        FileInfoDialog dialog = new FileInfoDialog(song);
        DialogFileInfoLayoutBinding binding = DialogHost.open(DialogHost.screen(), dialog, DialogFileInfoLayoutBindingImpl.class);

        assertEquals("Hello", binding.titleText.getText().toString());
        assertEquals("Adele", binding.artistText.getText().toString());
        assertEquals("25", binding.albumText.getText().toString());
        assertEquals(file.getPath(), binding.pathText.getText().toString());
        // The expected text is built with getTime itself, so this only checks that the duration
        // string is passed through; the format is checked in the last test.
        assertEquals(dialog.getTime(295000), binding.durationText.getText().toString());
        assertEquals("Rock", binding.genreText.getText().toString()); // ID3v1 genre 17; row 0 of the list is "None"
        assertEquals("3", binding.trackText.getText().toString());
        assertEquals(View.GONE, binding.editText.getVisibility()); // tags are not edited from Android 10 on
    }

    @Test
    public void aGenrePastTheListShowsNone() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        MusicInfo song = new MusicInfo();
        // Genre 200 is written as the byte 0xC8; only the path is set on the song, the rest left
        // at MusicInfo's defaults.
        song.setPath(TaggedMp3.write(tmp.newFile("hello.mp3"), "Hello", "Adele", "25", 3, 200).getPath());
        DialogFileInfoLayoutBinding binding = DialogHost.open(DialogHost.screen(), new FileInfoDialog(song), DialogFileInfoLayoutBindingImpl.class);
        assertEquals("None", binding.genreText.getText().toString());
        assertEquals("3", binding.trackText.getText().toString());
    }

    @Test
    public void lengthIsMinutesAndSecondsEachPaddedBelowTen() {
        // The no-argument constructor is enough, since getTime works on the millisecond count
        // alone.
        FileInfoDialog dialog = new FileInfoDialog();
        // the padding and the separator are hidden strings (with a non-empty first array)
        String pad0 = StringDecoder.decode(new byte[]{10}, new byte[]{});
        String sep = StringDecoder.decode(new byte[]{107}, new byte[]{});
        String pad1 = StringDecoder.decode(new byte[]{56}, new byte[]{});
        // 754000 ms is 754 s, that is 12 min 34 s; neither part is below ten, so nothing is
        // padded.
        assertEquals("12" + sep + "34", dialog.getTime(754_000));
        // 245999 ms truncates to 245 s, that is 4 min 5 s; the 999 ms are dropped, not rounded,
        // and both parts are padded.
        assertEquals(pad0 + "4" + sep + pad1 + "5", dialog.getTime(245_999));
        // 3660000 ms is 61 min 0 s: minutes go past 60 with no hours field, and a zero seconds
        // part is padded.
        assertEquals("61" + sep + pad1 + "0", dialog.getTime(3_660_000));
    }
}
