/*
 * Lazily created shared manager that sets up the search, preference and context helpers in init()
 * and then runs track searches through ApiClient. init() must be called before searchTracks,
 * because searchClient is only created there. A search builds the request URL from the query, maps
 * each available JamTrack to an MDA_MusicBean, and posts either the list or the error to the main
 * thread through mainHandler.
 */
package app.music;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import download.player.mp3.music.musicdownloadapi.download.bean.JamTrack;
import download.player.mp3.music.musicdownloadapi.download.bean.MDA_MusicBean;

import app.security.StringDecoder;
import app.search.paging.NewPipeRepository;
import app.media.util.MusicGrouping;
import app.prefs.PrefsCache;
import app.http.DefaultRequestMarker;
import app.http.HttpRequestClient;
import app.http.RequestMarker;
import app.http.ResultCallback;
import app.network.http.ApiClient;
import app.context.util.ContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MusicSearchManager {
    public static MusicSearchManager instance;
    /**
     * The key is decoded once per instance and passed to NewPipeRepository during init.
     */
    public final String apiKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public Handler mainHandler;
    public RequestMarker resultHandler;
    public DefaultRequestMarker cacheStore;
    public Context context;
    public ApiClient searchClient;

    public MusicSearchManager() {
        // A handler bound to the main looper means callers receive their results on the UI thread,
        // whatever thread the fetch uses.
        mainHandler = new Handler(Looper.getMainLooper());
        resultHandler = new HttpRequestClient();
        cacheStore = new DefaultRequestMarker();
    }

    public static MusicSearchManager getInstance() {
        if (instance == null) {
            instance = new MusicSearchManager();
        }
        return instance;
    }

    public void init(Context context) {
        // The same context is stored here and shared with the repository, the preference cache and
        // ContextHolder, and the client is created after they are set up.
        this.context = context;
        NewPipeRepository.getInstance().init(context, apiKey);
        PrefsCache.getInstance().init(context);
        ContextHolder.setContext(context);
        searchClient = new ApiClient(context);
    }

    public void searchTracks(Context context, String query, ResultCallback<List<MDA_MusicBean>> callback) {
        // The query is placed between decoded prefix and suffix strings after
        // ApiClient.hostFilter, exactly as the caller passed it.
        String requestUrl = ApiClient.hostFilter + StringDecoder.decode(new byte[]{}, new byte[]{}) + query + StringDecoder.decode(new byte[]{}, new byte[]{});
        searchClient.fetch(context, requestUrl, new HashMap<>(), new HashMap<>(), new ResultCallback<List<JamTrack>>() {
            @Override
            public void onSuccess(List<JamTrack> result) {
                List<MDA_MusicBean> musicList = new ArrayList<>();
                for (JamTrack jamItem : result) {
                    // Tracks reported as unavailable are skipped, so the list can be shorter than
                    // the fetched result, or even empty.
                    if (jamItem.isUnavailable()) continue;
                    MDA_MusicBean music = new MDA_MusicBean();
                    music.id = Long.toString(jamItem.id);
                    music.image = jamItem.getCover();
                    music.listenUrl = jamItem.getStreamUrl();
                    // Multiplying by 1000L widens the value to long before formatting, e.g. a
                    // duration of 215 becomes 215000.
                    music.durationstr = MusicGrouping.formatDuration(jamItem.duration * 1000L);
                    // The same stream URL serves both for listening and for downloading.
                    music.downloadUrl = jamItem.getStreamUrl();
                    music.title = jamItem.name;
                    music.channel = 1;
                    musicList.add(music);
                }
                // The list is finished before it is posted, so the callback receives a complete
                // list on the main thread.
                mainHandler.post(() -> {
                    callback.onSuccess(musicList);
                });
            }

            @Override
            public void onFailure(Exception ex) {
                // Failures are also delivered on the main thread, so callers can update views
                // directly in either callback.
                mainHandler.post(() -> {
                    callback.onFailure(ex);
                });
            }
        }, true);
    }
}
