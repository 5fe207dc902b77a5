/*
 * Checks that FolderViewModel.loadFolderList puts a directory row ahead of the folders from the
 * DAO, and that PlayListDetailViewModel loads a folder's songs by the folder's path. FakeMusicDao
 * returns one folder and records the folder it is asked for. idle runs the queued work before each
 * check. The view-model is given the application context before loading, and the row's name is
 * compared with that context's directory string.
 */
package download.player.mp3.music.ui.folder.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import app.database.FakeMusicDao;
import app.security.StringDecoder;

import download.player.mp3.music.bean.FolderInfo;
import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.ui.playlist.viewmodel.PlayListDetailViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import play.music.songs.dl.R;

import static app.database.FakeMusicDao.librarySong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Folders tab (J08): the "Directory" row before the library's folders, then the songs of the folder a row opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FolderViewModelTest {

    @After
    public void tearDown() {
        FakeMusicDao.uninstall();
    }

    @Test
    public void foldersTabLeadsWithTheDirectoryRowAndOpensTheSongsOfAFolder() {
        FolderInfo music = new FolderInfo();
        music.setName("Music");
        music.setPath("/sdcard/Music");
        // A count of 1 sets this folder apart from the directory row, which carries -1.
        music.setCount(1);
        List<MusicInfo> songs = Collections.singletonList(librarySong(1, "Hello", "Adele", "25", "/sdcard/Music/hello.mp3", "295000"));
        List<String> asked = new ArrayList<>();
        new FakeMusicDao() {
            @Override
            public List<FolderInfo> getFolders() {
                // A new mutable list on each call, so whatever the view-model does with it cannot
                // change later answers.
                return new ArrayList<>(Collections.singletonList(music));
            }

            @Override
            public List<MusicInfo> getMusicByFolder(String folder) {
                asked.add(folder);
                return songs;
            }
        }.install();
        Application app = RuntimeEnvironment.getApplication();
        FolderViewModel folders = new FolderViewModel();
        folders.setContext(app);
        folders.loadFolderList();
        FakeMusicDao.idle();

        List<FolderInfo> rows = folders.folderListLiveData.getValue();
        // One folder from the DAO plus the directory row gives 2.
        assertEquals(2, rows.size());
        // the row FolderFragment.onItemClick sends to the directory browser
        FolderInfo directory = rows.get(0);
        // The directory row is marked by a count of -1 and the localized directory name. Its path
        // must equal whatever StringDecoder.decode returns for two empty arrays.
        assertTrue(directory.getCount() == -1 && TextUtils.equals(directory.getName(), app.getString(R.string.directory))
                && TextUtils.equals(directory.getPath(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        // The DAO's folder follows unchanged, at index 1.
        assertEquals(music, rows.get(1));

        PlayListDetailViewModel detail = new PlayListDetailViewModel();
        // The query key is the folder's path, not its name, as the recorded "/sdcard/Music" shows.
        detail.getMusicListByFolder(music.getPath());
        FakeMusicDao.idle();
        assertEquals(Collections.singletonList("/sdcard/Music"), asked);
        assertEquals(songs, detail.musicList.getValue());
    }
}
