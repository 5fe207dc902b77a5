/*
 * Scans the device's MediaStore audio collection on a background thread, turns each readable track
 * that meets a minimum duration into a MusicInfo, and replaces the app's music library with the
 * result. startScanLocalMusic drives the whole flow: it walks the cursor, filters rows, resolves
 * an art image path per track, deletes stored songs no longer present through
 * locationMusicInfoDiffScan and SongViewModel, then hands the new list to MusicDao.refreshLibrary.
 * Results reach callers twice, through the empty, error and complete LiveData and through the
 * optional listeners. The volatile scanning flag marks a scan in progress. setDuration and the
 * listener setters must be called before a scan starts to affect it.
 */
package download.player.mp3.music.ui.main.viewmodel;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Size;

import androidx.lifecycle.MutableLiveData;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.base.BaseViewModel;
import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.ui.song.viewmodel.SongViewModel;

import app.security.StringDecoder;
import app.config.AppConfig;
import app.database.MusicDao;
import app.media.util.AlbumArtHelper;
import app.media.util.PinyinUtils;
import com.blankj.utilcode.util.EncryptUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ScanLocationMediaViewModel extends BaseViewModel {

    private static final String TAG = ScanLocationMediaViewModel.class.getName();
    /**
     * 当前是否正在扫描
     */
    private volatile boolean scanning = false;
    /**
     * Posted true only on the empty path, when the MediaStore query returns no cursor or no rows.
     */
    public MutableLiveData<Boolean> emptyLiveData = new MutableLiveData<>();
    /**
     * Posted true from onError when the scan body throws, for example on a non-numeric duration.
     */
    public MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();
    /**
     * Also posted on the empty path, because that path completes the emitter right after its
     * single onNext.
     */
    public MutableLiveData<Boolean> completeLiveData = new MutableLiveData<>();
    /**
     * The listeners run on the io thread that performs the scan, because the subscription has no
     * observeOn, so they must not touch views directly.
     */
    private CompleteListener mCompleteListener;
    private EmptyListener mEmptyListener;

    public interface CompleteListener {
        void onComplete();
    }

    public interface EmptyListener {
        void onEmpty();
    }

    /**
     * 媒体库为空，没有音乐文件时的回调
     */
    public void setOnEmptyListener(EmptyListener listener) {
        this.mEmptyListener = listener;
    }

    /**
     * 完成媒体库后回调
     */
    public void setOnCompleteListener(CompleteListener listener) {
        this.mCompleteListener = listener;
    }

    /**
     * Compared with each row's duration string parsed as a long: with the default, a value of
     * 29999 is dropped and 30000 is kept.
     */
    private long mDuration = 30000;

    /**
     * 扫描最小时长，默认30秒
     *
     * @param duration 最小时长
     */
    public void setDuration(long duration) {
        this.mDuration = duration;
    }

    private MusicDao dbManager = MusicDao.getInstance();

    private SongViewModel songViewModel;

    public ScanLocationMediaViewModel() {
        // Created only so locationMusicInfoDiffScan can reuse its deleteMusic for stale songs.
        songViewModel = new SongViewModel();
    }

    /**
     * Asks the content resolver for a 480x480 thumbnail of the track; returns null below Android Q
     * or when loading throws, so callers must check for null.
     */
    private Bitmap createAlbumBitmap(Uri songUri) {
        Bitmap bitmap = null;
        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                bitmap = MusicApplication.getInstance().getContentResolver().loadThumbnail(songUri, new Size(480, 480), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Replaces a decoded placeholder with a decoded replacement, but only when the whole string
     * equals the placeholder; null passes through unchanged, and any exception leaves the input as
     * it was.
     */
    public String replaceUnknown(String str) {
        try {
            if (str != null && str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                str = str.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {

        }

        return str;
    }

    /**
     * Set at the start of the background subscribe and cleared in onNext, onComplete and onError.
     */
    public boolean isScanning() {
        return scanning;
    }

    /**
     * Walks every stored song and deletes each one whose path is not a key in map, passing id,
     * singer and album to SongViewModel.deleteMusic; the keys are filePath values after
     * replaceUnknown, so stored paths are matched in that form.
     */
    private void locationMusicInfoDiffScan(Map<String, MusicInfo> map) {
        List<MusicInfo> result = dbManager.getSortedMusic();
        for (MusicInfo info : result) {
            if (map.containsKey(info.getPath())) {
            } else {
                int id = info.getId();
                String singer = info.getSinger();
                String album = info.getAlbum();
                songViewModel.deleteMusic(id, singer, album);
            }
        }
    }

    /**
     * Starts one background scan whose subscription is added to compositeDisposable; callers can
     * consult isScanning before calling again.
     */
    public void startScanLocalMusic() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                // Set on the io thread when subscription happens, so isScanning can still read
                // false for a moment after this method returns.
                scanning = true;
                Cursor cursor = null;
                try {
                    ContentResolver cr = MusicApplication.getInstance().getContentResolver();
                    cursor = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null,
                            null, null);
                    // With no audio at all, orphans are cleaned from the database, one item is
                    // emitted so the observer reports empty, and the stream completes; the finally
                    // block still closes a non-null cursor.
                    if (cursor == null || cursor.getCount() == 0) {
                        dbManager.cleanupOrphans();
                        emitter.onNext("");
                        emitter.onComplete();
                        return;
                    }

                    // musicLists keeps cursor order for refreshLibrary, while map indexes the same
                    // entries by path for the stale-song diff; a duplicate path adds two list
                    // items but leaves only the last one in the map.
                    List<MusicInfo> musicLists = new LinkedList<>();
                    Map<String, MusicInfo> map = new HashMap<>();
                    // The count check above guarantees a first row, which the do-while needs
                    // because it reads before it advances.
                    cursor.moveToFirst();
                    do {
                        String rawTitle = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        String singer = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        String album = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        String path = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        String duration = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        int albumid = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        long audioId = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        // Content URI built from the MediaStore id; it is used for the open probe,
                        // stored on MusicInfo and used for thumbnail loading.
                        Uri audioUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audioId);
                        try {
                            // The probe runs before the duration filter, so every row pays for it;
                            // a failure hits continue, which in a do-while still evaluates
                            // moveToNext and moves on to the next row.
                            ParcelFileDescriptor pfd = cr.openFileDescriptor(audioUri, StringDecoder.decode(new byte[]{95}, new byte[]{45, -4}));
                            pfd.close();
                        } catch (Exception e) {
                            // entries whose file cannot be opened are skipped
                            continue;
                        }
                        // A missing or empty duration skips the row.
                        if (!TextUtils.isEmpty(duration) && Long.parseLong(duration) >= mDuration) {

                            // Derived from the raw cursor path before replaceUnknown; this value
                            // is stored as the song's parentPath.
                            String parentPath = new File(path).getParentFile().getPath();
                            String title = replaceUnknown(rawTitle);
                            String artist = replaceUnknown(singer);
                            String albumName = replaceUnknown(album);
                            String filePath = replaceUnknown(path);
                            MusicInfo info = new MusicInfo();
                            info.setUri(audioUri.toString());
                            info.setSongId(audioId);
                            info.setName(title);
                            info.setSinger(artist);
                            info.setAlbum(albumName);
                            info.setAlbumId(albumid);
                            info.setPath(filePath);
                            // Art resolution order: a per-song file named by audioId replaces the
                            // AlbumArtHelper default. Failing that, on Q and later an album file
                            // named by albumid is used, created from the track thumbnail when
                            // absent; below Q a per-song file named by the MD5 of filePath is
                            // used.
                            String uri = AlbumArtHelper.nextRandomAlbumArt();
                            File thumbFile = new File(AppConfig.songArtDir, audioId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (thumbFile.exists()) {
                                uri = thumbFile.getAbsolutePath();
                            }
                            else {
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    // Looked up by albumid, so tracks of the same album resolve to
                                    // the same file once it exists.
                                    thumbFile = new File(AppConfig.albumArtDir, albumid + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (!thumbFile.exists()) {
                                        Bitmap bitmap = createAlbumBitmap(audioUri);
                                        if (bitmap != null) {
                                            // If the thumbnail is null or saving returns an empty
                                            // path, the default art uri stays in place.
                                            String albumPath = AlbumArtHelper.saveBitmapAsJpeg(AppConfig.albumArtDir, bitmap, "" + albumid);
                                            if (!TextUtils.isEmpty(albumPath)) {
                                                uri = albumPath;
                                            }
                                        }
                                    }
                                    else {
                                        uri = thumbFile.getAbsolutePath();
                                    }
                                }
                                else {
                                    // Below Q no thumbnail is generated; only an already existing
                                    // file keyed by the path's MD5 is used.
                                    String md5 = EncryptUtils.encryptMD5ToString(filePath);
                                    thumbFile = new File(AppConfig.songArtDir, md5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (thumbFile.exists()) {
                                        uri = thumbFile.getAbsolutePath();
                                    }
                                }
                            }

                            info.setImageArtUri(uri);
                            info.setParentPath(parentPath);
                            // The index letter is the first character of the title's pinyin,
                            // uppercased; for example, a pinyin of "abc" gives "A".
                            String firstLetter = "" + PinyinUtils.toPinyin(title).toUpperCase().charAt(0);
                            info.setFirstLetter(firstLetter);
                            info.setDuration(duration);
                            // Each row gets the time it was processed, so tracks from one scan
                            // have nearly equal add times.
                            info.setAddTime(System.currentTimeMillis());
                            musicLists.add(info);
                            map.put(filePath, info);
                        }
                    } while (cursor.moveToNext());
                    // Stale songs are deleted before refreshLibrary writes the new list, and only
                    // after every row has been read, so a scan that throws midway deletes nothing
                    // and writes nothing.
                    locationMusicInfoDiffScan(map);
                    dbManager.refreshLibrary(musicLists);
                    // Closed and nulled here so the finally block does not close it again.
                    cursor.close();
                    cursor = null;
                } catch (Exception e) {
                    e.printStackTrace();
                    // onError terminates the stream, so this onComplete and the one after the
                    // finally are ignored by RxJava, and completeLiveData is not posted.
                    emitter.onError(e);
                    emitter.onComplete();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // Normal end of a full scan; it triggers the observer's onComplete.
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Observer<String>() {

            @Override
            public void onNext(String title) {
                // Only the empty-library path emits an item, so receiving one means the library is
                // empty; onComplete follows right after.
                scanning = false;
                emptyLiveData.postValue(true);
                if (mEmptyListener != null) {
                    mEmptyListener.onEmpty();
                }
            }

            @Override
            public void onComplete() {
                scanning = false;
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                completeLiveData.postValue(true);
                if (mCompleteListener != null) {
                    mCompleteListener.onComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Only the error LiveData is posted here; no listener is notified.
                scanning = false;
                errorLiveData.postValue(true);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Adding the subscription to compositeDisposable lets it be disposed together with
                // the other work this view model tracks.
                compositeDisposable.add(d);
            }
        });
    }

    /**
     * The DAO takes the same values in a different order, with singer passed last after newName,
     * artist and filePath.
     */
    public void updateMusicInfo(String singer, String newName, String artist, String filePath) {
        dbManager.updateMusicInfo(newName, artist, filePath, singer);
    }
}
