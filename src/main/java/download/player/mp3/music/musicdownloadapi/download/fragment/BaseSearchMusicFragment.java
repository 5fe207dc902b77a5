/*
 * Base of every online search tab: setup stores the keyword, an optional filter pattern, the
 * listener and row styling, and onCreateView builds the list whose adapter the other methods rely
 * on. Subclasses implement loadData and resolveUrl against their own source and answer through
 * onResults or showError, which keep the loading and hasMore flags that gate scroll-triggered page
 * loads. A tapped row first has its url resolved, then play or download is handed to the listener.
 */
package download.player.mp3.music.musicdownloadapi.download.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import download.player.mp3.music.musicdownloadapi.download.adapter.SearchMusicAdapter;
import download.player.mp3.music.musicdownloadapi.download.bean.MDA_MusicBean;

import app.search.ui.DownloadPlayListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import play.music.songs.dl.R;

/**
 * One tab of the online search: searches one source for the keyword, lists the results (more
 * are loaded when the list is scrolled to its end) and hands play / download to the listener.
 */
public abstract class BaseSearchMusicFragment extends Fragment {

    public interface UrlCallback {
        void onUrl(String url);
    }

    public String keyword;
    // results whose title or artist matches are not shown
    public Pattern filterPattern;
    public DownloadPlayListener listener;
    public int titleColor;
    public int infoColor;
    public int playIconRes;
    public int downloadIconRes;
    public SearchMusicAdapter adapter;
    /**
     * True from the moment a load is sent until onResults or showError answers; it keeps the
     * scroll listener from sending a second request meanwhile.
     */
    public boolean loading;
    /**
     * False until the first page answers, so scrolling cannot ask for more before then.
     */
    public boolean hasMore;

    /**
     * filterWord is compiled as a case-insensitive regular expression, so an invalid pattern makes
     * Pattern.compile throw here; a null or empty word means no filtering.
     */
    public void setup(String keyword, String filterWord, DownloadPlayListener listener,
                      int titleColor, int infoColor, int playIconRes, int downloadIconRes) {
        this.keyword = keyword;
        this.filterPattern = TextUtils.isEmpty(filterWord) ? null : Pattern.compile(filterWord, Pattern.CASE_INSENSITIVE);
        this.listener = listener;
        this.titleColor = titleColor;
        this.infoColor = infoColor;
        this.playIconRes = playIconRes;
        this.downloadIconRes = downloadIconRes;
    }

    // Loads the first page (more == false) or the next page of results for the keyword;
    // answers with onResults or showError
    protected abstract void loadData(String keyword, boolean more);

    // Looks up the url that plays (download == false) or downloads the result;
    // answers with the callback or showError
    protected abstract void resolveUrl(MDA_MusicBean bean, boolean download, UrlCallback callback);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // Built from the styling given to setup, so setup must run first; a non-null adapter is
        // also what tells search that the view is ready.
        adapter = new SearchMusicAdapter(titleColor, infoColor, playIconRes, downloadIconRes);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> play(adapter.getItem(position)));
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            // Only the download icon downloads; a tap on any other child view of the row plays.
            if (view.getId() == R.id.downloadImage) {
                download(adapter.getItem(position));
            } else {
                play(adapter.getItem(position));
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // dy > 0 limits this to downward scrolls and canScrollVertically(1) is false once
                // the bottom is reached; loading is set before the call so later scroll events
                // during the request do nothing.
                if (dy > 0 && !view.canScrollVertically(1) && hasMore && !loading) {
                    loading = true;
                    loadData(keyword, true);
                }
            }
        });
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!TextUtils.isEmpty(keyword)) {
            search(keyword);
        }
    }

    public void search(String keyword) {
        this.keyword = keyword;
        // before the view exists, onViewCreated runs the search
        if (adapter == null) {
            return;
        }
        // Clearing the rows and hasMore stops any more-page load until the first page of the new
        // keyword answers.
        adapter.setNewData(new ArrayList<>());
        hasMore = false;
        loading = true;
        loadData(keyword, false);
    }

    protected void onResults(String forKeyword, List<MDA_MusicBean> results, boolean hasMore) {
        // answer to an older search
        if (!TextUtils.equals(forKeyword, keyword)) {
            return;
        }
        // A stale answer has already returned above without touching loading, which belongs to the
        // newer search.
        this.loading = false;
        this.hasMore = hasMore;
        List<MDA_MusicBean> shown = new ArrayList<>();
        for (MDA_MusicBean bean : results) {
            // find matches anywhere in the text, null fields count as empty and case is ignored,
            // so with filter "live" a result titled "Song (LIVE)" is dropped.
            if (filterPattern == null || !(filterPattern.matcher(text(bean.title)).find() || filterPattern.matcher(text(bean.artistName)).find())) {
                shown.add(bean);
            }
        }
        // Appends, so each page lands below the rows already shown; filtering can make a page add
        // nothing while hasMore stays true.
        adapter.addData(shown);
    }

    protected void showError() {
        // Clearing loading lets the next scroll to the bottom try the load again.
        loading = false;
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.data_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void play(MDA_MusicBean bean) {
        // The channel number becomes the source string, e.g. 2 gives "2"; onPlayRequested fires
        // before the url is known, with title and artist possibly null.
        String source = String.valueOf(bean.channel);
        listener.onPlayRequested(source, bean.title, bean.artistName);
        resolveUrl(bean, false, url -> {
            if (TextUtils.isEmpty(url)) {
                showError();
                return;
            }
            // Only here are null title, artist and cover replaced by empty strings.
            listener.onPlayUrlReady(source, text(bean.title), text(bean.artistName), url, text(bean.image));
        });
    }

    private void download(MDA_MusicBean bean) {
        resolveUrl(bean, true, url -> {
            if (TextUtils.isEmpty(url)) {
                showError();
                return;
            }
            // Unlike play, the listener gets title, artist and cover unchanged, nulls included.
            listener.onDownloadRequested(String.valueOf(bean.channel), bean.title, bean.artistName, url, bean.image, bean.durationstr);
        });
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
