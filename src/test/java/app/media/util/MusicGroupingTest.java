/*
 * Builds four library songs with album ids and art and checks the rows MusicGrouping derives from
 * them. Three songs share one singer and are spread over two albums and two folders. Results go
 * into maps keyed by name or path, so the asserts do not depend on the order the grouping returns.
 */
package app.media.util;

import download.player.mp3.music.bean.AlbumInfo;
import download.player.mp3.music.bean.FolderInfo;
import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.bean.SingerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static app.database.FakeMusicDao.librarySong;
import static org.junit.Assert.assertEquals;

/** The artist, album and folder rows a scan (J10) (and the folder search) builds from the library's songs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MusicGroupingTest {

    @Test
    public void groupsSongsBySingerAlbumAndFolder() {
        // Songs 1 and 3 share album 25 and the singer; songs 1, 3 and 4 share /m/pop, and song 2
        // is alone in /m/film.
        List<MusicInfo> songs = Arrays.asList(
                art(librarySong(1, "Hello", "Adele", "25", "/m/pop/hello.mp3", "1"), 7, "/art/25.jpg"),
                art(librarySong(2, "Skyfall", "Adele", "Skyfall", "/m/film/skyfall.mp3", "1"), 8, "/art/sky.jpg"),
                art(librarySong(3, "Young", "Adele", "25", "/m/pop/young.mp3", "1"), 9, "/art/young.jpg"),
                art(librarySong(4, "Yellow", "Coldplay", "Parachutes", "/m/pop/yellow.mp3", "1"), 10, "/art/para.jpg"));

        Map<String, Integer> singers = new HashMap<>();
        for (SingerInfo singer : MusicGrouping.groupBySinger(songs)) {
            singers.put(singer.getName(), singer.getCount());
        }
        // Grouping is by singer name: three songs for one singer, one for the other.
        assertEquals(2, singers.size());
        assertEquals(3, (int) singers.get("Adele"));
        assertEquals(1, (int) singers.get("Coldplay"));

        Map<String, AlbumInfo> albums = new HashMap<>();
        for (AlbumInfo album : MusicGrouping.groupByAlbum(songs)) {
            albums.put(album.getName(), album);
        }
        // The four songs have three distinct album names.
        assertEquals(3, albums.size());
        AlbumInfo album25 = albums.get("25");
        // count of the album; singer, album id and art of its first song
        assertEquals(2, album25.getCount());
        assertEquals("Adele", album25.getSinger());
        // Song 3, with album id 9 and its own art, leaves the row unchanged; the id is returned as
        // a String although it was set as an int.
        assertEquals("7", album25.getAlbumId());
        assertEquals("/art/25.jpg", album25.getImageArtUri());

        Map<String, FolderInfo> folders = new HashMap<>();
        for (FolderInfo folder : MusicGrouping.groupByFolder(songs)) {
            folders.put(folder.getPath(), folder);
        }
        assertEquals(2, folders.size());
        // The folder name is the last segment of its path.
        assertEquals("pop", folders.get("/m/pop").getName());
        assertEquals(3, folders.get("/m/pop").getCount());
        assertEquals(1, folders.get("/m/film").getCount());
    }

    /**
     * Adds the album id and art, which librarySong does not set.
     */
    private static MusicInfo art(MusicInfo song, int albumId, String art) {
        song.setAlbumId(albumId);
        song.setImageArtUri(art);
        return song;
    }
}
