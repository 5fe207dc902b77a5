/*
 * Builds the playlist lists the UI shows and adds songs to user playlists, all through the
 * MusicDao singleton. loadDiyPlayList and loadAllPlayList read the stored playlists on RxJava's
 * computation scheduler. Each puts one synthetic entry with a negative id at the front and posts
 * the result to its own LiveData. addToPlaylist works on the calling thread and answers with a
 * Toast.
 */
package download.player.mp3.music.ui.playlist.viewmodel;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.hwangjr.rxbus.RxBus;

import download.player.mp3.music.base.BaseViewModel;
import download.player.mp3.music.bean.PlayListInfo;

import app.security.StringDecoder;
import app.database.MusicDao;
import app.media.util.AlbumArtHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import play.music.songs.dl.R;

public class PlayListViewModel extends BaseViewModel {

    public MutableLiveData<List<PlayListInfo>> defaultPlayLiveData = new MutableLiveData<>();    //默认歌单列表
    public MutableLiveData<List<PlayListInfo>> diyPlayLiveData = new MutableLiveData<>();         //自创建歌单列表
    public MutableLiveData<List<PlayListInfo>> allPlayListLiveData = new MutableLiveData<>();      //所有歌单列表
    public MutableLiveData<PlayListInfo> historyLiveData=new MutableLiveData<>();         //最近播放
    private MusicDao dbManager;

    public PlayListViewModel(){
        dbManager = MusicDao.getInstance();
    }

    /**
     * 添加到歌单
     *
     * @param playlistId 播放列表id
     * @param musicId    音乐id
     */
    public void addToPlaylist(int playlistId, int musicId) {
        // Runs synchronously and shows a Toast, so it must be called on a thread with a Looper,
        // normally the main thread. A song already in the playlist is not added again and gets the
        // failure message.
        boolean isExist = dbManager.isInPlaylist(playlistId, musicId);
        if (isExist) {   //已存在
            Toast.makeText(mContext, mContext.getString(R.string.fail), Toast.LENGTH_SHORT).show();
        } else {         //不存在
            dbManager.addToPlaylist(playlistId, musicId);
            // On success, posts an RxBus event with a decoded tag and an empty payload, so
            // subscribers to that tag can react to the changed playlist.
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            Toast.makeText(mContext, mContext.getString(R.string.success), Toast.LENGTH_SHORT).show();
        }
    }

    public void deletePlayListById(int id) {
        // Deletes on the calling thread; no LiveData is refreshed here.
        dbManager.deletePlayList(id);
    }

    /**
     * 收藏 + 自创建歌单
     */
    public void loadDiyPlayList() {
        compositeDisposable.add(Observable.create(emitter -> {
            List<PlayListInfo> diyPlayList = dbManager.getPlayLists();
            // A null result is treated as no user playlists, so the favourites entry is still
            // shown.
            if (diyPlayList == null) {
                diyPlayList = new ArrayList<>();
            }
            PlayListInfo basicPlayListInfo = new PlayListInfo();   //基本歌单
            // -3 is the id that loadDetailPlayList in PlayListDetailViewModel reads as the
            // favourites list.
            basicPlayListInfo.setId(-3);
            basicPlayListInfo.setName(mContext.getResources().getString(R.string.favourite));
            basicPlayListInfo.setImageArtUri(AlbumArtHelper.getResourceUri(R.drawable.album_art5));
            basicPlayListInfo.setCount(dbManager.getFavouriteCount());
            diyPlayList.add(0, basicPlayListInfo);

            diyPlayLiveData.postValue(diyPlayList);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe());
    }

    /**
     * 新建歌单 + 自创建歌单
     */
    public void loadAllPlayList() {
        compositeDisposable.add(Observable.create(emitter -> {
            List<PlayListInfo> allPlayList = dbManager.getPlayLists();
            List<PlayListInfo> allList = new ArrayList<>();

            //新建歌单
            PlayListInfo newPlayListInfo = new PlayListInfo();
            newPlayListInfo.setCount(0);
            // -1 marks the create-new row; the same value selects the played list in
            // loadDetailPlayList, so this row is not a real playlist.
            newPlayListInfo.setId(-1);
            newPlayListInfo.setImageArtUri("");
            newPlayListInfo.setName(mContext.getString(R.string.create_new_playlist));
            allList.add(newPlayListInfo);

            allList.addAll(allPlayList);

            allPlayListLiveData.postValue(allList);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe());
    }
}
