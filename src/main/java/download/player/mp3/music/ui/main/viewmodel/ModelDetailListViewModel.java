package download.player.mp3.music.ui.main.viewmodel;

import androidx.lifecycle.MutableLiveData;

import download.player.mp3.music.base.BaseViewModel;
import download.player.mp3.music.bean.MusicInfo;

import app.database.MusicDao;

import f.a.n;

import java.util.List;

public class ModelDetailListViewModel extends BaseViewModel {

    public final MutableLiveData<List<MusicInfo>> musicList = new MutableLiveData<>();
    private MusicDao mDBManager = MusicDao.getInstance();

    public void getMusicListByAlbum(String album) {
        compositeDisposable.b(n.<List<MusicInfo>>create(emitter -> {
            List<MusicInfo> lists = mDBManager.getMusicByAlbumName(album);
            musicList.postValue(lists);
        }).subscribeOn(f.a.h0.a.c()).subscribe());
    }

    public void getMusicListByFolder(String parentPath) {
        compositeDisposable.b(n.<List<MusicInfo>>create(emitter -> {
            List<MusicInfo> lists = mDBManager.getMusicByArtistName(parentPath);
            musicList.postValue(lists);
        }).subscribeOn(f.a.h0.a.c()).subscribe());
    }

    public void getMusicListBySinger(String singer) {
        compositeDisposable.b(n.<List<MusicInfo>>create(emitter -> {
            List<MusicInfo> lists = mDBManager.getMusicByTitle(singer);
            musicList.postValue(lists);
        }).subscribeOn(f.a.h0.a.c()).subscribe());
    }

    public void updateAlbumArtById(String path, String singer) {
        mDBManager.updateSingerImage(path, singer);
    }

    public void updateSingerArtById(String entity, String album) {
        mDBManager.updateMusicAlbum(entity, album);
    }
}
