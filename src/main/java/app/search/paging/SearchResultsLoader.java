/*
 * Pages through a streaming service's search results with RxJava. startSearch cancels any running
 * request and fetches the first page; loadNextPage fetches the page after the last one. Both run
 * on the io scheduler and deliver on the main thread, where the handlers clear the loading flag,
 * store the next page cursor and report the items and whether more exist. A next-page request is
 * ignored while a load runs or after the last page.
 */
package app.search.paging;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.search.SearchInfo;

/**
 * Runs a search on a streaming service page by page: startSearch loads the first page,
 * loadNextPage the page after the last one loaded. Results come back on the main thread.
 */
public class SearchResultsLoader {
    public Disposable disposable;
    public AtomicBoolean loading = new AtomicBoolean();
    public Page nextPage;

    public interface ResultsCallback {
        void onSuccess(List<InfoItem> items, boolean hasMore);

        void onError(Throwable throwable);
    }

    public void startSearch(int serviceId, String query, ResultsCallback callback) {
        // Disposing the previous request keeps a late result from an older query from reaching the
        // callback.
        if (this.disposable != null) {
            this.disposable.dispose();
        }
        // Cleared so that loadNextPage does nothing until the first page of the new query has
        // arrived.
        this.nextPage = null;
        this.loading.set(true);
        this.disposable = StreamLoader.searchInfo(serviceId, query, new ArrayList<>(), "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(info -> onSearchInfo(info, callback), throwable -> onSearchError(throwable, callback));
    }

    public void loadNextPage(int serviceId, String query, ResultsCallback callback) {
        // Drops duplicate requests, such as repeated scroll events, and stops once a page arrived
        // with no next page.
        if (this.loading.get() || this.nextPage == null) {
            return;
        }
        this.loading.set(true);
        // The previous request has already finished, since loading was false, so only the new one
        // needs to be kept.
        this.disposable = StreamLoader.searchMoreItems(serviceId, query, new ArrayList<>(), "", this.nextPage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(page -> onItemsPage(page, callback), throwable -> onSearchError(throwable, callback));
    }

    private void onSearchInfo(SearchInfo info, ResultsCallback callback) {
        this.loading.set(false);
        // A null next page marks the last page, and the callback receives it as hasMore false.
        this.nextPage = info.getNextPage();
        callback.onSuccess(info.getRelatedItems(), this.nextPage != null);
    }

    private void onItemsPage(ListExtractor.InfoItemsPage<InfoItem> page, ResultsCallback callback) {
        this.loading.set(false);
        this.nextPage = page.getNextPage();
        callback.onSuccess(page.getItems(), this.nextPage != null);
    }

    /**
     * nextPage is left as it was, so the caller can retry loadNextPage with the same page after an
     * error.
     */
    private void onSearchError(Throwable throwable, ResultsCallback callback) {
        this.loading.set(false);
        callback.onError(throwable);
    }
}
