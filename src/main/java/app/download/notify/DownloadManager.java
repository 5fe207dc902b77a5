/*
 * Queues music downloads through FileDownloader, keeps each running task's bean in a shared map
 * keyed by task id, and stores the full download history as JSON in the default shared
 * preferences. addToQueue builds a target path, starts the task with a DownloadListener, records
 * the bean in taskMap and merges the map's values into savedList. The listener's callbacks then
 * update the bean, rewrite the saved list and post DownloadEvent objects on RxBus with status 0 on
 * add, 1 while running, 2 when finished and 3 on failure. On completion the file is copied into
 * MediaStore (Android Q and later) or announced by broadcast, and cover art is fetched with Glide
 * and saved as a JPEG.
 */
package app.download.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.EncryptUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationListener;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.bean.DownloadEvent;
import download.player.mp3.music.bean.MusicDownBean;
import download.player.mp3.music.ui.main.activity.MainActivity;

import app.ads.AdManager;
import app.analytics.EventLogger;
import app.config.AppConfig;
import app.media.util.AlbumArtHelper;
import app.media.util.MediaFileUtils;
import app.security.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import play.music.songs.dl.R;

public class DownloadManager {
    /**
     * Created lazily by getInstance using double-checked locking; volatile makes a fully built
     * instance visible to other threads.
     */
    public static volatile DownloadManager instance;
    /**
     * Entries are added in addToQueue and removed only by removeTask, so finished tasks stay here
     * and appear in every later snapshot of the values.
     */
    public static volatile Map<Integer, MusicDownBean> taskMap = new HashMap<>();

    /**
     * Rebuilt from taskMap's values on every add, error and finish rather than updated in place.
     */
    public static List<MusicDownBean> pendingList = new ArrayList<>();
    /**
     * Filled from preferences by the constructor; each merge removes the current task beans and
     * appends them again, which moves them to the end, as MusicDownBean equality decides.
     */
    public static ArrayList<MusicDownBean> savedList = new ArrayList<>();

    /**
     * Subfolder name that getDownloadDir appends to every base directory it picks.
     */
    public static String dirName = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Inner, not static, so its callbacks can reach downloadCover on the enclosing instance.
     */
    public class DownloadListener extends FileDownloadNotificationListener {

        public DownloadListener(FileDownloadNotificationHelper helper) {
            super(helper);
        }

