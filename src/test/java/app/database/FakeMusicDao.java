/*
 * Test support that replaces the app's MusicDao singleton, its MusicApplication instance and the
 * RxJava schedulers. All three are static, so install() and uninstall() must be paired around each
 * test or they carry over into later tests. The constructor prepares the database file before the
 * DAO opens it. The helpers build MusicInfo rows and flush the main looper.
 */
package app.database;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.bean.MusicInfo;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's database name and SQL are hidden strings, so MusicDao.getInstance() cannot open the
 * app's database (DatabaseHelper:49). This is a MusicDao over an empty database file that already
 * has the app's schema version, so none of the hidden SQL runs and every query of the DAO finds
 * nothing; a test overrides the queries whose rows it hands to the app. install() puts it where
 * MusicDao.getInstance() finds it, gives the app a MusicApplication attached to the test's
 * application (the real onCreate stops at the hidden Flurry key) and runs Rx io/single work at once.
 */
public class FakeMusicDao extends MusicDao {

    public FakeMusicDao() {
        super(emptyDatabase());
    }

    private static Context emptyDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "library.db");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.setVersion(2);
        // The file is closed here, so the DAO's helper opens it on its own.
        db.close();
        // Every database name resolves to this one file, whatever name the DAO asks for.
        return new ContextWrapper(app) {
            @Override
            public File getDatabasePath(String name) {
                return file;
            }
        };
    }

    public FakeMusicDao install() {
        MusicDao.instance = this;
        MusicApplication app = new MusicApplication();
        // attachBaseContext gives the bare MusicApplication a working Context without running its
        // onCreate.
        app.attachBaseContext(RuntimeEnvironment.getApplication());
        MusicApplication.instance = app;
        // Trampoline runs io and single work on the calling thread, so results are ready when the
        // call returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setSingleSchedulerHandler(s -> Schedulers.trampoline());
        return this;
    }

    public static void uninstall() {
        MusicDao.instance = null;
        MusicApplication.instance = null;
        // reset() clears every RxJava plugin hook, not only the two set in install.
        RxJavaPlugins.reset();
    }

    /** A library row as the DAO reads it. */
    public static MusicInfo librarySong(int id, String name, String singer, String album, String path, String duration) {
        MusicInfo song = new MusicInfo();
        song.setId(id);
        song.setName(name);
        song.setSinger(singer);
        song.setAlbum(album);
        song.setPath(path);
        // The parent is derived from the path, so /m/pop/hello.mp3 gives /m/pop, the folder path
        // MusicGroupingTest expects.
        song.setParentPath(new File(path).getParent());
        song.setDuration(duration);
        return song;
    }

    /** Delivers what the view-models posted to their LiveData. */
    public static void idle() {
        // Runs the tasks waiting on the paused main looper, which is where LiveData.postValue
        // delivers.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
