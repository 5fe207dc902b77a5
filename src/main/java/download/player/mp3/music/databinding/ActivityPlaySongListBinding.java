/*
 * Holds the song list screen's list, theme image and top bar as public final fields, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each overload that takes no component passes the default binding component to its deprecated
 * counterpart. Those counterparts then call ViewDataBinding with R.layout.activity_play_song_list,
 * and a subclass supplies the constructor arguments.
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import download.player.mp3.music.widget.TopBar;

import play.music.songs.dl.R;

public abstract class ActivityPlaySongListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView themeImage;

  @NonNull
  public final TopBar topBar;

  /**
   * Only stores the three views. A subclass passes them already cast, and _localFieldCount is the
   * number of observed fields it tracks.
   */
  public ActivityPlaySongListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, ImageView themeImage, TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.themeImage = themeImage;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityPlaySongListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlaySongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, as LayoutInflater requires.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlaySongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated tree is added to parent before the binding is
    // returned.
    return ViewDataBinding.<ActivityPlaySongListBinding>inflateInternal(inflater, R.layout.activity_play_song_list, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPlaySongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved against a container.
    return ViewDataBinding.<ActivityPlaySongListBinding>inflateInternal(inflater, R.layout.activity_play_song_list, null, false, component);
  }

  /**
   * The view passed in should be the root of an activity_play_song_list layout.
   */
  public static ActivityPlaySongListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlaySongListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result to this type, so the layout id must match the one the view was inflated
    // from.
    return (ActivityPlaySongListBinding)bind(component, view, R.layout.activity_play_song_list);
  }
}
