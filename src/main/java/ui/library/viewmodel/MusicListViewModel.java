/*
 * Loads songs on RxJava's io scheduler and publishes them through two LiveData fields: songs, from
 * a file-name lookup, and selectedSongs, from a path-suffix lookup optionally narrowed to a given
 * file list. The subscriptions are kept in one CompositeDisposable, which clear() disposes.
 */
package ui.library.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import app.database.MusicDao;

import download.player.mp3.music.bean.MusicInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicListViewModel {

    /**
     * Written only from background threads, hence postValue instead of setValue.
     */
    public final MediatorLiveData<List<MusicInfo>> songs = new MediatorLiveData<>();

    public final MediatorLiveData<List<MusicInfo>> selectedSongs = new MediatorLiveData<>();

    public MusicDao repository;

    public CompositeDisposable disposables;

    public MusicListViewModel() {
        disposables = new CompositeDisposable();
        repository = MusicDao.getInstance();
    }

    public void loadSongs(String key) {
        // The emitter is never used to emit or complete; the Observable exists only to run
        // fetchSongs off the main thread.
        disposables.add(Observable
                .create(emitter -> {
                    fetchSongs(key, emitter);
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe());
    }

    public void loadSelectedSongs(String key, List<String> files) {
        disposables.add(Observable
                .create(emitter -> {
                    fetchSelectedSongs(key, files, emitter);
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe());
    }

    public void clear() {
        // clear(), unlike dispose(), leaves the container usable, so loads can start again
        // afterwards.
        disposables.clear();
    }

    private void fetchSelectedSongs(String key, List<String> files, ObservableEmitter emitter) throws Exception {
        List<MusicInfo> songs = repository.getMusicByPathSuffix(key);
        // With a null or empty file list, every query result is posted unfiltered.
        if (files != null && !files.isEmpty()) {
            Map<String, MusicInfo> tempSongs = new HashMap<>();
            // Keyed by path, so if the query returns two songs with one path, the later one wins.
            for (MusicInfo song : songs) {
                tempSongs.put(song.getPath(),song);
            }
            songs = new ArrayList<>();
            // Output follows the order of files and drops paths the query did not return; for
            // results A, B, C and files [C, X, A], the list is [C, A], and a path repeated in
            // files is repeated in the result.
            for (String file : files) {
                MusicInfo song = tempSongs.get(file);
                if (song != null) {
                    songs.add(song);
                }
            }
        }
        selectedSongs.postValue(songs);
    }

    private void fetchSongs(String key, ObservableEmitter emitter) throws Exception {
        // Uses a file-name lookup, while fetchSelectedSongs matches on path suffix, so the same
        // key can give different lists.
        List<MusicInfo> songs = repository.getMusicByFileName(key);
        this.songs.postValue(songs);
    }

}
