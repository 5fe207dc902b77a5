/*
 * Builds the list shown on the folder screen and publishes it through a LiveData. The list holds a
 * leading directory entry, then folders from the database or from a list the caller passes, then
 * an optional promotional entry built from the referrer config. Both loaders run their work once
 * on RxJava's single-thread scheduler and hand the result out with postValue, so observers receive
 * it on the main thread. Each subscription is added to the base class's compositeDisposable.
 */
package download.player.mp3.music.ui.folder.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.base.BaseViewModel;
import download.player.mp3.music.bean.FolderInfo;
import download.player.mp3.music.referrer.ReferrerItem;
import download.player.mp3.music.referrer.ReferrerStream;

import app.security.StringDecoder;
import app.config.AppConfig;
import app.database.MusicDao;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import play.music.songs.dl.R;

public class FolderViewModel extends BaseViewModel {

    /**
     * Receives every list the two loaders build; observers only see the most recently posted one.
     */
    public final MediatorLiveData<List<FolderInfo>> folderListLiveData = new MediatorLiveData<>();
    private MusicDao dbManager;

    public FolderViewModel() {
        dbManager = MusicDao.getInstance();
    }

    /**
     * Returns null when there is no referrer stream, when it has no general entry for the key, or
     * when that entry is invalid. Otherwise it wraps one valid item in a new FolderInfo tagged
     * with the promo ad id. The same key is looked up up to three times.
     */
    public FolderInfo getAdFolderInfo() {
        ReferrerStream referrerStream = MusicApplication.config.getUseReferrer();
        if (referrerStream == null || referrerStream.getGeneral(StringDecoder.decode(new byte[]{}, new byte[]{})) == null || referrerStream.getGeneral(StringDecoder.decode(new byte[]{}, new byte[]{})).isInvalid()) {
            return null;
        } else {
            List<ReferrerItem> referrerItemList = referrerStream.getGeneral(StringDecoder.decode(new byte[]{}, new byte[]{})).getValidItems();
            // Each valid item has an equal chance: with three items, nextInt(3) yields 0, 1 or 2.
            ReferrerItem referrerItem = referrerItemList.get(new Random().nextInt(referrerItemList.size()));
            FolderInfo folderInfo = new FolderInfo();
            folderInfo.setAdId(AppConfig.promoAdId);
            folderInfo.referrerItem = referrerItem;
            return folderInfo;
        }
    }

    public void loadFolderList() {
        // Nothing goes through the emitter; the result leaves through postValue, so subscribe
        // needs no consumer.
        compositeDisposable.add(Observable.create(emitter -> {
            List<FolderInfo> folderInfoList = new ArrayList<>();
            List<FolderInfo> folders = dbManager.getFolders();
            // Leading entry that opens the directory view
            FolderInfo infoAllRoot = new FolderInfo();
            infoAllRoot.setName(mContext.getString(R.string.directory));
            infoAllRoot.setCount(-1);
            infoAllRoot.setPath(StringDecoder.decode(new byte[]{}, new byte[]{}));
            folderInfoList.add(infoAllRoot);
            folderInfoList.addAll(folders);
            // The promotional entry, when there is one, always comes after every database folder.
            FolderInfo adFolderInfo = getAdFolderInfo();
            if (adFolderInfo != null) {
                folderInfoList.add(adFolderInfo);
            }
            folderListLiveData.postValue(folderInfoList);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.single()).subscribe());
    }

    /**
     * Works like loadFolderList, but the folders come from the caller. The promotional entry is
     * skipped when that list already contains it, which depends on FolderInfo's equality because
     * getAdFolderInfo builds a fresh object each time.
     */
    public void loadNewFoldList(List<FolderInfo> folderInfoList) {
        compositeDisposable.add(Observable.create(emitter -> {
            List<FolderInfo> folders = new ArrayList<>();
            // Leading entry that opens the directory view
            FolderInfo infoAllRoot = new FolderInfo();
            infoAllRoot.setName(mContext.getString(R.string.directory));
            infoAllRoot.setCount(-1);
            infoAllRoot.setPath(StringDecoder.decode(new byte[]{}, new byte[]{}));
            folders.add(infoAllRoot);
            folders.addAll(folderInfoList);
            FolderInfo adFolderInfo = getAdFolderInfo();
            if (adFolderInfo != null && !folderInfoList.contains(adFolderInfo)) {
                folders.add(adFolderInfo);
            }
            folderListLiveData.postValue(folders);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.single()).subscribe());
    }
}
