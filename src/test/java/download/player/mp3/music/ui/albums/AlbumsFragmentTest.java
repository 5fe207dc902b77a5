/*
 * Exercises the albums tab without inflating its layout. The fragment gets an AlbumsViewModel and
 * registers on RxBus by hand, and a FakeMusicDao serves one album and its songs. The first load
 * fills albumInfoListLiveData, while a "freshAlbumsList" bus post fills the separate
 * albumInfoFreshListLiveData. ModelDetailListViewModel then loads one album's songs by name, with
 * FakeMusicDao.idle run after each step. Last, an AlbumInfo makes a round trip through a Parcel.
 */
package download.player.mp3.music.ui.albums;

import app.database.FakeMusicDao;

import com.hwangjr.rxbus.RxBus;

import download.player.mp3.music.bean.AlbumInfo;
import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.ui.main.viewmodel.ModelDetailListViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static app.database.FakeMusicDao.librarySong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Albums tab (J07): the album list, its reload on the bus, and the songs of the album a tile opens. The
 * fragment itself is data-bound through the mapper's hidden tags, so it is joined here by hand the
 * way its initView joins it (view-model, bus registration).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AlbumsFragmentTest {

    /**
     * Kept in a field so that tearDown unregisters the same instance from the RxBus singleton.
     */
    private AlbumsFragment fragment;

    @After
    public void tearDown() {
        // Without unregistering, the global bus would keep a reference to this fragment and
        // deliver later posts to it.
        RxBus.get().unregister(fragment);
        FakeMusicDao.uninstall();
    }

    @Test
    public void albumsTabListsAlbumsReloadsOnTheBusAndOpensTheSongsOfOne() {
        AlbumInfo album = new AlbumInfo();
        album.setName("25");
        album.setSinger("Adele");
        album.setImageArtUri("/art/25.jpg");
        List<MusicInfo> songs = Collections.singletonList(librarySong(1, "Hello", "Adele", "25", "/m/hello.mp3", "295000"));
        List<String> asked = new ArrayList<>();
        new FakeMusicDao() {
            @Override
            public List<AlbumInfo> getAllAlbums() {
                // Returns a new mutable list on each call, so a caller that changes it cannot
                // alter the next answer.
                return new ArrayList<>(Collections.singletonList(album));
            }

            @Override
            public List<MusicInfo> getMusicByAlbumName(String name) {
                // Records the argument, to prove the detail view-model queries by album name.
                asked.add(name);
                return songs;
            }
        }.install();
        fragment = new AlbumsFragment();
        fragment.viewModel = new AlbumsViewModel();
        // Registration lets the bus deliver the "freshAlbumsList" post to the fragment's
        // subscriber.
        RxBus.get().register(fragment);

        fragment.viewModel.loadAllAlbumsList();
        FakeMusicDao.idle();
        assertEquals(Collections.singletonList(album), fragment.viewModel.albumInfoListLiveData.getValue());
        // The first load fills only the plain list; the fresh list stays null until the bus post.
        assertNull(fragment.viewModel.albumInfoFreshListLiveData.getValue());
        // Only the tag matters here; the empty payload is not part of the check.
        RxBus.get().post("freshAlbumsList", "");
        FakeMusicDao.idle();
        assertEquals(Collections.singletonList(album), fragment.viewModel.albumInfoFreshListLiveData.getValue());

        ModelDetailListViewModel detail = new ModelDetailListViewModel();
        // The query key is the album's name, "25", as the recorded argument confirms.
        detail.getMusicListByAlbum(album.getName());
        FakeMusicDao.idle();
        assertEquals(Collections.singletonList("25"), asked);
        assertEquals(songs, detail.musicList.getValue());

        // an album handed on in a Parcel (an intent extra) keeps its media-store album id
        album.setAlbumId("7");
        // Writing and then setting the data position back to 0 lets CREATOR read from the start of
        // the parcel.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        album.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("7", AlbumInfo.CREATOR.createFromParcel(parcel).getAlbumId());
    }
}
