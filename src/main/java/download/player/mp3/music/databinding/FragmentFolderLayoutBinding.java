/*
 * Holds the folder RecyclerView and the SwipeRefreshLayout of fragment_folder_layout as final
 * fields, assigned once when ViewDataBinding builds the concrete subclass. The static inflate
 * methods inflate that layout, with or without a parent, and bind wraps an already inflated view
 * keyed by the same layout id. The overloads without a component supply DataBindingUtil's default
 * one.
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

public abstract class FragmentFolderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView folderList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FragmentFolderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView folderList, SwipeRefreshLayout refreshLayout) {
    // The superclass must be initialised before the two view fields are set; a local field count
    // of 0 means nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.folderList = folderList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentFolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFolderLayoutBinding>inflateInternal(inflater, R.layout.fragment_folder_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root stays detached until the caller adds it.
    return ViewDataBinding.<FragmentFolderLayoutBinding>inflateInternal(inflater, R.layout.fragment_folder_layout, null, false, component);
  }

  public static FragmentFolderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFolderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_folder_layout tree, since the lookup
    // uses that layout id.
    return (FragmentFolderLayoutBinding)bind(component, view, R.layout.fragment_folder_layout);
  }
}
