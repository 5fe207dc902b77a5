/*
 * Holds the 26 views of the activity_main layout as final fields and provides static bind and
 * inflate factories for it. Among the views are a DrawerLayout, an RtlViewPager, a RadioGroup,
 * five RadioButtons and a MusicPlayItemView. The single constructor copies every view argument
 * into its field in one pass. Each factory resolves to ViewDataBinding.bind or inflateInternal
 * with R.layout.activity_main, and the overloads with no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.duolingo.open.rtlviewpager.RtlViewPager;

import download.player.mp3.music.widget.MusicPlayItemView;

import play.music.songs.dl.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView adTitleText;

  /**
   * bottom1 to bottom5 are five RadioButton fields in numeric order, and the constructor takes
   * them in that same order. Renumbering them changes which view each field names.
   */
  @NonNull
  public final RadioButton bottom1;

  @NonNull
  public final RadioButton bottom2;

  @NonNull
  public final RadioButton bottom3;

  @NonNull
  public final RadioButton bottom4;

  @NonNull
  public final RadioButton bottom5;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout downHitLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View downPointView;

  @NonNull
  public final LinearLayout downloadSelect;

  /**
   * The name drawerLayuout is used as it stands here and in the constructor. Callers must use the
   * same spelling.
   */
  @NonNull
  public final DrawerLayout drawerLayuout;

  @NonNull
  public final LinearLayout equalizerLayout;

  @NonNull
  public final LinearLayout freeDownLayout;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivLeftDrawer;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final MusicPlayItemView musicPlayView;

  @NonNull
  public final RadioGroup rgMain;

  @NonNull
  public final LinearLayout scanLocationMusicLayout;

  @NonNull
  public final ImageView themeImage;

  @NonNull
  public final LinearLayout themeLayout;

  @NonNull
  public final RelativeLayout topBarRelative;

  @NonNull
  public final TextView tvCenter;

  /**
   * Comes from the com.duolingo.open.rtlviewpager library and is the last constructor argument.
   */
  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Parameters are sorted by field name. Many share a type: seven LinearLayouts, five ImageViews,
   * five RadioButtons and two TextViews. A subclass that passes any of these in the wrong order
   * still compiles but binds fields to the wrong views.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adTitleText, RadioButton bottom1, RadioButton bottom2, RadioButton bottom3,
      RadioButton bottom4, RadioButton bottom5, LinearLayout contentLayout,
      FrameLayout downHitLayout, View downPointView, LinearLayout downloadSelect,
      DrawerLayout drawerLayuout, LinearLayout equalizerLayout, LinearLayout freeDownLayout,
      ImageView ivDownload, ImageView ivLeftDrawer, ImageView ivSearch,
      LinearLayout languageLayout, ImageView logoImage, MusicPlayItemView musicPlayView,
      RadioGroup rgMain, LinearLayout scanLocationMusicLayout, ImageView themeImage,
      LinearLayout themeLayout, RelativeLayout topBarRelative, TextView tvCenter,
      RtlViewPager viewPager) {
    // The super call must come first, so the binding base is set up before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adTitleText = adTitleText;
    this.bottom1 = bottom1;
    this.bottom2 = bottom2;
    this.bottom3 = bottom3;
    this.bottom4 = bottom4;
    this.bottom5 = bottom5;
    this.contentLayout = contentLayout;
    this.downHitLayout = downHitLayout;
    this.downPointView = downPointView;
    this.downloadSelect = downloadSelect;
    this.drawerLayuout = drawerLayuout;
    this.equalizerLayout = equalizerLayout;
    this.freeDownLayout = freeDownLayout;
    this.ivDownload = ivDownload;
    this.ivLeftDrawer = ivLeftDrawer;
    this.ivSearch = ivSearch;
    this.languageLayout = languageLayout;
    this.logoImage = logoImage;
    this.musicPlayView = musicPlayView;
    this.rgMain = rgMain;
    this.scanLocationMusicLayout = scanLocationMusicLayout;
    this.themeImage = themeImage;
    this.themeLayout = themeLayout;
    this.topBarRelative = topBarRelative;
    this.tvCenter = tvCenter;
    this.viewPager = viewPager;
  }

  /**
   * Wraps an activity_main tree that is already inflated, using the default component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only while activity_main maps to a subclass of this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the tree detached, with no parent and attachToRoot false.
    return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }
}
