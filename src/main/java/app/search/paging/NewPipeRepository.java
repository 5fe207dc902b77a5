/*
 * Single entry point that initialises the NewPipe extractor and routes searches and audio loads to
 * the YouTube service. It holds one search loader and one AudioLoader shared by all callers, so a
 * new loadAudio disposes the previous load. init must run first because it installs the downloader
 * and the locale that later calls use.
 */
package app.search.paging;

import android.content.Context;

import app.music.LocalePreferences;

import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.ServiceList;

public class NewPipeRepository {
    public static NewPipeRepository instance;
    public SearchResultsLoader searcher = new SearchResultsLoader();
    public AudioLoader audioLoader = new AudioLoader();

    public static NewPipeRepository getInstance() {
        // Double-checked creation: the lock is taken only while no instance exists yet.
        if (instance == null) {
            synchronized (NewPipeRepository.class){
                if (instance == null) {
                    instance = new NewPipeRepository();
                }
            }
        }
        return instance;
    }


    public void init(Context context, String apiKey) {
        // Installs a fresh NewPipeDownloader built from a default OkHttp builder, along with the
        // localization and country read from the context's preferences.
        NewPipe.init(NewPipeDownloader.init(null), LocalePreferences.getLocalization(context), LocalePreferences.getCountry(context));
    }

    public void search(String query, SearchResultsLoader.ResultsCallback callback) {
        searcher.startSearch(ServiceList.YouTube.getServiceId(), query, callback);
    }

    public void searchMore(String query, SearchResultsLoader.ResultsCallback callback) {
        searcher.loadNextPage(ServiceList.YouTube.getServiceId(), query, callback);
    }

    public void loadAudio(String url, AudioLoader.Listener listener) {
        audioLoader.load(ServiceList.YouTube.getServiceId(), url, listener);
    }
}