        @Override
        public void completed(BaseDownloadTask task) {
            super.completed(task);
            EventLogger.logDownloadComplete();
            // Tasks with no bean in taskMap are ignored, so callbacks for them change nothing
            // here.
            if (getTaskMap().get(task.getId()) != null) {
                String path=task.getPath();
                // On Q and later the finished file is copied into MediaStore and the returned
                // content uri becomes the bean's location.
                if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.Q){
                    File file=new File(path);
                    String name=file.getName();
                    Uri uri= MediaFileUtils.saveToMediaStore(file,name);
                    if(uri!=null){
                        MusicDownBean bean = getTaskMap().get(task.getId());
                        bean.location = uri.toString();

                        if (!TextUtils.isEmpty(bean.image)) {
                            System.out.println(StringDecoder.decode(new byte[]{},new byte[]{}) + uri);
                            String uriStr = uri.toString();
                            Pattern fileNamePattern = Pattern.compile(StringDecoder.decode(new byte[]{},new byte[]{}));
                            Matcher fileNameMatcher = fileNamePattern.matcher(uriStr);
                            // Cover art is fetched only when the bean has an image and the uri
                            // matches the pattern; the cover name is the text after the last
                            // separator of the uri string.
                            if (fileNameMatcher.find()) {
                                String fileNameAll = uriStr.substring(uriStr.lastIndexOf(StringDecoder.decode(new byte[]{},new byte[]{})) + 1);
                                downloadCover(fileNameAll, bean.image);
                            }
                        }
                    }
                    // Runs even when saveToMediaStore returned null, in which case location keeps
                    // the directory set by addToQueue.
                    finishTask(task);
                } else {
                    MusicDownBean bean= getTaskMap().get(task.getId());
                    bean.location = path;
                    System.out.println(StringDecoder.decode(new byte[]{},new byte[]{}) + path);
                    // Before Q the cover file is named by the MD5 hex of the full file path.
                    String fname = EncryptUtils.encryptMD5ToString(path);
                    // downloadCover blocks this callback thread until Glide returns the bitmap or
                    // fails.
                    downloadCover(fname, bean.image);
                    finishTask(task);
                    try{
                        // The broadcast is wrapped in a catch of Throwable so a failure here
                        // cannot undo the finish already recorded.
                        Uri fileUri = Uri.parse(StringDecoder.decode(new byte[]{},new byte[]{}) + task.getPath());
                        MusicApplication.getInstance().sendBroadcast(new Intent(StringDecoder.decode(new byte[]{},new byte[]{}), fileUri));
                    } catch(Throwable e){
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            EventLogger.logDownloadError();
            if (getTaskMap().get(task.getId()) != null) {
                // Status 3 marks the bean as failed; it is written to preferences below so the
                // failure survives a restart.
                getTaskMap().get(task.getId()).downloadStats = 3;
                try{
                    // Any exception while rewriting the saved list is swallowed, so the failure
                    // event below is still posted.
                    pendingList = new ArrayList<>(getTaskMap().values());
                    synchronized (getSavedList()) {
                        getSavedList().removeAll(pendingList);
                    }
                    getSavedList().addAll(pendingList);
                    saveBeans(getSavedList());
                } catch (Throwable th){
                }
                DownloadEvent downloadProgressEvent = new DownloadEvent();
                downloadProgressEvent.status = 3;
                downloadProgressEvent.progress = 0;
                downloadProgressEvent.bean = getTaskMap().get(task.getId());
                com.hwangjr.rxbus.RxBus.get().post(StringDecoder.decode(new byte[]{},new byte[]{}), downloadProgressEvent);
            }
        }

        @Override
        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            if (getTaskMap().get(task.getId()) != null) {
                MusicDownBean bean = getTaskMap().get(task.getId());
                bean.downloadStats = 1;
                // Multiplies as long because soFarBytes * 100 passes the int range above about 21
                // MB; for example 30,000,000 of 60,000,000 bytes gives 50. A total of zero or less
                // (length unknown) gives 0.
                int progress = totalBytes > 0 ? (int) ((long) soFarBytes * 100 / totalBytes) : 0;
                getTaskMap().get(task.getId()).progress = progress;
                DownloadEvent downloadProgressEvent = new DownloadEvent();
                downloadProgressEvent.status = 1;
                downloadProgressEvent.progress = progress;
                // The delta since the previous callback must be read before soFarBytes is updated
                // below; for example a stored 400,000 and a new 650,000 give 250,000.
                downloadProgressEvent.soBytes = (int) (soFarBytes - bean.soFarBytes);
                downloadProgressEvent.bean = getTaskMap().get(task.getId());

                bean.soFarBytes = soFarBytes;
                bean.totalBytes = totalBytes;

                com.hwangjr.rxbus.RxBus.get().post(StringDecoder.decode(new byte[]{},new byte[]{}), downloadProgressEvent);
            }
        }

        @Override
        public BaseNotificationItem create(BaseDownloadTask task) {
            // The task's tag is the bean set in addToQueue; the description text starts empty.
            return new DownloadNotification(task.getId(), ((MusicDownBean) task.getTag()).title , "");
        }

        @Override
        public void destroyNotification(BaseDownloadTask task) {
            super.destroyNotification(task);
            // On a new single-thread executor, removes the partly written file of any task whose
            // status is not completed.
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    if (task.getStatus() != FileDownloadStatus.completed) {
                        File file=new File(task.getPath());
                        if(file.exists())
                            file.delete();
                    }
                }
            });
        }

        /**
         * Shows the completion ad, uses up one of the counts reset by addToQueue, clears the
         * active flag, marks the bean finished, saves the history, then posts the events.
         */
        public final void finishTask(BaseDownloadTask task) {
            AdManager.getInstance().showCompletedAd();
            AppConfig.rewardPopRemaining--;
            AppConfig.downloadActive = false;
            getTaskMap().get(task.getId()).downloadStats = 2;

            pendingList = new ArrayList<>(getTaskMap().values());
            getSavedList().removeAll(pendingList);
            getSavedList().addAll(pendingList);
            saveBeans(getSavedList());
            final DownloadEvent downloadProgressEvent = new DownloadEvent();
            downloadProgressEvent.status = 2;
            downloadProgressEvent.progress = 100;
            downloadProgressEvent.bean = getTaskMap().get(task.getId());

            // Both posts run on the main thread after 5000 ms; the event holds the bean itself, so
            // changes made during the delay are seen by subscribers.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                com.hwangjr.rxbus.RxBus.get().post(StringDecoder.decode(new byte[]{},new byte[]{}), downloadProgressEvent);
                com.hwangjr.rxbus.RxBus.get().post(StringDecoder.decode(new byte[]{},new byte[]{}), "");
            }, 5000);
        }
    }

    /**
     * One notification per task, created by the listener's create and redrawn through show by the
     * notification helper.
     */
    public static class DownloadNotification extends BaseNotificationItem {

        public PendingIntent pendingIntent;
        public NotificationCompat.Builder builder;

        public DownloadNotification(int id, String title, String name) {

            super(id, title, name);
            Intent intent = Intent.makeMainActivity(new ComponentName(MusicApplication.getInstance(), MainActivity.class));
            // Request code 0 is shared, so every notification reuses one PendingIntent that
            // FLAG_UPDATE_CURRENT refreshes; FLAG_IMMUTABLE is required from Android 12.
            pendingIntent = PendingIntent.getActivity(MusicApplication.getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            String channelName=StringDecoder.decode(new byte[]{},new byte[]{});
            // Notification channels exist only from Android O; the channel is created again for
            // each notification.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(StringDecoder.decode(new byte[]{},new byte[]{}), channelName, NotificationManager.IMPORTANCE_MIN);
                getManager().createNotificationChannel(notificationChannel);
                builder = new NotificationCompat.Builder(MusicApplication.getInstance(),StringDecoder.decode(new byte[]{},new byte[]{}));
            } else {
                // Before O the channel name is passed as the channel id, which those versions
                // ignore.
                builder = new NotificationCompat.Builder(MusicApplication.getInstance(),channelName);
            }
            builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                    .setOnlyAlertOnce(true)
                    .setOngoing(true)
                    .setAutoCancel(true)
                    .setContentTitle(getTitle())
                    .setContentText(name)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(android.R.drawable.stat_sys_download);
        }

        @Override
        public void show(boolean isDone, int status, boolean isSegmentMode) {
            try {
                String value = getDesc();
                // Append a suffix for the task's status code
                switch (status){
                    case FileDownloadStatus.warn:
                        value += StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                    case FileDownloadStatus.completed:
                        value += StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                    case FileDownloadStatus.paused:
                        value += StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                    case FileDownloadStatus.error:
                        value += StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                    case FileDownloadStatus.pending:
                        value += StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                    case FileDownloadStatus.progress:
                        value += StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                    case FileDownloadStatus.retry:
                        value += StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                    case FileDownloadStatus.started:
                        value += StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                }
                builder.setContentTitle(getTitle())
                        .setContentText(value);
                if (isDone ) { builder.setTicker(value); }
                // The bar is indeterminate whenever isSegmentMode is false.
                builder.setProgress(getTotal(), getSofar(), !isSegmentMode);
                // Using the task id as the notification id makes each update replace that task's
                // own notification.
                getManager().notify(getId(), builder.build());
            } catch (Throwable tb) {
                tb.printStackTrace();
            }
        }
    }

    /**
     * Returns the live static list, which also serves as the lock object in error and saveBeans.
     */
    public static ArrayList getSavedList() {
        return savedList;
    }

    public ArrayList<MusicDownBean> getSavedBeans() {
        if (savedList == null)
            return new ArrayList();
        return savedList;
    }

    /**
     * Returns a reversed copy, so beans most recently moved to the end of savedList come first and
     * the caller cannot change savedList through it.
     */
    public ArrayList<MusicDownBean> getReversedSavedList() {
        if (savedList == null) return new ArrayList<>();
        ArrayList<MusicDownBean> list = new ArrayList<>();
        list.addAll(savedList);
        Collections.reverse(list);
        return list;
    }

    /**
     * Replaces the shared reference; the next add, error or finish overwrites it with a new
     * snapshot.
     */
    public static List setPendingList(List list) {
        pendingList = list;
        return list;
    }

    public static List getPendingList() {
        return pendingList;
    }

    public static Map<Integer, MusicDownBean> getTaskMap() {
        return taskMap;
    }

    /**
     * savedList is static, so every construction appends the stored beans again; getInstance keeps
     * construction to once.
     */
    public DownloadManager() {
        List<MusicDownBean> list = loadSavedBeans();
        if (list != null) {
            savedList.addAll(list);
        }
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Serializes the whole list and writes it with apply, which commits to disk in the background.
     */
    public static void saveBeans(List<MusicDownBean> list) {
        synchronized (list) {
            PreferenceManager.getDefaultSharedPreferences(MusicApplication.getInstance()).edit().putString(StringDecoder.decode(new byte[]{},new byte[]{}), new Gson().toJson(list)).apply();

        }
    }

    /**
     * Returns null when nothing is stored; the constructor checks for that.
     */
    public static List<MusicDownBean> loadSavedBeans() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MusicApplication.getInstance());
        if (TextUtils.isEmpty(preferences.getString(StringDecoder.decode(new byte[]{},new byte[]{}), "")))
            return null;
        return new Gson().fromJson(preferences.getString(StringDecoder.decode(new byte[]{},new byte[]{}), ""), new TypeToken<List<MusicDownBean>>() {
        }.getType());
    }

    /**
     * Returns the FileDownloader task id, or 0 when no download was started.
     */
    public int addToQueue(final Context context, final MusicDownBean bean) {
        // These flags are set before validation, so they change even when 0 is returned.
        AppConfig.downloadActive = true;
        AppConfig.rewardPopRemaining = MusicApplication.config.rewardpop;
        // A missing bean or URL is reported as a status 3 event whose bean may be null.
        if (bean == null || TextUtils.isEmpty(bean.downloadUrl)) {
            DownloadEvent downloadProgressEvent = new DownloadEvent();
            downloadProgressEvent.status = 3;
            downloadProgressEvent.progress = 0;
            downloadProgressEvent.bean = bean;
            com.hwangjr.rxbus.RxBus.get().post(StringDecoder.decode(new byte[]{},new byte[]{}), downloadProgressEvent);
            return 0;
        }
        String title = fileNamePart(bean.title);
        String artist = fileNamePart(bean.artistName);
        // A null title or artist comes back null from fileNamePart and is concatenated as the text
        // "null".
        String path = getDownloadDir() + File.separator + title + StringDecoder.decode(new byte[]{},new byte[]{}) + artist + StringDecoder.decode(new byte[]{},new byte[]{});
        try {
            if (new File(path).exists()) {
                // When the name is taken, the current time in milliseconds is added to it.
                path = getDownloadDir() + File.separator + title + StringDecoder.decode(new byte[]{},new byte[]{}) + artist + StringDecoder.decode(new byte[]{},new byte[]{}) + new Date().getTime() + StringDecoder.decode(new byte[]{},new byte[]{});
            }
        } catch (Throwable th) {
        }
        bean.location = path;
        if (Uri.parse(path) == null) {
            Toast.makeText(context, context.getResources().getString(R.string.sdcard_not_mounted), Toast.LENGTH_SHORT).show();
            return 0;
        }
        // Retries once automatically; synchronous callbacks run the listener on FileDownloader's
        // own thread rather than the main thread.
        int taskId = FileDownloader.getImpl().create(bean.downloadUrl).setPath(path).setAutoRetryTimes(1).setTag(bean).setListener(new DownloadListener(new FileDownloadNotificationHelper<>())).setSyncCallback(true).start();
        EventLogger.logDownloadStart();
        Toast.makeText(context, bean.title + context.getResources().getString(R.string.add_queue), Toast.LENGTH_SHORT).show();
        // location now holds the directory, not the file; completion later replaces it with the
        // file path or MediaStore uri.
        bean.location = getDownloadDir();
        bean.fileName = title + StringDecoder.decode(new byte[]{},new byte[]{}) + artist + StringDecoder.decode(new byte[]{},new byte[]{});
        // The bean is stored only after start, and the listener skips any callback for an id not
        // yet in the map.
        taskMap.put(taskId, bean);
        pendingList = new ArrayList<>(taskMap.values());
        try {
            // The merge is not written to preferences here; it is saved at the next error or
            // finish.
            savedList.removeAll(pendingList);
        }catch(Throwable e) {
        }
        savedList.addAll(pendingList);
        DownloadEvent downloadProgressEvent = new DownloadEvent();
        downloadProgressEvent.status = 0;
        downloadProgressEvent.progress = 0;
        downloadProgressEvent.bean = bean;
        com.hwangjr.rxbus.RxBus.get().post(StringDecoder.decode(new byte[]{},new byte[]{}), downloadProgressEvent);
        return taskId;
    }

    /**
     * Replaces slash, backslash and NUL, which cannot appear in a file name.
     */
    private static String fileNamePart(String value) {
        if (value == null)
            return null;
        return value.replace('/', '_').replace('\\', '_').replace('\0', '_');
    }

    /**
     * Drops the bean from the history and from the first matching map entry; it neither cancels
     * the download nor calls saveBeans.
     */
    public void removeTask(MusicDownBean bean) {
        try {
            if (savedList != null) {
                savedList.remove(bean);
            }

            for (Map.Entry<Integer, MusicDownBean> entry : taskMap.entrySet()) {
                if (entry.getValue().equals(bean)) {
                    // The break right after removing is needed because continuing to iterate a
                    // HashMap changed this way throws ConcurrentModificationException.
                    taskMap.remove(entry.getKey());
                    break;
                }
            }
        } catch (Throwable ts) {
        }

    }

    /**
     * Starts from the external storage root; on Q and later uses the first external media
     * directory, or the app's external music directory if none, then creates the folder when
     * missing.
     */
    public String getDownloadDir() {

        File dir = new File(Environment.getExternalStorageDirectory(), dirName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File f[]=MusicApplication.getInstance().getExternalMediaDirs();
            if (f != null && f.length>0) {
                dir = f[0];
                dir = new File(dir, dirName);
            }
            else {
                File publicDir = MusicApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                if (publicDir != null)
                    dir = new File(publicDir, dirName);
            }
        }

        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Fetches a centre-cropped 400 by 400 bitmap, blocking until done, and saves it as a JPEG
     * named fname under AppConfig.songArtDir; fetch failures are printed and ignored, while
     * runtime exceptions reach the caller.
     */
    public final void downloadCover(String fname, String image) {
        try {
            Bitmap myBitmap = Glide.with(MusicApplication.getInstance()).asBitmap().centerCrop().load(image).submit(400,400).get();
            if(myBitmap!=null){
                String rootPath = AppConfig.songArtDir;
                AlbumArtHelper.saveBitmapAsJpeg(rootPath,myBitmap,fname);
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

}
