/*
 * Loads albums on the io scheduler and publishes them to one of two LiveData fields:
 * albumInfoListLiveData triggers the fragment's staggered reload, and albumInfoFreshListLiveData
 * replaces the grid directly. Each subscription joins compositeDisposable from BaseViewModel.
 */
package download.player.mp3.music.ui.albums;

import androidx.lifecycle.MutableLiveData;

import download.player.mp3.music.base.BaseViewModel;
import download.player.mp3.music.bean.AlbumInfo;

import app.database.MusicDao;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AlbumsViewModel extends BaseViewModel {
    public MutableLiveData<List<AlbumInfo>> albumInfoListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<AlbumInfo>> albumInfoFreshListLiveData = new MutableLiveData<>();
    private MusicDao dbManager = MusicDao.getInstance();

    public void loadAlbumsNewListData(List<AlbumInfo> albumInfoList) {
        compositeDisposable.add(Observable.create((ObservableOnSubscribe<List<AlbumInfo>>) emitter -> {
            // Re-posts the caller's list unchanged without querying the database; postValue is
            // needed because this runs off the main thread.
            albumInfoListLiveData.postValue(albumInfoList);
        }).subscribeOn(Schedulers.io()).subscribe());
    }

    public void loadAllAlbumsList() {
        compositeDisposable.add(Observable.create((ObservableOnSubscribe<List<AlbumInfo>>) emitter -> {
            // The MusicDao query runs on an io thread, and its result is posted to the
            // animated-reload LiveData.
            List<AlbumInfo> albumInfoList = dbManager.getAllAlbums();
            albumInfoListLiveData.postValue(albumInfoList);
        }).subscribeOn(Schedulers.io()).subscribe());
    }

    public void loadAllFreshAlbumsList() {
        compositeDisposable.add(Observable.create((ObservableOnSubscribe<List<AlbumInfo>>) emitter -> {
            List<AlbumInfo> albumInfoList = dbManager.getAllAlbums();
            albumInfoFreshListLiveData.postValue(albumInfoList);
        }).subscribeOn(Schedulers.io()).subscribe());
    }
}
