/*
 * Typed handle for the play-song-list dialog layout, exposing a RecyclerView named list and an
 * ImageView named themeImage as final fields. The static inflate overloads inflate
 * dialog_play_song_list through ViewDataBinding, and bind wraps a view already inflated from it.
 * The overloads without a component pass DataBindingUtil's default one and delegate to the
 * deprecated forms.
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

import play.music.songs.dl.R;

public abstract class DialogPlaySongListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView themeImage;

  public DialogPlaySongListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, ImageView themeImage) {
    // The base class receives the number of observable fields to track; the implementation passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.themeImage = themeImage;
  }

  @NonNull
  public static DialogPlaySongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPlaySongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPlaySongListBinding>inflateInternal(inflater, R.layout.dialog_play_song_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPlaySongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPlaySongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPlaySongListBinding>inflateInternal(inflater, R.layout.dialog_play_song_list, null, false, component);
  }

  public static DialogPlaySongListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPlaySongListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the implementation for this view, and the cast narrows it to this
    // type.
    return (DialogPlaySongListBinding)bind(component, view, R.layout.dialog_play_song_list);
  }
}
