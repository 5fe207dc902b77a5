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

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;


/** Online search (J28): without a network the first page of a search fails, and the loader hands that error to its callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchResultsLoaderTest {

    @Test
    public void offlineSearchReportsError() throws Exception {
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
        for (int i = 0; i < 100 && error.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(offline, error.get());
        assertFalse(loader.loading.get());
    }
}
