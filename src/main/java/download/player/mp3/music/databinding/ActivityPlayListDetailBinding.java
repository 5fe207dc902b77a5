/*
 * Exposes the seven views of the activity_play_list_detail layout as final fields and provides the
 * static inflate and bind methods that create or attach a binding for that layout. The constructor
 * sets each field once. Every entry point ends in ViewDataBinding with this layout's id, and
 * variants without a component use DataBindingUtil's default component.
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import download.player.mp3.music.widget.MusicPlayItemView;
import download.player.mp3.music.widget.TopBar;

import play.music.songs.dl.R;

public abstract class ActivityPlayListDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MusicPlayItemView musicPlayView;

  @NonNull
  public final TextView numSongsText;

  @NonNull
  public final TextView playListNameText;

  @NonNull
  public final ImageView themeImage;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView totalTimeText;

  /**
   * Parameters follow alphabetical field order. numSongsText, playListNameText and totalTimeText
   * are all TextViews, so a swapped argument compiles and would show text in the wrong view.
   */
  public ActivityPlayListDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, MusicPlayItemView musicPlayView,
      TextView numSongsText, TextView playListNameText, ImageView themeImage, TopBar topBar,
      TextView totalTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.musicPlayView = musicPlayView;
    this.numSongsText = numSongsText;
    this.playListNameText = playListNameText;
    this.themeImage = themeImage;
    this.topBar = topBar;
    this.totalTimeText = totalTimeText;
  }

  @NonNull
  public static ActivityPlayListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with attachToParent false, parent is still used to build the root's layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayListDetailBinding>inflateInternal(inflater, R.layout.activity_play_list_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityPlayListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout_* attributes have no container to resolve against.
    return ViewDataBinding.<ActivityPlayListDetailBinding>inflateInternal(inflater, R.layout.activity_play_list_detail, null, false, component);
  }

  public static ActivityPlayListDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayListDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under this layout id. The cast assumes the view came from
    // activity_play_list_detail.
    return (ActivityPlayListDetailBinding)bind(component, view, R.layout.activity_play_list_detail);
  }
}
