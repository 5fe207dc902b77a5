/*
 * Walks a fixed list of binding classes and derives each one's layout name from its class name. It
 * inflates that layout in the app theme and builds the binding directly through the public
 * (DataBindingComponent, View) constructor. Problems are collected rather than thrown, so one run
 * reports every failing layout. A failure is a root other than the inflated view, a public final
 * View field left null, or any exception, which is reported by its deepest cause and that cause's
 * top frame. The single assertion at the end fails with the count and the full list.
 */
package download.player.mp3.music.databinding;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import play.music.songs.dl.R;

import static org.junit.Assert.assertTrue;

/**
 * Data binding, which the screens, dialogs and rows of every job go through (J03-J38): inflates every
 * data-binding layout and binds it with its own *BindingImpl (not through the mapper, whose layout
 * tags are hidden strings), then checks that every public view field of the binding was found. A missing id, a missing root tag or a view of another type than the binding
 * casts to fails here.
 * Left out of the table, because a hidden string stops their inflation before binding:
 *   activity_main, activity_package_detail_list, activity_play_list_detail and
 *   activity_search_on_line_music hold a MusicPlayItemView, which binds its child with
 *   DataBindingUtil.bind, that is through the mapper's hidden tag strings;
 *   activity_scan_location_media holds a RadarScanView, whose colours are
 *   Color.parseColor of hidden strings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingClassesTest {

    /** The bindings; each binds the layout its name gives (ActivityCropImageBindingImpl: activity_crop_image). */
    private static final Class<?>[] BINDINGS = {
        ActivityCropImageBindingImpl.class, ActivityDownloadTaskListBindingImpl.class,
        ActivityEqualizerBindingImpl.class, ActivityFilePickerBindingImpl.class,
        ActivityImageCropBindingImpl.class, ActivityLanguageSupportListLayoutBindingImpl.class,
        ActivityMuiscPlayBindingImpl.class, ActivityPlaySongListBindingImpl.class,
        ActivitySearchBindingImpl.class, ActivitySplashActrivityBindingImpl.class,
        ActivityThemeBindingImpl.class, DialogAddToPlayListLayoutBindingImpl.class,
        DialogAlbumnArtSelectLayoutBindingImpl.class, DialogDeleteLayoutBindingImpl.class,
        DialogEditMusicInfoLayoutBindingImpl.class, DialogFileInfoLayoutBindingImpl.class,
        DialogNewDiyPlayListLayoutBindingImpl.class, DialogPlaySongListBindingImpl.class,
        DialogRateRatingLayoutBindingImpl.class, DialogRatingLayoutBindingImpl.class,
        DialogRenameLayoutBindingImpl.class, DialogSleepTimerCustomLayoutBindingImpl.class,
        DialogSleepTimerLayoutBindingImpl.class, FragmentAlbumsLayoutBindingImpl.class,
        FragmentFolderLayoutBindingImpl.class, FragmentPlayListLayoutBindingImpl.class,
        FragmentSingerLayoutBindingImpl.class, FragmentSongLayoutBindingImpl.class,
        ItemAddPlayListTextLayoutBindingImpl.class, ItemAlbumsListLayoutBindingImpl.class,
        ItemDiyPlayListLayoutBindingImpl.class, ItemDownLayoutBindingImpl.class,
        ItemFolderListLayoutBindingImpl.class, ItemLanguageSupportListLayoutBindingImpl.class,
        ItemMusicPlayLayoutBindingImpl.class, ItemPlayAlbumsListLayoutBindingImpl.class,
        ItemPlaySongQueueLayoutBindingImpl.class, ItemReverbValueListLayoutBindingImpl.class,
        ItemSearchListLayoutBindingImpl.class, ItemSingerListLayoutBindingImpl.class,
        ItemSongListLayoutBindingImpl.class, ItemThemeSelectLayoutBindingImpl.class,
        NavHeaderMainBindingImpl.class, PopMorePlayListLayoutBindingImpl.class,
        PopPlayListLayoutBindingImpl.class, PopSortwayLayoutBindingImpl.class,
        PopVolumeAdjustLayoutBindingImpl.class, SearchListBindingImpl.class, TipDialogLayoutBindingImpl.class,
    };

    @Test
    public void everyLayoutBindsAllItsViews() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        for (Class<?> impl : BINDINGS) {
            // Drops BindingImpl, puts an underscore before every capital except the first, and
            // lowercases the result: DialogSleepTimerCustomLayoutBindingImpl becomes
            // dialog_sleep_timer_custom_layout.
            String name = impl.getSimpleName().replace("BindingImpl", "").replaceAll("(?<!^)([A-Z])", "_$1").toLowerCase();
            // getIdentifier returns 0 when no layout has that name; inflating id 0 then throws,
            // and the failure is recorded under the derived name.
            int layoutId = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            try {
                // Inflated against a throwaway FrameLayout so that the root's layout params
                // resolve, but the root is not attached to it.
                View root = inflater.inflate(layoutId, new FrameLayout(context), false);
                // Built through the concrete Impl's constructor; a view whose type differs from
                // the one the binding casts to throws here and is caught below.
                ViewDataBinding binding = (ViewDataBinding) impl
                        .getConstructor(DataBindingComponent.class, View.class)
                        .newInstance(null, root);
                if (binding.getRoot() != root) {
                    failures.add(name + ": getRoot() is not the inflated root");
                }
                // getFields lists public fields only, inherited ones included; only final fields
                // of a View type are checked.
                for (Field field : impl.getFields()) {
                    if (Modifier.isFinal(field.getModifiers()) && View.class.isAssignableFrom(field.getType())
                            && field.get(binding) == null) {
                        failures.add(name + ": " + field.getName() + " is null");
                    }
                }
            } catch (Throwable t) {
                // Unwraps to the innermost cause, so an InvocationTargetException from newInstance
                // reports the exception the binding's constructor actually threw.
                Throwable cause = t;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                // Adds the cause's first stack frame, when there is one, to show where it was
                // thrown.
                failures.add(name + ": " + cause + (cause.getStackTrace().length > 0 ? " at " + cause.getStackTrace()[0] : ""));
            }
        }
        // Fails once with every collected problem, so a single run lists all broken layouts.
        assertTrue(failures.size() + " of " + BINDINGS.length + " layouts failed:\n" + String.join("\n", failures),
                failures.isEmpty());
    }
}
