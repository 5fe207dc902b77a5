/*
 * Turns music database rows into player SongInfo objects and keeps a song's liked value in step
 * between the database and the playback queue. Rows come from the MusicDao singleton. Each row
 * becomes a SongInfo whose URL is the row's URI, or its file path when the URI is empty, with the
 * liked value and album id stored as strings in the extras map. The list built off the main thread
 * reaches the screen through musicListLiveData, while the other lookups return their result
 * directly on the calling thread.
 */
package download.player.mp3.music.ui.play.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.hwangjr.rxbus.RxBus;

import download.player.mp3.music.base.BaseViewModel;
import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.player.SongInfo;

import app.security.StringDecoder;
import app.config.AppConfig;
import app.database.MusicDao;
import app.music.service.PlaybackManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicPlayViewModel extends BaseViewModel {

    /**
     * Filled only by selectPlayMusicListByIds; postValue lets the IO thread hand the list to
     * observers on the main thread.
     */
    public final MutableLiveData<List<SongInfo>> musicListLiveData = new MutableLiveData<>();

    private MusicDao dbManager = MusicDao.getInstance();

    /**
     * Returns the first row whose file name matches, or null when the lookup gives null or an
     * empty list; the query runs on the caller's thread.
     */
    public MusicInfo getMusicInfoByPath(String path){
        List<MusicInfo> list = dbManager.getMusicByFileName(path);
        if (list != null && !list.isEmpty()){
            return list.get(0);
        }
        return null;
    }

    /**
     * Synchronous form of the mapping in selectPlayMusicListByIds, run on the calling thread; an
     * empty DAO result gives an empty list.
     */
    public List<SongInfo> queryMusicInfo(String musicName){
        List<MusicInfo> dataList = dbManager.getMusicByFileName(musicName);

        List<SongInfo> musicList = new ArrayList<>();

        for (MusicInfo musicInfo : dataList) {
            SongInfo songInfo = new SongInfo();
            // Only the numeric database id is used here, with no queue suffix, unlike the ids the
            // playlist screen builds for queued copies.
            songInfo.setSongId(musicInfo.getId()+"");
            String uri = musicInfo.getUri();
            if (!TextUtils.isEmpty(uri)){
                songInfo.setSongUrl(uri);
            }else {
                songInfo.setSongUrl(musicInfo.getPath());
            }
            songInfo.setSongName(musicInfo.getName());
            songInfo.setArtist(musicInfo.getSinger());
            songInfo.setSongCover(musicInfo.getImageArtUri());
            songInfo.setDuration(musicInfo.getDuration());
            // Both values are stored as strings, e.g. a love value of 1 and album id 42 become "1"
            // and "42".
            Map<String, String> songInfoMap = new HashMap<>();
            songInfoMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getLove()+"");
            songInfoMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getAlbumId() + "");
            songInfo.setExtras(songInfoMap);
            musicList.add(songInfo);
        }

        return musicList;
    }

    public void selectPlayMusicListByIds(String[] ids) {
        // The query and mapping run on the RxJava IO scheduler, and the subscription is added to
        // the inherited compositeDisposable.
        compositeDisposable.add(Observable.create(emitter -> {
            List<MusicInfo> musicInfoList = dbManager.getMusicByIds(ids);
            List<SongInfo> musicList = new ArrayList<>();
            for (MusicInfo musicInfo : musicInfoList) {
                SongInfo songInfo = new SongInfo();
                songInfo.setSongId(musicInfo.getId()+"");
                String uri = musicInfo.getUri();
                if (TextUtils.isEmpty(uri)){
                    uri = musicInfo.getPath();
                }
                songInfo.setSongUrl(uri);
                songInfo.setSongName(musicInfo.getName());
                songInfo.setArtist(musicInfo.getSinger());
                songInfo.setSongCover(musicInfo.getImageArtUri());
                songInfo.setDuration(musicInfo.getDuration());
                Map<String, String> songInfoMap = new HashMap<>();
                songInfoMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getLove()+"");
                songInfoMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getAlbumId() + "");
                songInfo.setExtras(songInfoMap);
                musicList.add(songInfo);
            }
            musicListLiveData.postValue(musicList);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
    }

    public void updateImageAlbumImageArtById(String id, String uri) {
        dbManager.updateMusicArt(id, uri);
    }


    /**
     * Compares ids with the queue marker cut off on both sides, so a queued copy of song 12
     * matches song 12 whatever follows its marker. For each matching queue entry with a non-null
     * extras map, the DAO row is updated and that entry's map gets the new value; the passed
     * songInfo is then given that same map object. The RxBus event is posted even when no entry
     * matched.
     */
    public void updateMusicLoveStatus(SongInfo songInfo, int loveStatus) {
        PlaybackManager.ensureInitialized();
        List<SongInfo> list = PlaybackManager.getInstance().getPlayList();
        String songId = songInfo.getSongId();
        if (songId.contains(AppConfig.queueIdMarker)){
            // split treats the marker as a regular expression; the part before the first match is
            // the bare database id.
            songId = songId.split(AppConfig.queueIdMarker)[0];
        }

        for (SongInfo queuedSong : list) {
            String queuedId = queuedSong.getSongId();
            if (queuedId.contains(AppConfig.queueIdMarker)){
                queuedId = queuedId.split(AppConfig.queueIdMarker)[0];
            }
            if (TextUtils.equals(queuedId,songId)){
                Map<String, String> songInfoMap = queuedSong.getExtras();
                if (songInfoMap != null) {
                    dbManager.updateLoveStatus(songId, loveStatus);
                    songInfoMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loveStatus+"");
                    songInfo.setExtras(songInfoMap);
                }
            }
        }

        RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}),"");
    }
}
