/*
 * Search tab whose results already carry their urls: one searchTracks call answers everything, so
 * hasMore is always false and scrolling never asks for a second page, and resolving only picks a
 * field.
 */
package download.player.mp3.music.musicdownloadapi.download.fragment;

import download.player.mp3.music.musicdownloadapi.download.bean.MDA_MusicBean;

import app.http.ResultCallback;
import app.music.MusicSearchManager;

import java.util.List;

/**
 * Online search tab over the track search API (MusicSearchManager): one page of results that
 * already carry their play and download urls
 */
public class JamSearchMusicFragment extends BaseSearchMusicFragment {

    @Override
    protected void loadData(String keyword, boolean more) {
        MusicSearchManager.getInstance().searchTracks(getContext(), keyword, new ResultCallback<List<MDA_MusicBean>>() {
            @Override
            public void onSuccess(List<MDA_MusicBean> result) {
                // keyword is the one this load was sent for; onResults drops the answer if the tab
                // has moved on to another.
                onResults(keyword, result, false);
            }

            @Override
            public void onFailure(Exception e) {
                showError();
            }
        });
    }

    @Override
    protected void resolveUrl(MDA_MusicBean bean, boolean download, UrlCallback callback) {
        // Answers synchronously; an empty url ends in the base's error path.
        callback.onUrl(download ? bean.downloadUrl : bean.listenUrl);
    }
}
