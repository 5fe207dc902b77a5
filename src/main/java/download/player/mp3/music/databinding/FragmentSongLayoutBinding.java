/*
 * Gives typed access to the two views of fragment_song_layout and the static ways to inflate or
 * bind it. Inflate overloads without a component fetch the default component and delegate to
 * inflateInternal with this layout id. Bind overloads wrap an already inflated tree. A subclass
 * sets the final fields once.
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import play.music.songs.dl.R;

public abstract class FragmentSongLayoutBinding extends ViewDataBinding {
  /**
   * Named freshLayout, while the other fragment bindings call their refresh root refreshLayout;
   * callers must use this name. It is the root view from slot 0.
   */
  @NonNull
  public final SwipeRefreshLayout freshLayout;

  @NonNull
  public final RecyclerView songList;

  /**
   * Views arrive already found and cast; this constructor only stores them.
   */
  public FragmentSongLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout freshLayout, RecyclerView songList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freshLayout = freshLayout;
    this.songList = songList;
  }

  @NonNull
  public static FragmentSongLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSongLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In a fragment, pass the container with false so layout params resolve and the framework
    // attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSongLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and builds the matching binding through the library's
    // mapper; component may be null.
    return ViewDataBinding.<FragmentSongLayoutBinding>inflateInternal(inflater, R.layout.fragment_song_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSongLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSongLayoutBinding>inflateInternal(inflater, R.layout.fragment_song_layout, null, false, component);
  }

  public static FragmentSongLayoutBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_song_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSongLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns this type for this layout id.
    return (FragmentSongLayoutBinding)bind(component, view, R.layout.fragment_song_layout);
  }
}
