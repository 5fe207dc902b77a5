/*
 * Search tab over SongApi: loadData keeps a page counter, asks for that page and maps each song
 * into a result with channel 2 and a formatted duration. A song's stream url is fetched by its id
 * only when it is played or downloaded.
 */
package download.player.mp3.music.musicdownloadapi.download.fragment;

import download.player.mp3.music.musicdownloadapi.download.bean.MDA_MusicBean;
import download.player.mp3.music.musicdownloadapi.download.bean.NhacMusicListBean;

import app.api.ResultCallback;
import app.api.SongApi;
import app.media.util.MusicGrouping;

import java.util.ArrayList;
import java.util.List;

/**
 * Online search tab over the song API (SongApi): results come page by page, the stream url of a
 * song is asked for when it is played or downloaded
 */
public class NhacSearchMusicFragment extends BaseSearchMusicFragment {

    public int page;

    @Override
    protected void loadData(String keyword, boolean more) {
        // A new search restarts at page 1 and each scroll load asks for the next: a search
        // followed by two scroll loads asks for pages 1, 2 and 3.
        page = more ? page + 1 : 1;
        SongApi.fetchSongList(keyword, page, new ResultCallback<List<NhacMusicListBean.DataBean>>() {
            @Override
            public void onSuccess(List<NhacMusicListBean.DataBean> songList) {
                List<MDA_MusicBean> results = new ArrayList<>();
                for (NhacMusicListBean.DataBean song : songList) {
                    MDA_MusicBean music = new MDA_MusicBean();
                    music.id = song.getId();
                    music.title = song.getTitle();
                    music.artistName = song.getArtist();
                    music.image = song.getThumbnail();
                    // Duration comes in seconds and is formatted from milliseconds, so 215 becomes
                    // 215000; the long literal keeps the product in long range.
                    music.durationstr = MusicGrouping.formatDuration(song.getDuration() * 1000L);
                    music.channel = 2;
                    results.add(music);
                }
                // Any non-empty page leaves paging open; the first empty page ends it.
                onResults(keyword, results, !songList.isEmpty());
            }

            @Override
            public void onError() {
                showError();
            }
        });
    }

    @Override
    protected void resolveUrl(MDA_MusicBean bean, boolean download, UrlCallback callback) {
        // Play and download get the same stream url; the download flag is not used.
        SongApi.getStreamUrl(bean.id, new ResultCallback<String>() {
            @Override
            public void onSuccess(String url) {
                callback.onUrl(url);
            }

            @Override
            public void onError() {
                showError();
            }
        });
    }
}
