/*
 * Pairs the album RecyclerView with the SwipeRefreshLayout of fragment_albums_layout as final
 * fields set once by the constructor. The static inflate methods inflate that layout through
 * ViewDataBinding, with or without a parent, and bind wraps a view that is already inflated. The
 * overloads without a component supply DataBindingUtil's default one.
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

public abstract class FragmentAlbumsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView albumsList;

  /**
   * In the subclass this is the layout's root, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FragmentAlbumsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView albumsList, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumsList = albumsList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentAlbumsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with root's layout parameters; whether the tree is added to root is decided only by
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAlbumsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAlbumsLayoutBinding>inflateInternal(inflater, R.layout.fragment_albums_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAlbumsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller must add the returned root to a parent.
    return ViewDataBinding.<FragmentAlbumsLayoutBinding>inflateInternal(inflater, R.layout.fragment_albums_layout, null, false, component);
  }

  public static FragmentAlbumsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAlbumsLayoutBinding)bind(component, view, R.layout.fragment_albums_layout);
  }
}
