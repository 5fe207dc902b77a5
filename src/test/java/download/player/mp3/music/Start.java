/*
 * Runs the manifest's application and its launcher activity under Robolectric, with native
 * graphics on a 360 by 640 dp xhdpi screen, and prints each step. ReportingApplication keeps any
 * exception from onCreate in a static field, and the test checks it first and stops there if one
 * was thrown. Otherwise the test builds the launcher activity from the package's launch intent and
 * idles the main looper. It then reports whether the activity is finishing or has started another
 * one, and draws the decor view to a PNG when that view has a size.
 */
package download.player.mp3.music;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program the way its host does: the manifest's application first, then its launcher
 * activity, under Robolectric. It prints how far the start got and where it stopped, and saves a
 * screenshot under target/screenshots/ when a window draws.
 * Run: mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Start.ReportingApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    /** The manifest's MusicApplication, run as it is; only records how its onCreate ends. */
    public static class ReportingApplication extends MusicApplication {
        /**
         * Static so the test method can read it; null means onCreate completed.
         */
        static Throwable stop;

        @Override
        public void onCreate() {
            System.out.println("start: " + MusicApplication.class.getName() + ".onCreate");
            try {
                // Any Throwable is kept rather than rethrown, so the test can print where the
                // start stopped instead of failing during setup.
                super.onCreate();
                System.out.println("start: application created");
            } catch (Throwable t) {
                stop = t;
            }
        }
    }

    @Test
    public void start() throws Exception {
        if (ReportingApplication.stop != null) {
            report("the application's onCreate", ReportingApplication.stop);
            return;
        }
        Context context = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher entry, so the activity started is whichever one
        // the manifest marks as launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        String name = launch.getComponent().getClassName();
        System.out.println("start: launching " + name);
        Activity activity;
        try {
            // setup takes the activity through create, start, resume and visible; idle then runs
            // anything those steps posted.
            activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Throwable t) {
            report(name, t);
            return;
        }
        // Null unless the activity started another activity during its start.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("start: " + name + " resumed" + (activity.isFinishing() ? ", finishing" : "")
                + (next != null ? ", started " + next.getComponent() : ""));
        View root = activity.getWindow().getDecorView();
        // The decor view has no size unless the window was laid out, and then there is nothing to
        // draw.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The file is named after the activity class, so a later run overwrites the earlier
            // screenshot.
            File out = new File("target/screenshots/" + activity.getClass().getSimpleName() + ".png");
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("start: screenshot " + out.getAbsolutePath());
        }
    }

    /**
     * Prints the throwable and then each cause in turn, keeping only stack frames from the
     * download., app. and retrofit2. packages so that library frames do not bury them.
     */
    private static void report(String where, Throwable t) {
        System.out.println("start: stopped in " + where + ": " + t);
        for (Throwable c = t; c != null; c = c.getCause()) {
            if (c != t) {
                System.out.println("  caused by " + c);
            }
            for (StackTraceElement e : c.getStackTrace()) {
                String cls = e.getClassName();
                if (cls.startsWith("download.") || cls.startsWith("app.") || cls.startsWith("retrofit2.")) {
                    System.out.println("    at " + e);
                }
            }
        }
    }
}
