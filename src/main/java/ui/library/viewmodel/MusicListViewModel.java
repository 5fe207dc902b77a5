package ui.library.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import app.database.MusicDao;

import download.player.mp3.music.bean.MusicInfo;

import f.a.a0.a;
import f.a.n;
import f.a.p;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicListViewModel {

    public final MediatorLiveData<List<MusicInfo>> songs = new MediatorLiveData<>();

    public final MediatorLiveData<List<MusicInfo>> selectedSongs = new MediatorLiveData<>();

    public MusicDao repository;

    public a disposables;

    public MusicListViewModel() {
        disposables = new a();
        repository = MusicDao.getInstance();
    }

    public void loadSongs(String key) {
        disposables.b(n
                .create(emitter -> {
                    fetchSongs(key, emitter);
                })
                .subscribeOn(f.a.h0.a.c())
                .subscribe());
    }

    public void loadSelectedSongs(String key, List<String> files) {
        disposables.b(n
                .create(emitter -> {
                    fetchSelectedSongs(key, files, emitter);
                })
                .subscribeOn(f.a.h0.a.c())
                .subscribe());
    }

    public void clear() {
        disposables.d();
    }

    private void fetchSelectedSongs(String key, List<String> files, p emitter) throws Exception {
        List<MusicInfo> songs = repository.getMusicByPathSuffix(key);
        if (files != null && !files.isEmpty()) {
            Map<String, MusicInfo> tempSongs = new HashMap<>();
            for (MusicInfo song : songs) {
                tempSongs.put(song.getPath(),song);
            }
            songs = new ArrayList<>();
            for (String file : files) {
                MusicInfo song = tempSongs.get(file);
                if (song != null) {
                    songs.add(song);
                }
            }
        }
        selectedSongs.postValue(songs);
    }

    private void fetchSongs(String key, p emitter) throws Exception {
        List<MusicInfo> songs = repository.getMusicByFileName(key);
        this.songs.postValue(songs);
    }

}
