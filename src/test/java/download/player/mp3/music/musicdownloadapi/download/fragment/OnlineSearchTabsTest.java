/*
 * Robolectric tests for the online-search tabs that SearchFragmentFactory builds. The first test
 * attaches the second tab to a bare FragmentActivity, feeds it results, then clicks a row and its
 * download button, and each listener callback is logged as a string in calls. Two tests start the
 * tab's search through the MusicSearchManager singleton's search client: once with the client set
 * up by init, and once with an ApiClient subclass whose fetch answers at once. The last test
 * drives the client's cookie jar directly with okhttp3 cookies. The third test replaces the
 * singleton's searchClient, and that change stays on the singleton after the test.
 */
package download.player.mp3.music.musicdownloadapi.download.fragment;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.http.HttpRequestClient;
import app.http.ResultCallback;
import app.music.MusicSearchManager;
import app.network.http.ApiClient;
import app.search.ui.DownloadPlayListener;
import app.search.ui.SearchFragmentFactory;

import download.player.mp3.music.musicdownloadapi.download.bean.JamTrack;
import download.player.mp3.music.musicdownloadapi.download.bean.MDA_MusicBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import play.music.songs.dl.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tabs of the online search (J28; SearchOnLineMusicActivity cannot be built: its colour fields are
 * Color.parseColor of hidden strings, SearchOnLineMusicActivity.kt:58). The tabs as the activity makes
 * them: results are filtered by the filter words, a row plays, its download button downloads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OnlineSearchTabsTest {

    /**
     * JUnit makes a new instance for each test, so every test starts with this log empty and
     * compares the whole sequence with one assertEquals.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Each callback becomes one line tagged "download", "asked" or "play", so the order of the
     * calls can be checked as well as their arguments.
     */
    private final DownloadPlayListener listener = new DownloadPlayListener() {
        public void onDownloadRequested(String source, String title, String artist, String url, String image, String duration) {
            // Artist and image are left out of this entry, so only source, title, download URL and
            // duration are checked for a download.
            calls.add("download " + source + " " + title + " " + url + " " + duration);
        }
        public void onPlayRequested(String source, String title, String artist) {
            calls.add("asked " + source + " " + title + " " + artist);
        }
        public void onPlayUrlReady(String source, String title, String artist, String url, String image) {
            // The image is wrapped in brackets so that an empty value still shows in the entry, as
            // "[]".
            calls.add("play " + source + " " + title + " " + url + " [" + image + "]");
        }
    };

    /**
     * The listen and download URLs share one stem, so "u1" gives "u1/listen" and "u1/get". Channel
     * 1 matches the source "1" that appears in every expected callback string.
     */
    private static MDA_MusicBean bean(String title, String artist, String url) {
        MDA_MusicBean bean = new MDA_MusicBean();
        bean.title = title;
        bean.artistName = artist;
        bean.listenUrl = url + "/listen";
        bean.downloadUrl = url + "/get";
        bean.durationstr = "3:05";
        bean.channel = 1;
        return bean;
    }

    @Test
    public void tabFiltersResultsAndHandsOnPlayAndDownload() {
        // The second argument holds the filter words, separated by '|'. Both "Song (LIVE)" and the
        // artist "Remix Crew" are dropped below, so the words match titles and artists whatever
        // their case.
        List<BaseSearchMusicFragment> tabs = SearchFragmentFactory.createFragments("", "live|remix", listener, -1, -1, R.drawable.ic_play, R.drawable.icon_download);
        assertEquals(3, tabs.size());
        assertTrue(tabs.get(0) instanceof YTSearchMusicFragment && tabs.get(1) instanceof JamSearchMusicFragment && tabs.get(2) instanceof NhacSearchMusicFragment);

        // Index 1 is the JamSearchMusicFragment checked just above.
        BaseSearchMusicFragment tab = tabs.get(1);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the tab synchronously, so its view and adapter exist before onResults
        // is called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Of the three rows, "Song (LIVE)" is dropped by its title and "Other" by its artist,
        // which leaves one row.
        tab.onResults("", Arrays.asList(bean("Song", "Band", "u1"), bean("Song (LIVE)", "Band", "u2"), bean("Other", "Remix Crew", "u3")), false);
        // An answer for another keyword must leave the list alone. The later click reports "Song",
        // which shows the stale row was neither added nor swapped in.
        tab.onResults("older keyword", Arrays.asList(bean("Stale", "Band", "u4")), false);
        assertEquals(1, tab.adapter.getItemCount());

        // The tab's root view is the RecyclerView itself.
        RecyclerView list = (RecyclerView) tab.getView();
        // Measuring and laying out by hand at 480 by 800 creates the view holders now.
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // A row click first asks for playback and then reports the listen URL. The download button
        // then reports the download URL and the duration.
        row.performClick();
        row.findViewById(R.id.downloadImage).performClick();
        assertEquals(Arrays.asList("asked 1 Song Band", "play 1 Song u1/listen []", "download 1 Song u1/get 3:05"), calls);
    }

    /** MusicApplication.onCreate:249 sets up the search client; the track API's host and path are hidden, so the URL is the bare keyword. */
    @Test
    public void trackSearchStopsAtHiddenHost() {
        // The search client must be set up before search, so that the call gets as far as building
        // its HTTP request.
        MusicSearchManager.getInstance().init(org.robolectric.RuntimeEnvironment.getApplication());
        BaseSearchMusicFragment tab = SearchFragmentFactory.createFragments("", "", listener, -1, -1, R.drawable.ic_play, R.drawable.icon_download).get(1);
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // search throws on the calling thread, so assertThrows catches the exception without
        // idling the looper.
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class, () -> tab.search("song"));
        assertTrue(stop.getMessage().startsWith("Expected URL scheme"));
        // The first stack frame from an "app." class must be HttpRequestClient, which ties the
        // failure to building the request rather than to the fragment.
        assertEquals(HttpRequestClient.class.getName(), Arrays.stream(stop.getStackTrace())
                .filter(e -> e.getClassName().startsWith("app.")).findFirst().get().getClassName());
    }

    /** The track API answers with no tracks, or with none that can be played: the tab stops loading. */
    @Test
    public void trackSearchWithoutPlayableTracksEndsTheLoad() {
        JamTrack unavailable = new JamTrack();   // no audio url
        // The same checks run for two answers: an empty list, and a list whose only track cannot
        // be played.
        for (List<JamTrack> answer : Arrays.asList(Collections.<JamTrack>emptyList(), Collections.singletonList(unavailable))) {
            // Replaces the singleton's client. The override passes the canned list straight to
            // onSuccess, with no network and no delay.
            MusicSearchManager.getInstance().searchClient = new ApiClient(org.robolectric.RuntimeEnvironment.getApplication()) {
                @Override
                @SuppressWarnings("unchecked")
                public <T> void fetch(Context cxt, String url, Map<String, String> headerMap, Map<String, String> paramMap, ResultCallback<T> callback, boolean cacheFlag) {
                    // The unchecked cast works because of type erasure: the tab receives the list
                    // under whatever T it asked for.
                    callback.onSuccess((T) answer);
                }
            };
            // Each round gets a fresh tab and host, so the loading flag and adapter from the first
            // answer cannot carry into the second.
            BaseSearchMusicFragment tab = SearchFragmentFactory.createFragments("", "", listener, -1, -1, R.drawable.ic_play, R.drawable.icon_download).get(1);
            Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            tab.search("song");
            // Idling the main looper runs any work the callback posted there before the state is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            // Loading must end even though no row was added.
            assertFalse(tab.loading);
            assertEquals(0, tab.adapter.getItemCount());
        }
    }

    /** The search client's cookie jar (ApiClient.CookieJarImpl): a cookie the server expires is sent no more. */
    @Test
    public void expiredCookieIsNotSentAgain() {
        android.app.Application context = org.robolectric.RuntimeEnvironment.getApplication();
        // CookieJarImpl is an inner class, so it is created through an ApiClient instance.
        app.network.http.ApiClient.CookieJarImpl jar = new app.network.http.ApiClient(context).new CookieJarImpl(context);
        okhttp3.HttpUrl url = okhttp3.HttpUrl.get("https://api.example.com/tracks");
        // With Max-Age=0, okhttp3 gives the "old" cookie an expiry that has already passed, so
        // only "sid" comes back.
        jar.saveFromResponse(url, Arrays.asList(okhttp3.Cookie.parse(url, "sid=1"), okhttp3.Cookie.parse(url, "old=2; Max-Age=0")));
        List<okhttp3.Cookie> sent = jar.loadForRequest(url);
        assertEquals(1, sent.size());
        assertEquals("sid", sent.get(0).name());
        // Saving "sid" again with Max-Age=0 replaces the stored cookie with an expired one, which
        // leaves nothing to send.
        jar.saveFromResponse(url, Arrays.asList(okhttp3.Cookie.parse(url, "sid=; Max-Age=0")));
        assertTrue(jar.loadForRequest(url).isEmpty());
    }
}
