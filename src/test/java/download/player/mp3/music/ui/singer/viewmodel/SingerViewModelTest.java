/*
 * Tests the artists tab. SingerViewModel loads the singer list, and ModelDetailListViewModel loads
 * the songs of the singer a row opens. Both go through one FakeMusicDao whose overrides return
 * fixed data and record the singer name queried. Each load is followed by FakeMusicDao.idle() so
 * the LiveData is set before it is asserted, and tearDown uninstalls the fake.
 */
package download.player.mp3.music.ui.singer.viewmodel;

import app.database.FakeMusicDao;

import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.bean.SingerInfo;
import download.player.mp3.music.ui.main.viewmodel.ModelDetailListViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static app.database.FakeMusicDao.librarySong;
import static org.junit.Assert.assertEquals;

/** Artists tab (J06): the singer list, then the songs of the singer a row opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SingerViewModelTest {

    @After
    public void tearDown() {
        FakeMusicDao.uninstall();
    }

    @Test
    public void artistsTabListsSingersAndOpensTheSongsOfOne() {
        SingerInfo adele = new SingerInfo();
        adele.setName("Adele");
        adele.setCount(2);
        // These two songs stand for Adele's count of 2, and the detail view-model must pass them
        // through unchanged.
        List<MusicInfo> songs = Arrays.asList(librarySong(1, "Hello", "Adele", "25", "/m/hello.mp3", "295000"),
                librarySong(2, "Skyfall", "Adele", "Skyfall", "/m/skyfall.mp3", "286000"));
        // This records every name passed to getMusicBySinger. It proves the detail query uses the
        // singer's name as given, and only once.
        List<String> asked = new ArrayList<>();
        new FakeMusicDao() {
            @Override
            public List<SingerInfo> getAllSingers() {
                return new ArrayList<>(Collections.singletonList(adele));
            }

            @Override
            public List<MusicInfo> getMusicBySinger(String singer) {
                asked.add(singer);
                return songs;
            }
        }.install();

        SingerViewModel singers = new SingerViewModel();
        singers.loadSingerListData();
        FakeMusicDao.idle();
        assertEquals(Collections.singletonList(adele), singers.singerInfoListLiveData.getValue());

        // This is a separate view-model. The only link to the list is the singer name read from
        // the chosen row.
        ModelDetailListViewModel detail = new ModelDetailListViewModel();
        detail.getMusicListBySinger(adele.getName());
        FakeMusicDao.idle();
        assertEquals(Collections.singletonList("Adele"), asked);
        assertEquals(songs, detail.musicList.getValue());
    }
}
