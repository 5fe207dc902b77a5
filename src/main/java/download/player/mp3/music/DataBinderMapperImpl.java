/*
 * Turns Android layout resource ids into generated binding objects for the androidx data binding
 * runtime, and turns tag strings back into layout ids. A layout id is first mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a dense index from 1 to 54. getDataBinder then checks the root
 * view's tag and uses the index to pick one of two switch methods, which compare the tag with an
 * expected string and construct the matching *BindingImpl or throw. getLayoutId goes the other way
 * through the LayoutIdLookup table, and convertBrIdToString reads BrIdNames. All three tables are
 * static and filled once in static initializers when their class loads; nothing in this file
 * writes to them afterwards.
 */
package download.player.mp3.music;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import download.player.mp3.music.databinding.ActivityCropImageBindingImpl;
import download.player.mp3.music.databinding.ActivityDownloadTaskListBindingImpl;
import download.player.mp3.music.databinding.ActivityEqualizerBindingImpl;
import download.player.mp3.music.databinding.ActivityFilePickerBindingImpl;
import download.player.mp3.music.databinding.ActivityImageCropBindingImpl;
import download.player.mp3.music.databinding.ActivityLanguageSupportListLayoutBindingImpl;
import download.player.mp3.music.databinding.ActivityMainBindingImpl;
import download.player.mp3.music.databinding.ActivityMuiscPlayBindingImpl;
import download.player.mp3.music.databinding.ActivityPackageDetailListBindingImpl;
import download.player.mp3.music.databinding.ActivityPlayListDetailBindingImpl;
import download.player.mp3.music.databinding.ActivityPlaySongListBindingImpl;
import download.player.mp3.music.databinding.ActivityScanLocationMediaBindingImpl;
import download.player.mp3.music.databinding.ActivitySearchBindingImpl;
import download.player.mp3.music.databinding.ActivitySearchOnLineMusicBindingImpl;
import download.player.mp3.music.databinding.ActivitySplashActrivityBindingImpl;
import download.player.mp3.music.databinding.ActivityThemeBindingImpl;
import download.player.mp3.music.databinding.DialogAddToPlayListLayoutBindingImpl;
import download.player.mp3.music.databinding.DialogAlbumnArtSelectLayoutBindingImpl;
import download.player.mp3.music.databinding.DialogDeleteLayoutBindingImpl;
import download.player.mp3.music.databinding.DialogEditMusicInfoLayoutBindingImpl;
import download.player.mp3.music.databinding.DialogFileInfoLayoutBindingImpl;
import download.player.mp3.music.databinding.DialogNewDiyPlayListLayoutBindingImpl;
import download.player.mp3.music.databinding.DialogPlaySongListBindingImpl;
import download.player.mp3.music.databinding.DialogRateRatingLayoutBindingImpl;
import download.player.mp3.music.databinding.DialogRatingLayoutBindingImpl;
import download.player.mp3.music.databinding.DialogRenameLayoutBindingImpl;
import download.player.mp3.music.databinding.DialogSleepTimerCustomLayoutBindingImpl;
import download.player.mp3.music.databinding.DialogSleepTimerLayoutBindingImpl;
import download.player.mp3.music.databinding.FragmentAlbumsLayoutBindingImpl;
import download.player.mp3.music.databinding.FragmentFolderLayoutBindingImpl;
import download.player.mp3.music.databinding.FragmentPlayListLayoutBindingImpl;
import download.player.mp3.music.databinding.FragmentSingerLayoutBindingImpl;
import download.player.mp3.music.databinding.FragmentSongLayoutBindingImpl;
import download.player.mp3.music.databinding.ItemAddPlayListTextLayoutBindingImpl;
import download.player.mp3.music.databinding.ItemAlbumsListLayoutBindingImpl;
import download.player.mp3.music.databinding.ItemDiyPlayListLayoutBindingImpl;
import download.player.mp3.music.databinding.ItemDownLayoutBindingImpl;
import download.player.mp3.music.databinding.ItemFolderListLayoutBindingImpl;
import download.player.mp3.music.databinding.ItemLanguageSupportListLayoutBindingImpl;
import download.player.mp3.music.databinding.ItemMusicPlayLayoutBindingImpl;
import download.player.mp3.music.databinding.ItemPlayAlbumsListLayoutBindingImpl;
import download.player.mp3.music.databinding.ItemPlaySongQueueLayoutBindingImpl;
import download.player.mp3.music.databinding.ItemReverbValueListLayoutBindingImpl;
import download.player.mp3.music.databinding.ItemSearchListLayoutBindingImpl;
import download.player.mp3.music.databinding.ItemSingerListLayoutBindingImpl;
import download.player.mp3.music.databinding.ItemSongListLayoutBindingImpl;
import download.player.mp3.music.databinding.ItemThemeSelectLayoutBindingImpl;
import download.player.mp3.music.databinding.NavHeaderMainBindingImpl;
import download.player.mp3.music.databinding.PopMorePlayListLayoutBindingImpl;
import download.player.mp3.music.databinding.PopPlayListLayoutBindingImpl;
import download.player.mp3.music.databinding.PopSortwayLayoutBindingImpl;
import download.player.mp3.music.databinding.PopVolumeAdjustLayoutBindingImpl;
import download.player.mp3.music.databinding.SearchListBindingImpl;
import download.player.mp3.music.databinding.TipDialogLayoutBindingImpl;

