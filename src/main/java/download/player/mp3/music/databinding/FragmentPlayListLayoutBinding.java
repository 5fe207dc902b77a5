/*
 * Gives typed, final references to the twelve views of the fragment_play_list_layout layout and
 * the static ways to obtain them. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id. Overloads without a component first fetch DataBindingUtil's default
 * component and delegate. The bind overloads wrap a view tree that was already inflated from this
 * layout. A subclass fills the fields through the constructor, so callers read them only after
 * inflate or bind has returned.
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import download.player.mp3.music.widget.EqualImageView;

import play.music.songs.dl.R;

public abstract class FragmentPlayListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addNewPlayListLayout;

  @NonNull
  public final ImageView blurryHistoryImage;

  @NonNull
  public final ImageView blurryMostPlayImage;

  @NonNull
  public final ImageView blurryRecentlyAddImage;

  /**
   * The only list in this layout; nothing in this binding sets its adapter or layout manager, so
   * the caller must do both.
   */
  @NonNull
  public final RecyclerView diyPlayList;

  @NonNull
  public final EqualImageView historyOriginImage;

  @NonNull
  public final FrameLayout mostPlayLayout;

  @NonNull
  public final EqualImageView mostPlayOriginImage;

  @NonNull
  public final FrameLayout playHistoryLayout;

  @NonNull
  public final FrameLayout recentlyAddLayout;

  @NonNull
  public final EqualImageView recentlyAddOriginImage;

  /**
   * The layout's root view: the subclass passes binding slot 0 here, so this is the same view that
   * getRoot() returns.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * _localFieldCount is the number of observable fields the binding watches for changes. The view
   * arguments arrive already found and cast, so this constructor only stores them.
   */
  public FragmentPlayListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addNewPlayListLayout, ImageView blurryHistoryImage,
      ImageView blurryMostPlayImage, ImageView blurryRecentlyAddImage, RecyclerView diyPlayList,
      EqualImageView historyOriginImage, FrameLayout mostPlayLayout,
      EqualImageView mostPlayOriginImage, FrameLayout playHistoryLayout,
      FrameLayout recentlyAddLayout, EqualImageView recentlyAddOriginImage,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewPlayListLayout = addNewPlayListLayout;
    this.blurryHistoryImage = blurryHistoryImage;
    this.blurryMostPlayImage = blurryMostPlayImage;
    this.blurryRecentlyAddImage = blurryRecentlyAddImage;
    this.diyPlayList = diyPlayList;
    this.historyOriginImage = historyOriginImage;
    this.mostPlayLayout = mostPlayLayout;
    this.mostPlayOriginImage = mostPlayOriginImage;
    this.playHistoryLayout = playHistoryLayout;
    this.recentlyAddLayout = recentlyAddLayout;
    this.recentlyAddOriginImage = recentlyAddOriginImage;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container; inside a
    // fragment, the three-argument form with the container is the one to use.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root at once; a fragment passes false and lets the
    // framework attach the view it returns.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and builds the matching binding class through the
    // library's mapper; component may be null.
    return ViewDataBinding.<FragmentPlayListLayoutBinding>inflateInternal(inflater, R.layout.fragment_play_list_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as above with no parent and no attach, so the returned root is detached.
    return ViewDataBinding.<FragmentPlayListLayoutBinding>inflateInternal(inflater, R.layout.fragment_play_list_layout, null, false, component);
  }

  public static FragmentPlayListLayoutBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout; the library rejects a view
    // that is not a binding layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns this type for fragment_play_list_layout.
    return (FragmentPlayListLayoutBinding)bind(component, view, R.layout.fragment_play_list_layout);
  }
}
