/*
 * Checks two things about MainActivity: the package manager resolves an ACTION_VIEW intent for an
 * audio/mpeg file to it, and building it fails while it is being constructed. The failure is
 * identified by stack frames rather than by message. getDatabasePath must be called,
 * ScanLocationMediaViewModel must be on the stack, and so must MainActivity's constructor.
 */
package download.player.mp3.music.ui.main.activity;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import download.player.mp3.music.AppStartTest;
import download.player.mp3.music.ui.main.viewmodel.ScanLocationMediaViewModel;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * The main screen (J04), also opened by other apps handing over an audio file (J37), cannot be constructed: its
 * scan view-model opens the library database, whose name is a hidden string.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApplication.class)
public class MainActivityTest {

    @Test
    public void audioFromAnotherAppOpensMainWhichStopsAtTheDatabaseName() {
        // Both data and type are set, so resolution matches an intent filter on the file scheme
        // and the audio/mpeg type.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("file:///sdcard/Music/a.mp3"), "audio/mpeg");
        assertEquals(MainActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name);

        // ContextImpl.getDatabasePath("") reads the name's first character
        StringIndexOutOfBoundsException stop = assertThrows(StringIndexOutOfBoundsException.class,
                () -> Robolectric.buildActivity(MainActivity.class, view));
        assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(e -> e.getMethodName().equals("getDatabasePath")));
        assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(e -> e.getClassName().equals(ScanLocationMediaViewModel.class.getName())));
        // "<init>" is the JVM name for a constructor, so this frame places the failure inside
        // MainActivity's construction.
        assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(e -> e.getClassName().equals(MainActivity.class.getName())
                && e.getMethodName().equals("<init>")));
    }
}
