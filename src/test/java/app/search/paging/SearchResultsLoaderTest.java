/*
 * Tests the search loader and the audio loader against NewPipe set up with a test downloader, so
 * no real network is used. The first test makes every request throw an IOException and polls until
 * the search callback receives that same exception. The second test returns a canned stream page
 * for any URL and holds the first video's content-length lookup on latches. While it is held, a
 * second load starts, and only the second video's audio URL may reach the listener. Each wait loop
 * sleeps and then idles the main looper so that callbacks posted there run.
 */
package app.search.paging;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.ServiceList;
import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.downloader.Request;
import org.schabi.newpipe.extractor.downloader.Response;

import download.player.mp3.music.musicdownloadapi.download.bean.YTAudioBean;

import okhttp3.OkHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;


/** Online search (J28): without a network the first page of a search fails, and the loader hands that error to its callback; a row's audio streams go to the latest request only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchResultsLoaderTest {

    @Test
    public void offlineSearchReportsError() throws Exception {
        // The callback must receive this very instance, so the loader has to pass the downloader's
        // exception through without wrapping it.
        IOException offline = new IOException("offline");
        NewPipe.init(new Downloader() {
            @Override
            public Response execute(Request request) throws IOException {
                throw offline;
            }
        }, null, null);
        AtomicReference<Throwable> error = new AtomicReference<>();
        SearchResultsLoader loader = new SearchResultsLoader();
        loader.startSearch(ServiceList.YouTube.getServiceId(), "song", new SearchResultsLoader.ResultsCallback() {
            @Override
            public void onSuccess(List<InfoItem> items, boolean hasMore) {
            }

            @Override
            public void onError(Throwable throwable) {
                error.set(throwable);
            }
        });
        // Up to 100 rounds of 20 ms, about two seconds, for the background search to fail.
        for (int i = 0; i < 100 && error.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(offline, error.get());
        // The loader's loading flag must be false again after the error.
        assertFalse(loader.loading.get());
    }

    @Test
    public void aNewAudioRequestDropsTheStreamsOfTheEarlierOne() throws Exception {
        NewPipe.init(new Downloader() {
            @Override
            public Response execute(Request request) {   // a stream page with one audio stream named after the video
                String audio = request.url().replace("video", "audio");
                return new Response(200, "", Collections.emptyMap(), "{\"audioStreams\": [{\"url\": \"" + audio + "\", \"format\": \"M4A\"}]}", request.url());
            }
        }, null, null);
        // sizing opens when the first lookup begins, release lets that lookup return, and sized
        // opens once it has returned.
        CountDownLatch sizing = new CountDownLatch(1), release = new CountDownLatch(1), sized = new CountDownLatch(1);
        // Replaces the shared downloader instance with one that sizes every URL as 2048 bytes and
        // blocks only on the first video's stream.
        NewPipeDownloader.instance = new NewPipeDownloader(new OkHttpClient.Builder()) {
            @Override
            public long getContentLength(String url) {   // the first video's stream is slow to size
                if (url.endsWith("first")) {
                    sizing.countDown();
                    try {
                        // Waits at most five seconds, so a release that never comes cannot hang
                        // the test.
                        release.await(5, TimeUnit.SECONDS);
                    } catch (InterruptedException ignored) {
                    } finally {
                        sized.countDown();
                    }
                }
                return 2048;
            }
        };
        List<String> got = new ArrayList<>();
        AudioLoader.Listener listener = new AudioLoader.Listener() {
            @Override
            public void onSuccess(List<YTAudioBean> list) {
                for (YTAudioBean bean : list) {
                    got.add(bean.url);
                }
            }

            @Override
            public void onError() {
                got.add("error");
            }
        };
        AudioLoader loader = new AudioLoader();
        loader.load(ServiceList.YouTube.getServiceId(), "http://video.invalid/first", listener);
        // Wait, for about five seconds at most, until the first load is blocked inside its size
        // lookup.
        for (int i = 0; i < 250 && sizing.getCount() > 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        loader.load(ServiceList.YouTube.getServiceId(), "http://video.invalid/second", listener);   // the user plays another row
        // Wait for the second load's result, which must arrive while the first load is still held.
        for (int i = 0; i < 250 && got.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Now let the first load finish. sized confirms that its lookup returned, and the short
        // final loop gives any late result from it time to arrive.
        release.countDown();
        sized.await(5, TimeUnit.SECONDS);
        for (int i = 0; i < 25 && got.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only the second video's audio URL may appear, with no entry from the first load and no
        // error.
        assertEquals(Collections.singletonList("http://audio.invalid/second"), got);
    }
}
