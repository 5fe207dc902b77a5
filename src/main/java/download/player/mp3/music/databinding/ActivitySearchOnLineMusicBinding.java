/*
 * Exposes the online music search screen's nine views as public final fields and supplies static
 * factories that inflate R.layout.activity_search_on_line_music or attach to a root already
 * inflated from it. The views include a banner container, a search field with clear and download
 * images, a tab layout, a view pager, a music play item view, a theme image and a top bar.
 * Overloads without a component pass the default component to the deprecated versions, which call
 * ViewDataBinding, and a subclass supplies the cast views.
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import download.player.mp3.music.widget.MusicPlayItemView;
import download.player.mp3.music.widget.TopBar;

import play.music.songs.dl.R;

public abstract class ActivitySearchOnLineMusicBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final MusicPlayItemView musicPlayView;

  @NonNull
  public final EditText searchContent;

  /**
   * The tab layout and the view pager are separate fields; nothing here links the two, so any link
   * between them has to be set up by the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView themeImage;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * A subclass must pass the nine views in this order, which is alphabetical by field name rather
   * than by layout position.
   */
  public ActivitySearchOnLineMusicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerLayout, ImageView clearImage,
      ImageView downloadButton, MusicPlayItemView musicPlayView, EditText searchContent,
      TabLayout tabLayout, ImageView themeImage, TopBar topBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.clearImage = clearImage;
    this.downloadButton = downloadButton;
    this.musicPlayView = musicPlayView;
    this.searchContent = searchContent;
    this.tabLayout = tabLayout;
    this.themeImage = themeImage;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySearchOnLineMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchOnLineMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, as LayoutInflater requires.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchOnLineMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated tree is added to parent before the binding is
    // returned.
    return ViewDataBinding.<ActivitySearchOnLineMusicBinding>inflateInternal(inflater, R.layout.activity_search_on_line_music, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySearchOnLineMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout parameters are not resolved against any container.
    return ViewDataBinding.<ActivitySearchOnLineMusicBinding>inflateInternal(inflater, R.layout.activity_search_on_line_music, null, false, component);
  }

  public static ActivitySearchOnLineMusicBinding bind(@NonNull View view) {
    // The view should be the root of an activity_search_on_line_music layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchOnLineMusicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type depends on the view having been inflated from this same layout id.
    return (ActivitySearchOnLineMusicBinding)bind(component, view, R.layout.activity_search_on_line_music);
  }
}
