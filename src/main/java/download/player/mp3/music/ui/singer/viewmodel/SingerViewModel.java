/*
 * Builds the singer list for the UI. Each load method runs its work on an RxJava background
 * scheduler, optionally appends one promotional entry from getAdSingerInfo, and posts the list to
 * one of two LiveData fields. loadSingerFreshListData uses the single-thread scheduler and feeds
 * singerInfoFreshListLiveData. The other two use the io scheduler and feed singerInfoListLiveData.
 * Every subscription is added to the inherited compositeDisposable.
 */
package download.player.mp3.music.ui.singer.viewmodel;

import androidx.lifecycle.MutableLiveData;

import download.player.mp3.music.MusicApplication;
import app.security.StringDecoder;
import download.player.mp3.music.base.BaseViewModel;
import download.player.mp3.music.bean.SingerInfo;
import app.config.AppConfig;
import app.database.MusicDao;
import download.player.mp3.music.referrer.ReferrerItem;
import download.player.mp3.music.referrer.ReferrerStream;

import io.reactivex.Observable;

import java.util.List;
import java.util.Random;

public class SingerViewModel extends BaseViewModel {

    /**
     * Receives lists from loadSingerListData and loadSingerNewListData through postValue, which is
     * called from worker threads.
     */
    public MutableLiveData<List<SingerInfo>> singerInfoListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<SingerInfo>> singerInfoFreshListLiveData = new MutableLiveData<>();
    private MusicDao dbManager;

    public SingerViewModel(){
        dbManager=MusicDao.getInstance();
    }

    /**
     * Returns a promotional row only when the configured referrer stream exists and its general
     * entry for the decoded key is present and not invalid; otherwise it returns null. The entry
     * is looked up again on each use with the same key. One valid item is chosen at random, so
     * repeated calls can attach different items.
     */
    public SingerInfo getAdSingerInfo(){
        ReferrerStream referrerInfo = MusicApplication.config.getUseReferrer();
        if(referrerInfo != null && referrerInfo.getGeneral(StringDecoder.decode(new byte[]{}, new byte[]{})) != null && !referrerInfo.getGeneral(StringDecoder.decode(new byte[]{}, new byte[]{})).isInvalid()) {
            List<ReferrerItem> referrerItems = referrerInfo.getGeneral(StringDecoder.decode(new byte[]{}, new byte[]{})).getValidItems();
            ReferrerItem referrerItem = referrerItems.get(new Random().nextInt(referrerItems.size()));
            SingerInfo singerInfo = new SingerInfo();
            singerInfo.setAdId(AppConfig.promoAdId);
            singerInfo.referrerItem = referrerItem;
            return singerInfo;
        }
        return null;
    }

    /**
     * The ad row is appended in place to the list returned by getAllSingers, so that list must be
     * mutable.
     */
    public void loadSingerFreshListData(){
        compositeDisposable.add(Observable.create(emitter -> {
            List<SingerInfo> singerLists = dbManager.getAllSingers();
            SingerInfo adSingerInfo = getAdSingerInfo();
            if (null != adSingerInfo) {
                singerLists.add(adSingerInfo);
            }
            singerInfoFreshListLiveData.postValue(singerLists);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.single()).subscribe());
    }

    public void loadSingerListData() {
        compositeDisposable.add(Observable.create(e -> {
            List<SingerInfo> singerLists = dbManager.getAllSingers();
            SingerInfo adSingerInfo = getAdSingerInfo();
            if(null != adSingerInfo) singerLists.add(adSingerInfo);
            singerInfoListLiveData.postValue(singerLists);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
    }

    /**
     * Mutates the caller's list instead of querying the DAO. The contains check, decided by
     * SingerInfo.equals, skips the append when an equal promotional entry is already present.
     */
    public void loadSingerNewListData(List<SingerInfo> singerLists) {
        compositeDisposable.add(Observable.create(e -> {
            SingerInfo adSingerInfo = getAdSingerInfo();
            if(null != adSingerInfo && !singerLists.contains(adSingerInfo)) singerLists.add(adSingerInfo);
            singerInfoListLiveData.postValue(singerLists);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
    }


}
