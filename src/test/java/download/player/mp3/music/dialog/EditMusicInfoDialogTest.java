/*
 * Writes a real tagged MP3 into a temporary folder and a library row pointing at it, then opens
 * EditMusicInfoDialog for that row on a fresh screen before each test. A FakeMusicDao, installed
 * first, records every updateMusicInfo call. Each test judges a save by three things: the file's
 * ID3v1 title or modification time read back from disk, the recorded calls, and whether the dialog
 * is still added. tearDown uninstalls the fake so it does not reach later tests.
 */
package download.player.mp3.music.dialog;

import com.mpatric.mp3agic.Mp3File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.database.FakeMusicDao;
import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.databinding.DialogEditMusicInfoLayoutBinding;
import download.player.mp3.music.databinding.DialogEditMusicInfoLayoutBindingImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Edit song tags (J23): the form starts from the song's row and its file's genre; saving rewrites the tag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EditMusicInfoDialogTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each entry reads "title/artist/album at id"; an empty list means the library row was never
     * updated.
     */
    private final List<String> calls = new ArrayList<>();
    private File file;
    private EditMusicInfoDialog dialog;
    private DialogEditMusicInfoLayoutBinding binding;

    @Before
    public void setUp() throws Exception {
        // Only updateMusicInfo is overridden; every other DAO member keeps FakeMusicDao's
        // behaviour.
        new FakeMusicDao() {
            @Override public void updateMusicInfo(String title, String artist, String album, String id) {
                calls.add(title + "/" + artist + "/" + album + " at " + id);
            }
        }.install();
        // Track 3 and genre 17; the tag's title, artist and album match the row, so the form's
        // starting text is the same from either source.
        file = TaggedMp3.write(tmp.newFile("hello.mp3"), "Hello", "Adele", "25", 3, 17);
        MusicInfo song = FakeMusicDao.librarySong(1, "Hello", "Adele", "25", file.getPath(), "295000");
        dialog = new EditMusicInfoDialog(song);
        binding = DialogHost.open(DialogHost.screen(), dialog, DialogEditMusicInfoLayoutBindingImpl.class);
    }

    @After
    public void tearDown() {
        FakeMusicDao.uninstall();
    }

    @Test
    public void formShowsTheSongAndUnchangedDoneClosesWithoutWriting() throws Exception {
        assertEquals("Hello", binding.titleEdit.getText().toString());
        assertEquals("Adele", binding.artistEdit.getText().toString());
        assertEquals("25", binding.albumEdit.getText().toString());
        assertEquals("Rock", binding.genreSpinner.getSelectedItem()); // genre 17, one row below "None"
        // Taken before Done so an untouched file can be shown to keep the same modification time.
        long written = file.lastModified();

        // Done with nothing edited: no DAO call, the file untouched, and the dialog dismissed.
        DialogHost.click(binding.doneText);
        assertTrue(calls.isEmpty());
        assertEquals(written, file.lastModified());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void changedTitleStopsAtTheTemporaryFileName() throws Exception {
        binding.titleEdit.setText("Hello again");
        DialogHost.click(binding.doneText);
        // the temporary file's name prefix is a hidden string (EditMusicInfoDialog.java:205), so the tag
        // is saved onto the file it is read from, which mp3agic refuses: nothing is written or stored
        assertEquals("Hello", new Mp3File(file.getPath()).getId3v1Tag().getTitle());
        assertTrue(calls.isEmpty());
        // The dialog stays open when the save does not complete.
        assertTrue(dialog.isAdded());
    }

    @Test
    public void typedTextOutlivesTheScreenComingBackFromTheBackground() throws Exception {
        binding.titleEdit.setText("Hello again");
        // onStart is called directly a second time; the typed title surviving shows the start
        // callback does not refill the form from the song.
        dialog.onStart();   // the app comes back from the background
        assertEquals("Hello again", binding.titleEdit.getText().toString());
    }

    @Test
    public void aTagThatCannotBeWrittenLeavesTheLibraryAsItWas() throws Exception {
        MusicInfo song = FakeMusicDao.librarySong(1, "Hello", "Adele", "25", file.getPath(), "295000");
        // The parent path names a folder that was never created under the temporary root.
        song.setParentPath(new File(tmp.getRoot(), "gone").getPath());   // no folder there: the save fails
        EditMusicInfoDialog failing = new EditMusicInfoDialog(song);
        // A separate screen and dialog built from the altered row, independent of the one made in
        // setUp.
        DialogEditMusicInfoLayoutBinding form = DialogHost.open(DialogHost.screen(), failing, DialogEditMusicInfoLayoutBindingImpl.class);
        form.titleEdit.setText("Hello again");
        DialogHost.click(form.doneText);
        // File, library and dialog are all left exactly as they were before Done.
        assertEquals("Hello", new Mp3File(file.getPath()).getId3v1Tag().getTitle());
        assertTrue(calls.isEmpty());
        assertTrue(failing.isAdded());
    }
}
