/*
 * Gives typed access to the two views of fragment_singer_layout, a SwipeRefreshLayout and a
 * RecyclerView, plus static factories. The inflate overloads without a component fetch the default
 * component and delegate. They end in inflateInternal with this layout id. The bind overloads wrap
 * a view tree that was already inflated. A subclass sets both final fields once in the
 * constructor.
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

public abstract class FragmentSingerLayoutBinding extends ViewDataBinding {
  /**
   * The layout's root view, taken from binding slot 0, so it is also what getRoot() returns.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView singerList;

  /**
   * Both views arrive already found and cast; this class does no lookup of its own.
   */
  public FragmentSingerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refreshLayout, RecyclerView singerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.singerList = singerList;
  }

  @NonNull
  public static FragmentSingerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSingerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inside a fragment, pass the container with attachToRoot false so layout params resolve and
    // the framework does the attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSingerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and asks the library's mapper for the matching binding;
    // component may be null.
    return ViewDataBinding.<FragmentSingerLayoutBinding>inflateInternal(inflater, R.layout.fragment_singer_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSingerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSingerLayoutBinding>inflateInternal(inflater, R.layout.fragment_singer_layout, null, false, component);
  }

  public static FragmentSingerLayoutBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_singer_layout, or the library
    // rejects it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSingerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns this type for this layout id.
    return (FragmentSingerLayoutBinding)bind(component, view, R.layout.fragment_singer_layout);
  }
}
