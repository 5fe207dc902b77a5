/*
 * Loads the songs of one folder, user playlist or built-in list from the MusicDao singleton on
 * RxJava's io scheduler. It publishes them through two LiveData fields: musicList holds the songs
 * and totalTimeLiveData holds their summed duration, formatted by duration2Str. Every loader
 * follows the same path: query the DAO, add up getDuration over the list, post the formatted
 * total, then post the list. Because the work runs off the main thread, results go out with
 * postValue, and each subscription is kept in compositeDisposable.
 */
package download.player.mp3.music.ui.playlist.viewmodel;

import androidx.lifecycle.MutableLiveData;

import download.player.mp3.music.base.BaseViewModel;
import download.player.mp3.music.bean.MusicInfo;

import app.security.StringDecoder;
import app.database.MusicDao;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PlayListDetailViewModel extends BaseViewModel {
    /**
     * Holds the list as the DAO returned it, except for id -4, where it is re-sorted newest
     * addTime first.
     */
    public final MutableLiveData<List<MusicInfo>> musicList = new MutableLiveData<>();
    /**
     * Holds an empty string when the summed duration is zero, negative or under one second.
     */
    public final MutableLiveData<String> totalTimeLiveData = new MutableLiveData<>();
    private MusicDao mDBManager;

    public PlayListDetailViewModel(){
        mDBManager = MusicDao.getInstance();
    }

    /**
     * Turns milliseconds into text made of days, hours, minutes and seconds, leaving out leading
     * units that are zero. Milliseconds are cut to whole seconds, then each unit is taken by
     * division and the remainder carried on. For 3,725,000 ms that gives 3725 s, 0 days, 1 hour, 2
     * minutes and 5 seconds, so the hours branch is taken.
     */
    private String duration2Str(long duration) {
        if (duration <= 0){
            return "";
        }
        int tempTime = (int) (duration/1000) ;
        int days = (tempTime / (60*60*24));
        tempTime = tempTime - days * (60*60*24);
        int hours = tempTime / (60*60);
        tempTime = tempTime - hours * (60*60);
        int minutes = tempTime / 60;
        tempTime = tempTime - minutes * 60;
        // Stays empty when every unit is zero, which happens for a positive duration under 1000
        // ms.
        String time = "";
        // Units are joined with decoded separator strings; once a larger unit is non-zero, every
        // smaller unit is printed even when it is zero.
        if (days > 0) {
            if (tempTime > 10) {
                time = days + StringDecoder.decode(new byte[]{}, new byte[]{}) + hours + StringDecoder.decode(new byte[]{}, new byte[]{}) + minutes + StringDecoder.decode(new byte[]{}, new byte[]{}) + tempTime;
            } else {
                time = days + StringDecoder.decode(new byte[]{}, new byte[]{}) + hours + StringDecoder.decode(new byte[]{}, new byte[]{}) + minutes + StringDecoder.decode(new byte[]{}, new byte[]{}) + tempTime;
            }
        } else if (hours > 0) {
            if (tempTime > 10) {
                time = hours + StringDecoder.decode(new byte[]{}, new byte[]{}) + minutes + StringDecoder.decode(new byte[]{}, new byte[]{}) + tempTime;
            } else {
                time = hours + StringDecoder.decode(new byte[]{}, new byte[]{}) + minutes + StringDecoder.decode(new byte[]{}, new byte[]{}) + tempTime;
            }
        } else if (minutes > 0) {
            if (tempTime > 10) {
                time = minutes + StringDecoder.decode(new byte[]{}, new byte[]{}) + tempTime;
            } else
                time = minutes + StringDecoder.decode(new byte[]{}, new byte[]{}) + tempTime;
        } else if (tempTime > 0) {
            if (tempTime > 10) {
                time = StringDecoder.decode(new byte[]{}, new byte[]{}) + tempTime;
            } else
                time = StringDecoder.decode(new byte[]{}, new byte[]{}) + tempTime;
        }
        return time;
    }

    /**
     * Sums durations in a long, then posts the total and the list. The Observable never emits and
     * only serves to run the block on an io thread.
     */
    public void getMusicListByFolder(String folderName) {
        compositeDisposable.add(
                Observable.create(emitter -> {
                    List<MusicInfo> list = mDBManager.getMusicByFolder(folderName);
                    long duration = 0l;
                    for (int i = 0; i < list.size(); i++) {
                        duration = duration + list.get(i).getDuration();
                    }
                    totalTimeLiveData.postValue(duration2Str(duration));
                    musicList.postValue(list);
                })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe()
        );
    }

    /**
     * Follows the same flow as getMusicListByFolder, but the songs come from the playlist with the
     * given database id.
     */
    public void getMusicListByPlaylist(int playlistId) {
        compositeDisposable.add(
                Observable.create(emitter -> {
                    List<MusicInfo> list = mDBManager.getMusicByPlaylist(playlistId);
                    long duration = 0l;
                    for (int i = 0; i < list.size(); i++) {
                        duration = duration + list.get(i).getDuration();
                    }
                    totalTimeLiveData.postValue(duration2Str(duration));
                    musicList.postValue(list);
                })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe()
        );
    }

    // Negative ids select the built-in lists
    public void loadDetailPlayList(int id) {
        // Each id from -1 to -4 picks one DAO query: -1 played music, -2 latest added, -3
        // favourites (the id PlayListViewModel gives its favourites entry), -4 songs rebuilt from
        // play records. Any other id matches no branch, so nothing is posted and both LiveData
        // keep their old values.
        compositeDisposable.add(
                Observable.create(emitter -> {
                    if (-1 == id){
                       List<MusicInfo> list = mDBManager.getPlayedMusicList();
                       long duration = 0l;
                       for (int i = 0; i < list.size(); i++){
                           duration = duration + list.get(i).getDuration();
                       }
                       totalTimeLiveData.postValue(duration2Str(duration));
                       musicList.postValue(list);
                    }
                    if (-2 == id){
                        List<MusicInfo> list = mDBManager.getLatestAddedMusicList();
                        long duration = 0l;
                        for (int i = 0; i < list.size(); i++){
                            duration = duration + list.get(i).getDuration();
                        }
                        totalTimeLiveData.postValue(duration2Str(duration));
                        musicList.postValue(list);
                    }
                    if (-3 == id){    //收藏
                        List<MusicInfo> list = mDBManager.getFavouriteMusicList();
                        long duration = 0l;
                        for (int i = 0; i < list.size(); i++){
                            duration = duration + list.get(i).getDuration();
                        }
                        totalTimeLiveData.postValue(duration2Str(duration));
                        musicList.postValue(list);
                    }
                    if (-4 == id) {
                        Map<Integer, Long> map = mDBManager.getPlayRecords();
                        List<MusicInfo> list = mDBManager.getMusicListByRecords(map);
                        // Sorts by addTime in descending order because the comparator compares b
                        // to a; a song added at 200 comes before one added at 100.
                        Collections.sort(list, (a, b) -> Long.compare(b.getAddTime(), a.getAddTime()));
                        long duration = 0l;
                        for (int i = 0; i < list.size(); i++) {
                            duration = duration + list.get(i).getDuration();
                        }
                        totalTimeLiveData.postValue(duration2Str(duration));
                        musicList.postValue(list);
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe()
        );
    }
}
