/*
 * Loads songs filtered by album, folder or singer from the shared MusicDao and publishes them
 * through one musicList LiveData, so observers see the result of whichever query finished last.
 * Each query runs on an RxJava io thread, and its disposable joins compositeDisposable. Because
 * the list is produced off the main thread, it is delivered with postValue. The lambdas never emit
 * or complete, so posting the list is their only effect. The two art update methods call the DAO
 * directly on the caller's thread.
 */
package download.player.mp3.music.ui.main.viewmodel;

import androidx.lifecycle.MutableLiveData;

import download.player.mp3.music.base.BaseViewModel;
import download.player.mp3.music.bean.MusicInfo;

import app.database.MusicDao;

import io.reactivex.Observable;

import java.util.List;

public class ModelDetailListViewModel extends BaseViewModel {

    public final MutableLiveData<List<MusicInfo>> musicList = new MutableLiveData<>();
    private MusicDao mDBManager = MusicDao.getInstance();

    public void getMusicListByAlbum(String album) {
        compositeDisposable.add(Observable.<List<MusicInfo>>create(emitter -> {
            List<MusicInfo> lists = mDBManager.getMusicByAlbumName(album);
            musicList.postValue(lists);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
    }

    public void getMusicListByFolder(String parentPath) {
        compositeDisposable.add(Observable.<List<MusicInfo>>create(emitter -> {
            List<MusicInfo> lists = mDBManager.getMusicByParentPath(parentPath);
            musicList.postValue(lists);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
    }

    public void getMusicListBySinger(String singer) {
        compositeDisposable.add(Observable.<List<MusicInfo>>create(emitter -> {
            List<MusicInfo> lists = mDBManager.getMusicBySinger(singer);
            musicList.postValue(lists);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
    }

    public void updateAlbumArtById(String id, String artUri) {
        mDBManager.updateAlbumArt(id, artUri);
    }

    public void updateSingerArtById(String id, String artUri) {
        mDBManager.updateSingerArt(id, artUri);
    }
}