import app.security.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import play.music.songs.dl.R;

/**
 * Each LAYOUT_* constant is a dense index from 1 to 54 rather than a resource id. Resource ids are
 * large and scattered, so the index is what lets getDataBinder split the layouts into fixed groups
 * of 50 by plain division and then use a compact switch in each group.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder treats 0 as "not one of this module's layouts", so no layout may ever be given
   * index 0.
   */
  private static final int LAYOUT_ACTIVITYCROPIMAGE = 1;

  private static final int LAYOUT_ACTIVITYDOWNLOADTASKLIST = 2;

  private static final int LAYOUT_ACTIVITYEQUALIZER = 3;

  private static final int LAYOUT_ACTIVITYFILEPICKER = 4;

  private static final int LAYOUT_ACTIVITYIMAGECROP = 5;

  private static final int LAYOUT_ACTIVITYLANGUAGESUPPORTLISTLAYOUT = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYMUISCPLAY = 8;

  private static final int LAYOUT_ACTIVITYPACKAGEDETAILLIST = 9;

  private static final int LAYOUT_ACTIVITYPLAYLISTDETAIL = 10;

  private static final int LAYOUT_ACTIVITYPLAYSONGLIST = 11;

  private static final int LAYOUT_ACTIVITYSCANLOCATIONMEDIA = 12;

  private static final int LAYOUT_ACTIVITYSEARCH = 13;

  private static final int LAYOUT_ACTIVITYSEARCHONLINEMUSIC = 14;

  private static final int LAYOUT_ACTIVITYSPLASHACTRIVITY = 15;

  private static final int LAYOUT_ACTIVITYTHEME = 16;

  private static final int LAYOUT_DIALOGADDTOPLAYLISTLAYOUT = 17;

  private static final int LAYOUT_DIALOGALBUMNARTSELECTLAYOUT = 18;

  private static final int LAYOUT_DIALOGDELETELAYOUT = 19;

  private static final int LAYOUT_DIALOGEDITMUSICINFOLAYOUT = 20;

  private static final int LAYOUT_DIALOGFILEINFOLAYOUT = 21;

  private static final int LAYOUT_DIALOGNEWDIYPLAYLISTLAYOUT = 22;

  private static final int LAYOUT_DIALOGPLAYSONGLIST = 23;

  private static final int LAYOUT_DIALOGRATERATINGLAYOUT = 24;

  private static final int LAYOUT_DIALOGRATINGLAYOUT = 25;

  private static final int LAYOUT_DIALOGRENAMELAYOUT = 26;

  private static final int LAYOUT_DIALOGSLEEPTIMERCUSTOMLAYOUT = 27;

  private static final int LAYOUT_DIALOGSLEEPTIMERLAYOUT = 28;

  private static final int LAYOUT_FRAGMENTALBUMSLAYOUT = 29;

  private static final int LAYOUT_FRAGMENTFOLDERLAYOUT = 30;

  private static final int LAYOUT_FRAGMENTPLAYLISTLAYOUT = 31;

  private static final int LAYOUT_FRAGMENTSINGERLAYOUT = 32;

  private static final int LAYOUT_FRAGMENTSONGLAYOUT = 33;

  private static final int LAYOUT_ITEMADDPLAYLISTTEXTLAYOUT = 34;

  private static final int LAYOUT_ITEMALBUMSLISTLAYOUT = 35;

  private static final int LAYOUT_ITEMDIYPLAYLISTLAYOUT = 36;

  private static final int LAYOUT_ITEMDOWNLAYOUT = 37;

  private static final int LAYOUT_ITEMFOLDERLISTLAYOUT = 38;

  private static final int LAYOUT_ITEMLANGUAGESUPPORTLISTLAYOUT = 39;

  private static final int LAYOUT_ITEMMUSICPLAYLAYOUT = 40;

  private static final int LAYOUT_ITEMPLAYALBUMSLISTLAYOUT = 41;

  private static final int LAYOUT_ITEMPLAYSONGQUEUELAYOUT = 42;

  private static final int LAYOUT_ITEMREVERBVALUELISTLAYOUT = 43;

  private static final int LAYOUT_ITEMSEARCHLISTLAYOUT = 44;

  private static final int LAYOUT_ITEMSINGERLISTLAYOUT = 45;

  private static final int LAYOUT_ITEMSONGLISTLAYOUT = 46;

  private static final int LAYOUT_ITEMTHEMESELECTLAYOUT = 47;

  private static final int LAYOUT_NAVHEADERMAIN = 48;

  private static final int LAYOUT_POPMOREPLAYLISTLAYOUT = 49;

  /**
   * Index 50 is the last one that (index - 1) / 50 sends to group 0: (50 - 1) / 50 = 0. Its case
   * therefore has to live in internalGetViewDataBinding0, and the next constant starts group 1.
   */
  private static final int LAYOUT_POPPLAYLISTLAYOUT = 50;

  /**
   * Index 51 is the first one sent to group 1: (51 - 1) / 50 = 1. Its case and every later case
   * have to live in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_POPSORTWAYLAYOUT = 51;

  private static final int LAYOUT_POPVOLUMEADJUSTLAYOUT = 52;

  private static final int LAYOUT_SEARCHLIST = 53;

  /**
   * This is the highest index, and the lookup table's initial capacity of 54 matches it. Adding a
   * layout means adding a constant here, a put in the static block below, a case in the switch
   * method for its group, and an entry in LayoutIdLookup.
   */
  private static final int LAYOUT_TIPDIALOGLAYOUT = 54;

  /**
   * Keyed by R.layout resource id, with the dense LAYOUT_* index as the value. It is sized for
   * exactly the 54 puts in the static block, so it does not have to grow while the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Each put links one R.layout id to its dense index. A layout left out of this block is never
    // bound by this mapper, even if it has a constant and a switch case, because getDataBinder
    // returns null before any switch is reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_image, LAYOUT_ACTIVITYCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_task_list, LAYOUT_ACTIVITYDOWNLOADTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_equalizer, LAYOUT_ACTIVITYEQUALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_picker, LAYOUT_ACTIVITYFILEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_crop, LAYOUT_ACTIVITYIMAGECROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_support_list_layout, LAYOUT_ACTIVITYLANGUAGESUPPORTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_muisc_play, LAYOUT_ACTIVITYMUISCPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_package_detail_list, LAYOUT_ACTIVITYPACKAGEDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_list_detail, LAYOUT_ACTIVITYPLAYLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_song_list, LAYOUT_ACTIVITYPLAYSONGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_location_media, LAYOUT_ACTIVITYSCANLOCATIONMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_on_line_music, LAYOUT_ACTIVITYSEARCHONLINEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_actrivity, LAYOUT_ACTIVITYSPLASHACTRIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme, LAYOUT_ACTIVITYTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_to_play_list_layout, LAYOUT_DIALOGADDTOPLAYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_albumn_art_select_layout, LAYOUT_DIALOGALBUMNARTSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_layout, LAYOUT_DIALOGDELETELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_music_info_layout, LAYOUT_DIALOGEDITMUSICINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_file_info_layout, LAYOUT_DIALOGFILEINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_diy_play_list_layout, LAYOUT_DIALOGNEWDIYPLAYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_play_song_list, LAYOUT_DIALOGPLAYSONGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_rating_layout, LAYOUT_DIALOGRATERATINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rating_layout, LAYOUT_DIALOGRATINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rename_layout, LAYOUT_DIALOGRENAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sleep_timer_custom_layout, LAYOUT_DIALOGSLEEPTIMERCUSTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sleep_timer_layout, LAYOUT_DIALOGSLEEPTIMERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_albums_layout, LAYOUT_FRAGMENTALBUMSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_folder_layout, LAYOUT_FRAGMENTFOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_list_layout, LAYOUT_FRAGMENTPLAYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_singer_layout, LAYOUT_FRAGMENTSINGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_song_layout, LAYOUT_FRAGMENTSONGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_play_list_text_layout, LAYOUT_ITEMADDPLAYLISTTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_albums_list_layout, LAYOUT_ITEMALBUMSLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diy_play_list_layout, LAYOUT_ITEMDIYPLAYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_down_layout, LAYOUT_ITEMDOWNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder_list_layout, LAYOUT_ITEMFOLDERLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language_support_list_layout, LAYOUT_ITEMLANGUAGESUPPORTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_play_layout, LAYOUT_ITEMMUSICPLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_albums_list_layout, LAYOUT_ITEMPLAYALBUMSLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_song_queue_layout, LAYOUT_ITEMPLAYSONGQUEUELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reverb_value_list_layout, LAYOUT_ITEMREVERBVALUELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_list_layout, LAYOUT_ITEMSEARCHLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singer_list_layout, LAYOUT_ITEMSINGERLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_song_list_layout, LAYOUT_ITEMSONGLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme_select_layout, LAYOUT_ITEMTHEMESELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_more_play_list_layout, LAYOUT_POPMOREPLAYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_play_list_layout, LAYOUT_POPPLAYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_sortway_layout, LAYOUT_POPSORTWAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_volume_adjust_layout, LAYOUT_POPVOLUMEADJUSTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_list, LAYOUT_SEARCHLIST);
    // This is the last of the 54 puts, one for each LAYOUT_* constant. Every index from 1 to 54 is
    // used exactly once, so the reverse direction of the table is unambiguous.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tip_dialog_layout, LAYOUT_TIPDIALOGLAYOUT);
  }

  /**
   * Builds the binding for a layout inflated as a single root view. It works in three steps: look
   * up the dense index, make sure the root view carries a tag, then send the index to the switch
   * method for its group of 50. That switch method checks the tag text and constructs the binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id that is not in the table, the lookup yields 0, the SparseIntArray default,
    // rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An index of 0 means the layout is not one of the 54 registered here, so the whole body is
    // skipped and the method returns null.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in. The switch methods compare it with an
      // expected string to confirm that the view really came from the layout being bound.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root has no tag cannot be checked, so the method fails with a
        // RuntimeException instead of returning null. A caller can therefore tell "not my layout"
        // (null) apart from "my layout but the view is unusable" (exception).
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      // bindings are split across methods in groups of 50 layouts
      int versionId = (localizedLayoutId - 1) / 50;
      // Worked example: index 7 gives (7 - 1) / 50 = 0 and goes to the first method, while index
      // 53 gives 52 / 50 = 1 and goes to the second. With a highest index of 54, the result is
      // always 0 or 1, so no other case is needed.
      switch(versionId) {
        case 0: {
          // Group 0 covers indexes 1 through 50.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Group 1 covers indexes 51 through 54.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // A null result tells the caller that this mapper has no binding for the layout id.
    return null;
  }

  /**
   * Handles layouts whose inflation produced several root views. Only the first view's tag is
   * checked, and only for registered layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view whose tag could be read, so it returns null before
    // views[0] could throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same 0-means-absent lookup as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check applies only to views[0]; any later views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Like the single-view overload, a registered layout whose first root has no tag throws
        // instead of returning null.
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    // After the tag check passes, and for every unregistered layout, the result is null.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id, using the LayoutIdLookup table below. It
   * returns 0 both for a null tag and for a tag with no entry.
   */
  @Override
  public int getLayoutId(String tag) {
    int tmpVal = 0;
    // A null tag returns 0 right away, so the map is never queried with a null key.
    if(tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag. The boxed Integer is kept instead of being
    // unboxed at once, because unboxing a null would throw NullPointerException.
    Integer tmpInt = LayoutIdLookup.layoutIds.get(tag);
    // A missing entry becomes 0, the same "no such layout" value that SparseIntArray uses in
    // getDataBinder. Resource ids are nonzero, so 0 cannot be mistaken for a real layout.
    tmpVal = tmpInt == null ? 0 : tmpInt;
    return tmpVal;
  }

  /**
   * Reads the name of a binding-resource id from BrIdNames. SparseArray.get returns null for any
   * id not in the table; only id 0 is put there, so every other id yields null.
   */
  @Override
  public String convertBrIdToString(int id) {
    return BrIdNames.names.get(id);
  }

  /**
   * Returns the other mappers this one depends on. The androidx base-adapters mapper is the only
   * one listed, so bindings from that library are found through it rather than through this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call, so callers that compare instances get a fresh
    // object each time.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles indexes 1 through 50 for getDataBinder. Every case follows the same shape: compare the
   * root view's tag with the expected string for that layout, construct the binding on a match,
   * and otherwise throw with the offending tag appended. The method is private, and its callers
   * have already made sure the tag is non-null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The switch is on the dense index, not the resource id, so the case labels are the LAYOUT_*
    // constants.
    switch(localizedLayoutId) {
      // Index 1 is the first case in group 0. A case placed in the wrong method is never reached,
      // because getDataBinder picks the method by (index - 1) / 50.
      case  LAYOUT_ACTIVITYCROPIMAGE: {
        // String.equals is called on the expected string, not on the tag, so a tag that is not a
        // String simply fails the match and falls through to the exception. The expected string is
        // produced by StringDecoder.decode on every call, not cached.
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          // The generated binding class gets the same component and root view that getDataBinder
          // received; this method adds no state of its own.
          return new ActivityCropImageBindingImpl(component, view);
        }
        // A tagged view whose tag does not match the layout id is treated as a caller error. The
        // message joins a decoded prefix with the tag through string concatenation, which calls
        // String.valueOf on the tag.
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ACTIVITYDOWNLOADTASKLIST: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ActivityDownloadTaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ACTIVITYEQUALIZER: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ActivityEqualizerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ACTIVITYFILEPICKER: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ActivityFilePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ACTIVITYIMAGECROP: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ActivityImageCropBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ACTIVITYLANGUAGESUPPORTLISTLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ActivityLanguageSupportListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      // Index 7 follows the same pattern as every other case; only the expected string and the
      // constructed class differ.
      case  LAYOUT_ACTIVITYMAIN: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ACTIVITYMUISCPLAY: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ActivityMuiscPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ACTIVITYPACKAGEDETAILLIST: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ActivityPackageDetailListBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ACTIVITYPLAYLISTDETAIL: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ActivityPlayListDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ACTIVITYPLAYSONGLIST: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ActivityPlaySongListBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ACTIVITYSCANLOCATIONMEDIA: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ActivityScanLocationMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHONLINEMUSIC: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ActivitySearchOnLineMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ACTIVITYSPLASHACTRIVITY: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ActivitySplashActrivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ACTIVITYTHEME: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ActivityThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_DIALOGADDTOPLAYLISTLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new DialogAddToPlayListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_DIALOGALBUMNARTSELECTLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new DialogAlbumnArtSelectLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_DIALOGDELETELAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new DialogDeleteLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_DIALOGEDITMUSICINFOLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new DialogEditMusicInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_DIALOGFILEINFOLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new DialogFileInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_DIALOGNEWDIYPLAYLISTLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new DialogNewDiyPlayListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_DIALOGPLAYSONGLIST: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new DialogPlaySongListBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_DIALOGRATERATINGLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new DialogRateRatingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_DIALOGRATINGLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new DialogRatingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_DIALOGRENAMELAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new DialogRenameLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_DIALOGSLEEPTIMERCUSTOMLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new DialogSleepTimerCustomLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_DIALOGSLEEPTIMERLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new DialogSleepTimerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_FRAGMENTALBUMSLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new FragmentAlbumsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_FRAGMENTFOLDERLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new FragmentFolderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_FRAGMENTPLAYLISTLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new FragmentPlayListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_FRAGMENTSINGERLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new FragmentSingerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_FRAGMENTSONGLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new FragmentSongLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ITEMADDPLAYLISTTEXTLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ItemAddPlayListTextLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ITEMALBUMSLISTLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ItemAlbumsListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ITEMDIYPLAYLISTLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ItemDiyPlayListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ITEMDOWNLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ItemDownLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ITEMFOLDERLISTLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ItemFolderListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ITEMLANGUAGESUPPORTLISTLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ItemLanguageSupportListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ITEMMUSICPLAYLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ItemMusicPlayLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ITEMPLAYALBUMSLISTLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ItemPlayAlbumsListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ITEMPLAYSONGQUEUELAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ItemPlaySongQueueLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ITEMREVERBVALUELISTLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ItemReverbValueListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ITEMSEARCHLISTLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ItemSearchListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ITEMSINGERLISTLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ItemSingerListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ITEMSONGLISTLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ItemSongListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_ITEMTHEMESELECTLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ItemThemeSelectLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_NAVHEADERMAIN: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new NavHeaderMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      case  LAYOUT_POPMOREPLAYLISTLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new PopMorePlayListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      // Index 50 is the last case this method can receive, matching the upper edge of group 0.
      case  LAYOUT_POPPLAYLISTLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new PopPlayListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
    }
    // This is reached only if an index from 1 to 50 has a constant and a table entry but no case
    // here. In that situation the layout silently gets a null binding, not an exception.
    return null;
  }

  /**
   * Handles indexes 51 through 54, with the same tag check, construction and exception pattern as
   * the group 0 method.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Only four cases exist here because the dense indexes stop at 54.
    switch(localizedLayoutId) {
      // Index 51, which (51 - 1) / 50 = 1 routes here.
      case  LAYOUT_POPSORTWAYLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new PopSortwayLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      // Index 52, tag checked the same way as in every other case.
      case  LAYOUT_POPVOLUMEADJUSTLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new PopVolumeAdjustLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      // Index 53, tag checked the same way as in every other case.
      case  LAYOUT_SEARCHLIST: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new SearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
      // Index 54, the highest dense index; (54 - 1) / 50 = 1 still routes it here.
      case  LAYOUT_TIPDIALOGLAYOUT: {
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new TipDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
      }
    }
    // This is reached only if an index in group 1 has no case; the result is then a null binding.
    return null;
  }

  /**
   * Static table of binding-resource id names, read by convertBrIdToString. As a nested static
   * class, it is filled when it is first used rather than when the mapper class loads.
   */
  public static class BrIdNames {
    /**
     * The capacity of 1 matches the single put in its initializer.
     */
    public static final SparseArray<String> names = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, so it is the only id for which convertBrIdToString returns a
      // non-null name.
      names.put(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Reverse table from tag strings to R.layout ids, read by getLayoutId. As a nested static class,
   * it is filled the first time getLayoutId touches it.
   */
  public static class LayoutIdLookup {
    /**
     * It is sized for the 54 layouts, the same count as INTERNAL_LAYOUT_ID_LOOKUP, so the two
     * tables cover the same set of layouts.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(54);

    static {
      // Each key comes from StringDecoder.decode when the class loads. The keys must all be
      // distinct for every layout to stay reachable: a repeated key keeps only the value from the
      // last put.
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.activity_crop_image);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.activity_download_task_list);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.activity_equalizer);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.activity_file_picker);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.activity_image_crop);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.activity_language_support_list_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.activity_main);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.activity_muisc_play);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.activity_package_detail_list);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.activity_play_list_detail);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.activity_play_song_list);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.activity_scan_location_media);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.activity_search);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.activity_search_on_line_music);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.activity_splash_actrivity);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.activity_theme);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.dialog_add_to_play_list_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.dialog_albumn_art_select_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.dialog_delete_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.dialog_edit_music_info_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.dialog_file_info_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.dialog_new_diy_play_list_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.dialog_play_song_list);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.dialog_rate_rating_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.dialog_rating_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.dialog_rename_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.dialog_sleep_timer_custom_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.dialog_sleep_timer_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.fragment_albums_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.fragment_folder_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.fragment_play_list_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.fragment_singer_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.fragment_song_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.item_add_play_list_text_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.item_albums_list_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.item_diy_play_list_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.item_down_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.item_folder_list_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.item_language_support_list_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.item_music_play_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.item_play_albums_list_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.item_play_song_queue_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.item_reverb_value_list_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.item_search_list_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.item_singer_list_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.item_song_list_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.item_theme_select_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.nav_header_main);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.pop_more_play_list_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.pop_play_list_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.pop_sortway_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.pop_volume_adjust_layout);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.search_list);
      // This is the final entry, in the same order as the puts in the mapper's own static block. A
      // layout added there needs a matching put here for getLayoutId to find it.
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.tip_dialog_layout);
    }
  }
}
