/*
 * Covers the create, add-to, rename and delete playlist dialogs against one fake DAO, installed
 * before each test. The fake logs inserts, renames (through updateSingerName, which the rename
 * dialog calls) and adds into a shared calls list as text. It answers membership from that same
 * list, returns id 7 for every insert and offers a single playlist, id 5 "Road trip". Computation
 * work runs inline through a trampoline scheduler. Each test drives the buttons through DialogHost
 * and checks toasts, the calls, listener values and whether the dialog is still added.
 */
package download.player.mp3.music.dialog;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.database.FakeMusicDao;
import download.player.mp3.music.adapter.AddToPlayListAdapter;
import download.player.mp3.music.bean.PlayListInfo;
import download.player.mp3.music.databinding.DialogAddToPlayListLayoutBinding;
import download.player.mp3.music.databinding.DialogAddToPlayListLayoutBindingImpl;
import download.player.mp3.music.databinding.DialogDeleteLayoutBinding;
import download.player.mp3.music.databinding.DialogDeleteLayoutBindingImpl;
import download.player.mp3.music.databinding.DialogNewDiyPlayListLayoutBinding;
import download.player.mp3.music.databinding.DialogNewDiyPlayListLayoutBindingImpl;
import download.player.mp3.music.databinding.DialogRenameLayoutBinding;
import download.player.mp3.music.databinding.DialogRenameLayoutBindingImpl;
import download.player.mp3.music.databinding.ItemAddPlayListTextLayoutBinding;
import download.player.mp3.music.databinding.ItemAddPlayListTextLayoutBindingImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import play.music.songs.dl.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The playlist dialogs: create (J18), add a song to (J19), rename (J20) and delete (J21) a playlist. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayListDialogsTest {

    /**
     * Shared by every fake method; both the order of entries and their text are asserted.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        new FakeMusicDao() {
            // A fixed id 7 lets the tests check both the id handed to the create listener and the
            // follow-up add to list 7.
            @Override public long insertPlaylist(String name) { calls.add("insert " + name); return 7; }
            @Override public void updateSingerName(String name, String id) { calls.add("rename " + id + " " + name); }
            // Returns a new mutable list on each call, holding one playlist with id 5.
            @Override public List<PlayListInfo> getPlayLists() {
                PlayListInfo list = new PlayListInfo();
                list.setId(5);
                list.setName("Road trip");
                return new ArrayList<>(Collections.singletonList(list));
            }
            // Membership is derived from the log, so a song counts as in a list only after an add
            // for that exact pair was recorded.
            @Override public boolean isInPlaylist(int listId, int musicId) { return calls.contains("add " + musicId + " to " + listId); }
            @Override public void addToPlaylist(int listId, int musicId) { calls.add("add " + musicId + " to " + listId); }
        }.install();
        // Background work the dialogs schedule on the computation scheduler runs inline, so its
        // effects are visible right after a click.
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        FakeMusicDao.uninstall();
    }

    /**
     * Reads expected texts from the app's resources, so assertions follow the string resources
     * instead of copying them.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void createPlaylistNeedsANameThenInsertsItAndHandsOnItsId() throws Exception {
        NewDiyPlayListDialog dialog = new NewDiyPlayListDialog();
        List<String> created = new ArrayList<>();
        dialog.setListener(created::add);
        DialogNewDiyPlayListLayoutBinding binding =
                DialogHost.open(DialogHost.screen(), dialog, DialogNewDiyPlayListLayoutBindingImpl.class);

        // A name of only spaces counts as empty: a toast asks for a name and nothing is inserted.
        binding.inputNameEdit.setText("   ");
        DialogHost.click(binding.createText);
        assertEquals(text(R.string.input_play_list_name), ShadowToast.getTextOfLatestToast());
        assertTrue(calls.isEmpty());

        // The name is trimmed before insert, " Road trip " becoming "Road trip", and the listener
        // receives the new id as the text "7".
        binding.inputNameEdit.setText(" Road trip ");
        DialogHost.click(binding.createText);
        assertEquals(Arrays.asList("insert Road trip"), calls);
        assertEquals(Arrays.asList("7"), created);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void addSongToAListOrToANewlyCreatedOne() throws Exception {
        FragmentActivity screen = DialogHost.screen();
        // 42 is the song id that every add below records.
        AddToPlayListDialog dialog = new AddToPlayListDialog(42);
        DialogAddToPlayListLayoutBinding binding = DialogHost.open(screen, dialog, DialogAddToPlayListLayoutBindingImpl.class);
        AddToPlayListAdapter adapter = (AddToPlayListAdapter) binding.list.getAdapter();
        // Two rows for one playlist: position 0 is the create-new-playlist row, position 1 the
        // list.
        assertEquals(2, adapter.getItemCount());
        // each row shows its list's name (the row's binding handed over as the mapper would make it)
        BaseViewHolder row = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        // Building the generated binding on the row's itemView attaches it to that view, so the
        // text set during bind can be read through rowBinding.
        ItemAddPlayListTextLayoutBinding rowBinding = new ItemAddPlayListTextLayoutBindingImpl(null, row.itemView);
        adapter.onBindViewHolder(row, 0);
        assertEquals(text(R.string.create_new_playlist), rowBinding.text.getText().toString());
        adapter.onBindViewHolder(row, 1);
        assertEquals("Road trip", rowBinding.text.getText().toString());

        // Position 1 is "Road trip", id 5, so song 42 is added to list 5.
        dialog.onItemClick(adapter, row.itemView, 1);
        // Runs the posted toast and the dismiss before the assertions.
        DialogHost.idle();
        assertEquals(Arrays.asList("add 42 to 5"), calls);
        assertEquals(text(R.string.success), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isAdded());

        // A second dialog for the same song on the same screen, for the create-new path.
        AddToPlayListDialog again = new AddToPlayListDialog(42);
        DialogHost.open(screen, again, DialogAddToPlayListLayoutBindingImpl.class);
        again.onItemClick(adapter, row.itemView, 0); // "new playlist" opens the create dialog
        DialogHost.stopsAtTheLayoutTag();
        NewDiyPlayListDialog create = (NewDiyPlayListDialog) screen.getSupportFragmentManager()
                .findFragmentByTag(NewDiyPlayListDialog.class.getName());
        // The create dialog opened by the row stopped like the others; bind finishes it on the
        // same screen.
        DialogNewDiyPlayListLayoutBinding form = DialogHost.bind(screen, create, DialogNewDiyPlayListLayoutBindingImpl.class);
        form.inputNameEdit.setText("Gym");
        DialogHost.tap(form.createText); // (left pending: the stopped dialogs stay half-made in the fragment manager)
        // Creating "Gym" inserts it, receives id 7 and then adds song 42 to list 7, in that order,
        // after the earlier add to list 5.
        assertEquals(Arrays.asList("add 42 to 5", "insert Gym", "add 42 to 7"), calls);
    }

    @Test
    public void renamePlaylistNeedsANameThenRenamesThatList() throws Exception {
        // "5" is the id of the playlist to rename, passed as text.
        RenameDialog dialog = new RenameDialog("5");
        int[] renamed = {0};
        dialog.setListener(() -> renamed[0]++);
        DialogRenameLayoutBinding binding = DialogHost.open(DialogHost.screen(), dialog, DialogRenameLayoutBindingImpl.class);

        // An untouched name field gives the name_required toast and no DAO call.
        DialogHost.click(binding.okText);
        assertEquals(text(R.string.name_required), ShadowToast.getTextOfLatestToast());
        assertTrue(calls.isEmpty());

        // The trailing space is trimmed, so the rename is recorded as "rename 5 Chill".
        binding.inputNameEdit.setText("Chill ");
        DialogHost.click(binding.okText);
        assertEquals(Arrays.asList("rename 5 Chill"), calls);
        // The listener runs once, only after a successful rename.
        assertEquals(1, renamed[0]);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void deleteDialogNamesThePlaylistAndConfirmsOnlyOnOk() throws Exception {
        DeleteDialog dialog = new DeleteDialog("Road trip");
        int[] confirmed = {0};
        dialog.setListener(() -> confirmed[0]++);
        DialogDeleteLayoutBinding binding = DialogHost.open(DialogHost.screen(), dialog, DialogDeleteLayoutBindingImpl.class);
        // The playlist name passed to the constructor is shown in the message.
        assertEquals("Road trip", binding.delNameText.getText().toString());

        // OK runs the listener but leaves the dialog open; Cancel then closes it without another
        // call.
        DialogHost.click(binding.okText);
        assertEquals(1, confirmed[0]);
        assertTrue(dialog.isAdded());
        DialogHost.click(binding.cancelText);
        assertEquals(1, confirmed[0]);
        assertFalse(dialog.isAdded());
    }
}
