/*
 * Runs a library search over songs, artists, albums and folders and posts the result as titled
 * sections to listMutableLiveData. search queries MusicDao on RxJava's io scheduler and keeps only
 * non-empty groups, in a fixed order. When no group is left, it falls back to the single promo
 * entry built by getAdSearchInfo from the app's referrer config.
 */
package download.player.mp3.music.ui.search.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.base.BaseViewModel;
import download.player.mp3.music.bean.AlbumInfo;
import download.player.mp3.music.bean.FolderInfo;
import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.bean.SearchListInfo;
import download.player.mp3.music.bean.SingerInfo;
import download.player.mp3.music.referrer.ReferrerItem;
import download.player.mp3.music.referrer.ReferrerStream;

import app.security.StringDecoder;
import app.database.MusicDao;
import app.media.util.MusicGrouping;
import app.config.AppConfig;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import play.music.songs.dl.R;

public class SearchViewModel extends BaseViewModel {

    /**
     * Typed as MutableLiveData but created as a MediatorLiveData; observers receive a LinkedList
     * of sections, which may be empty.
     */
    public final MutableLiveData<List<SearchListInfo>> listMutableLiveData = new MediatorLiveData<>();
    private MusicDao dbManager;

    public SearchViewModel(){
        dbManager = MusicDao.getInstance();
    }

    /**
     * Returns null unless the referrer config exists and its general group, fetched with a decoded
     * key, is present and not invalid. Otherwise one valid item is picked at random, so repeated
     * calls can differ. nextInt needs a positive bound, so this relies on a valid group having at
     * least one valid item.
     */
    public SearchListInfo getAdSearchInfo() {
        ReferrerStream referrer = MusicApplication.config.getUseReferrer();
        if (referrer != null && referrer.getGeneral(StringDecoder.decode(new byte[]{}, new byte[]{})) != null && !referrer.getGeneral(StringDecoder.decode(new byte[]{}, new byte[]{})).isInvalid()) {
            List<ReferrerItem> list = referrer.getGeneral(StringDecoder.decode(new byte[]{}, new byte[]{})).getValidItems();
            Random rand = new Random();
            ReferrerItem info = list.get(rand.nextInt(list.size()));
            // The section gets a decoded title and an empty item list, and carries the promo ad id
            // and the chosen item instead.
            SearchListInfo adInfo = new SearchListInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), new ArrayList<>());
            adInfo.setAdId(AppConfig.promoAdId);
            adInfo.referrerItem = info;
            return adInfo;
        }
        return null;
    }

    public void search(String key) {
        compositeDisposable.add(Observable.create(emitter -> {
            List<SearchListInfo> dataList = new LinkedList<>();

            List<MusicInfo> listSong;
            List<SingerInfo> listSinger;
            List<AlbumInfo> listAlbum;
            List<FolderInfo> listFolder;

            // When the search key move to empty, the list maybe empty, we don't want to show
            // the blank content,  let's show the all content.
            if (TextUtils.isEmpty(key)) {
                listSong = dbManager.getAllMusic();
                listSinger = dbManager.getAllSingers();
                listAlbum = dbManager.getAllAlbums();
                listFolder = MusicGrouping.groupByFolder(dbManager.getAllMusic());
            } else {
                listSong = dbManager.searchMusic(key);
                listSinger = dbManager.searchSingers(key);
                listAlbum = dbManager.searchAlbums(key);
                listFolder = MusicGrouping.searchFolders(dbManager.getAllMusic(), key);
            }
            // Sections are added in the order songs, artists, albums, folders; null and empty
            // groups are skipped, so no blank header appears.
            if (listSong != null) {
                if (!listSong.isEmpty()) {
                    dataList.add(new SearchListInfo(mContext.getString(R.string.songs), listSong));
                }
            }
            if (listSinger != null) {
                if (!listSinger.isEmpty()) {
                    dataList.add(new SearchListInfo(mContext.getString(R.string.artists), listSinger));
                }
            }
            if (listAlbum != null) {
                if (!listAlbum.isEmpty()) {
                    dataList.add(new SearchListInfo(mContext.getString(R.string.albums), listAlbum));
                }
            }
            if (listFolder != null) {
                if (!listFolder.isEmpty()) {
                    dataList.add(new SearchListInfo(mContext.getString(R.string.folders), listFolder));
                }
            }
            // The promo entry is added only when every group was empty and getAdSearchInfo finds
            // one; otherwise an empty list is posted.
            if (dataList.isEmpty()) {
                SearchListInfo adInfo = getAdSearchInfo();
                if (adInfo != null) {
                    dataList.add(adInfo);
                }
            }

            listMutableLiveData.postValue(dataList);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
    }
}
