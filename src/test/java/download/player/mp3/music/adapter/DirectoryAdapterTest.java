/*
 * Exercises the folder list in two ways. The first test fills a temporary folder with one
 * 2048-byte file and one subfolder, then binds DirectoryAdapter to a RecyclerView laid out at 480
 * by 800 so that rows exist. It checks the row order, the row text and which listener each tap
 * reaches. The second test installs a FakeMusicDao, creates a three-level folder tree on external
 * storage and assembles FilePickerActivity by hand after its create throws. It then opens each
 * level, taps the first path level and checks the fragment back stack count.
 */
package download.player.mp3.music.adapter;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.FakeMusicDao;
import app.file.FileUtils;
import app.model.NameValuePair;
import app.player.music.core.file.util.FileType;

import download.player.mp3.music.databinding.ActivityFilePickerBindingImpl;
import download.player.mp3.music.ui.folder.FilePickerActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import play.music.songs.dl.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Directory browser (J09): DirectoryAdapter shows a folder's entries, folders first, and reports row and more-button
 * clicks; FilePickerActivity keeps one fragment per folder level on its back stack.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DirectoryAdapterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // The second test installs a fake DAO; uninstalling it after every test keeps it from
        // reaching other tests.
        FakeMusicDao.uninstall();
    }

    @Test
    public void listsFolderEntriesAndReportsClicks() throws Exception {
        File dir = tmp.getRoot();
        // One file and one folder. The folder must come first even though Zeta sorts after a.mp3
        // by name, so the order comes from the entry type.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.mp3"))) {
            out.write(new byte[2048]);
        }
        new File(dir, "Zeta").mkdir();

        // The filter accepts every entry, so both reach the adapter.
        DirectoryAdapter adapter = new DirectoryAdapter(FileUtils.listFilesFiltered(dir, file -> true));
        List<Integer> clicked = new ArrayList<>();
        List<FileType.Kind> more = new ArrayList<>();
        adapter.setOnItemClickListener((v, position) -> clicked.add(position));
        adapter.setClickMoreListener((view, file, type) -> more.add(type));

        // A themed context, so that the theme attributes in the row layouts resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Without an exact measure and layout, the RecyclerView creates no view holders and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(2, adapter.getItemCount());
        assertEquals("Zeta", adapter.getModel(0).getName());
        View folderRow = list.findViewHolderForAdapterPosition(0).itemView;
        View fileRow = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Zeta", ((TextView) folderRow.findViewById(R.id.item_file_title)).getText().toString());
        assertEquals(View.GONE, folderRow.findViewById(R.id.item_file_subtitle).getVisibility());
        assertEquals("a.mp3", ((TextView) fileRow.findViewById(R.id.item_file_title)).getText().toString());
        assertEquals(View.VISIBLE, fileRow.findViewById(R.id.item_file_subtitle).getVisibility());

        // A row tap reports the row's position. The more buttons report the entry's kind and are
        // not counted as row clicks, so clicked holds only position 1.
        fileRow.performClick();
        folderRow.findViewById(R.id.item_file_more).performClick();
        fileRow.findViewById(R.id.item_file_more).performClick();
        assertEquals(1, clicked.size());
        assertEquals(1, (int) clicked.get(0));
        assertEquals(FileType.Kind.DIRECTORY, more.get(0));
        assertEquals(FileType.Kind.FILE, more.get(1));
    }

    @Test
    public void aTapOnAPathLevelLeavesOneFragmentPerLevelUpToIt() throws Exception {
        new FakeMusicDao() {
            // The fake reports that the music store is not empty while the picker runs.
            @Override public boolean isEmpty() { return false; }
        }.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");   // the storage permission's name is hidden
        File a = new File(Environment.getExternalStorageDirectory(), "a");
        File c = new File(a, "b/c");
        // Creates a, a/b and a/b/c, the three levels opened below.
        assertTrue(c.mkdirs());
        // BaseFrameworkActivity.onCreate stops at the hidden layout tag; the picker then gets the binding it would have made
        ActivityController<FilePickerActivity> controller = Robolectric.buildActivity(FilePickerActivity.class);
        assertThrows(IllegalArgumentException.class, controller::create);
        // controller.get still returns the activity object that the failed create left partly set
        // up.
        FilePickerActivity picker = controller.get();
        View root = picker.getLayoutInflater().inflate(R.layout.activity_file_picker, null);
        picker.setContentView(root);
        picker.mBinding = new ActivityFilePickerBindingImpl(null, root);
        picker.initView(null);
        // Opens a, then a/b, then a/b/c; the 50 ms idle after each click lets the resulting
        // fragment work commit.
        for (File dir : new File[]{a, c.getParentFile(), c}) {
            picker.onFileClicked(dir, new ArrayList<>());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Four entries, one more than the three levels opened.
        assertEquals(4, picker.getSupportFragmentManager().getBackStackEntryCount());

        // The index is the path's element count minus two. An absolute path splits with an empty
        // first element, so for example /sdcard/a gives "", sdcard, a, three elements, and index
        // 1.
        picker.onItemClickListener(new NameValuePair("a", a.getAbsolutePath()), a.getAbsolutePath().split("/").length - 2);
        shadowOf(Looper.getMainLooper()).idle();
        // The entries for the deeper levels b and c are popped, leaving two.
        assertEquals(2, picker.getSupportFragmentManager().getBackStackEntryCount());
    }
}
