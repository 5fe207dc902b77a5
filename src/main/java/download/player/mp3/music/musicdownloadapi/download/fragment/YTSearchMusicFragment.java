/*
 * Search tab over NewPipeRepository: the first page comes from search and later ones from
 * searchMore, and only stream items become results, keyed by their url with channel 0. Playing or
 * downloading loads the video's audio streams by that url; play takes the first stream, while a
 * download with several streams lets the user pick one in a dialog.
 */
package download.player.mp3.music.musicdownloadapi.download.fragment;

import androidx.appcompat.app.AlertDialog;

import download.player.mp3.music.musicdownloadapi.download.bean.MDA_MusicBean;
import download.player.mp3.music.musicdownloadapi.download.bean.YTAudioBean;

import app.media.util.MusicGrouping;
import app.search.paging.AudioLoader;
import app.search.paging.NewPipeRepository;
import app.search.paging.SearchResultsLoader;

import java.util.ArrayList;
import java.util.List;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

/**
 * Online search tab over the video service (NewPipeRepository): results are videos, their audio
 * streams are looked up when one is played or downloaded
 */
public class YTSearchMusicFragment extends BaseSearchMusicFragment {

    @Override
    protected void loadData(String keyword, boolean more) {
        // One callback serves the first and the further pages; the loader itself reports whether
        // more exist.
        SearchResultsLoader.ResultsCallback callback = new SearchResultsLoader.ResultsCallback() {
            @Override
            public void onSuccess(List<InfoItem> items, boolean hasMore) {
                List<MDA_MusicBean> results = new ArrayList<>();
                for (InfoItem item : items) {
                    // Other kinds of items are skipped, so a page can add fewer rows than it had
                    // items.
                    if (item instanceof StreamInfoItem) {
                        StreamInfoItem stream = (StreamInfoItem) item;
                        MDA_MusicBean music = new MDA_MusicBean();
                        // The stream url serves as id because resolveUrl hands it to loadAudio.
                        music.id = stream.getUrl();
                        music.title = stream.getName();
                        music.artistName = stream.getUploaderName();
                        music.image = stream.getThumbnailUrl();
                        // getDuration is in seconds, so 180 becomes 180000 milliseconds before
                        // formatting.
                        music.durationstr = MusicGrouping.formatDuration(stream.getDuration() * 1000);
                        music.channel = 0;
                        results.add(music);
                    }
                }
                onResults(keyword, results, hasMore);
            }

            @Override
            public void onError(Throwable throwable) {
                showError();
            }
        };
        if (more) {
            NewPipeRepository.getInstance().searchMore(keyword, callback);
        } else {
            NewPipeRepository.getInstance().search(keyword, callback);
        }
    }

    @Override
    protected void resolveUrl(MDA_MusicBean bean, boolean download, UrlCallback callback) {
        NewPipeRepository.getInstance().loadAudio(bean.id, new AudioLoader.Listener() {
            @Override
            public void onSuccess(List<YTAudioBean> list) {
                // No streams at all counts as failure, and the callback is never called.
                if (list.isEmpty()) {
                    showError();
                    return;
                }
                // Play always uses the first stream; a download does too when there is only one or
                // the fragment is detached, since the dialog needs a context.
                if (!download || list.size() == 1 || getContext() == null) {
                    callback.onUrl(list.get(0).url);
                    return;
                }
                // several streams: the user picks format and quality of the download
                String[] labels = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    YTAudioBean audio = list.get(i);
                    // Labels keep list order, so the picked index which points at the same stream.
                    labels[i] = audio.format + " " + audio.quality + " " + audio.size;
                }
                // Dismissing the dialog without a choice calls nothing, so no download starts.
                new AlertDialog.Builder(getContext())
                        .setTitle(bean.title)
                        .setItems(labels, (dialog, which) -> callback.onUrl(list.get(which).url))
                        .show();
            }

            @Override
            public void onError() {
                showError();
            }
        });
    }
}
