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
 * Inflates every data-binding layout and binds it with its own *BindingImpl (not through the
 * mapper, whose layout tags are hidden strings), then checks that every public view field of the
 * binding was found. A missing id, a missing root tag or a view of another type than the binding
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

    private static final Object[][] LAYOUTS = {
        {R.layout.activity_crop_image, ActivityCropImageBindingImpl.class},
        {R.layout.activity_download_task_list, ActivityDownloadTaskListBindingImpl.class},
        {R.layout.activity_equalizer, ActivityEqualizerBindingImpl.class},
        {R.layout.activity_file_picker, ActivityFilePickerBindingImpl.class},
        {R.layout.activity_image_crop, ActivityImageCropBindingImpl.class},
        {R.layout.activity_language_support_list_layout, ActivityLanguageSupportListLayoutBindingImpl.class},
        {R.layout.activity_muisc_play, ActivityMuiscPlayBindingImpl.class},
        {R.layout.activity_play_song_list, ActivityPlaySongListBindingImpl.class},
        {R.layout.activity_search, ActivitySearchBindingImpl.class},
        {R.layout.activity_splash_actrivity, ActivitySplashActrivityBindingImpl.class},
        {R.layout.activity_theme, ActivityThemeBindingImpl.class},
        {R.layout.dialog_add_to_play_list_layout, DialogAddToPlayListLayoutBindingImpl.class},
        {R.layout.dialog_albumn_art_select_layout, DialogAlbumnArtSelectLayoutBindingImpl.class},
        {R.layout.dialog_delete_layout, DialogDeleteLayoutBindingImpl.class},
        {R.layout.dialog_edit_music_info_layout, DialogEditMusicInfoLayoutBindingImpl.class},
        {R.layout.dialog_file_info_layout, DialogFileInfoLayoutBindingImpl.class},
        {R.layout.dialog_new_diy_play_list_layout, DialogNewDiyPlayListLayoutBindingImpl.class},
        {R.layout.dialog_play_song_list, DialogPlaySongListBindingImpl.class},
        {R.layout.dialog_rate_rating_layout, DialogRateRatingLayoutBindingImpl.class},
        {R.layout.dialog_rating_layout, DialogRatingLayoutBindingImpl.class},
        {R.layout.dialog_rename_layout, DialogRenameLayoutBindingImpl.class},
        {R.layout.dialog_sleep_timer_custom_layout, DialogSleepTimerCustomLayoutBindingImpl.class},
        {R.layout.dialog_sleep_timer_layout, DialogSleepTimerLayoutBindingImpl.class},
        {R.layout.fragment_albums_layout, FragmentAlbumsLayoutBindingImpl.class},
        {R.layout.fragment_folder_layout, FragmentFolderLayoutBindingImpl.class},
        {R.layout.fragment_play_list_layout, FragmentPlayListLayoutBindingImpl.class},
        {R.layout.fragment_singer_layout, FragmentSingerLayoutBindingImpl.class},
        {R.layout.fragment_song_layout, FragmentSongLayoutBindingImpl.class},
        {R.layout.item_add_play_list_text_layout, ItemAddPlayListTextLayoutBindingImpl.class},
        {R.layout.item_albums_list_layout, ItemAlbumsListLayoutBindingImpl.class},
        {R.layout.item_diy_play_list_layout, ItemDiyPlayListLayoutBindingImpl.class},
        {R.layout.item_down_layout, ItemDownLayoutBindingImpl.class},
        {R.layout.item_folder_list_layout, ItemFolderListLayoutBindingImpl.class},
        {R.layout.item_language_support_list_layout, ItemLanguageSupportListLayoutBindingImpl.class},
        {R.layout.item_music_play_layout, ItemMusicPlayLayoutBindingImpl.class},
        {R.layout.item_play_albums_list_layout, ItemPlayAlbumsListLayoutBindingImpl.class},
        {R.layout.item_play_song_queue_layout, ItemPlaySongQueueLayoutBindingImpl.class},
        {R.layout.item_reverb_value_list_layout, ItemReverbValueListLayoutBindingImpl.class},
        {R.layout.item_search_list_layout, ItemSearchListLayoutBindingImpl.class},
        {R.layout.item_singer_list_layout, ItemSingerListLayoutBindingImpl.class},
        {R.layout.item_song_list_layout, ItemSongListLayoutBindingImpl.class},
        {R.layout.item_theme_select_layout, ItemThemeSelectLayoutBindingImpl.class},
        {R.layout.nav_header_main, NavHeaderMainBindingImpl.class},
        {R.layout.pop_more_play_list_layout, PopMorePlayListLayoutBindingImpl.class},
        {R.layout.pop_play_list_layout, PopPlayListLayoutBindingImpl.class},
        {R.layout.pop_sortway_layout, PopSortwayLayoutBindingImpl.class},
        {R.layout.pop_volume_adjust_layout, PopVolumeAdjustLayoutBindingImpl.class},
        {R.layout.search_list, SearchListBindingImpl.class},
        {R.layout.tip_dialog_layout, TipDialogLayoutBindingImpl.class},
    };

    @Test
    public void everyLayoutBindsAllItsViews() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        for (Object[] row : LAYOUTS) {
            int layoutId = (Integer) row[0];
            Class<?> impl = (Class<?>) row[1];
            String name = context.getResources().getResourceEntryName(layoutId);
            try {
                View root = inflater.inflate(layoutId, new FrameLayout(context), false);
                ViewDataBinding binding = (ViewDataBinding) impl
                        .getConstructor(DataBindingComponent.class, View.class)
                        .newInstance(null, root);
                if (binding.getRoot() != root) {
                    failures.add(name + ": getRoot() is not the inflated root");
                }
                for (Field field : impl.getFields()) {
                    if (Modifier.isFinal(field.getModifiers()) && View.class.isAssignableFrom(field.getType())
                            && field.get(binding) == null) {
                        failures.add(name + ": " + field.getName() + " is null");
                    }
                }
            } catch (Throwable t) {
                Throwable cause = t;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause + (cause.getStackTrace().length > 0 ? " at " + cause.getStackTrace()[0] : ""));
            }
        }
        assertTrue(failures.size() + " of " + LAYOUTS.length + " layouts failed:\n" + String.join("\n", failures),
                failures.isEmpty());
    }
}
