/*
 * Abstract data-binding class for activity_download_task_list. It holds direct references to five
 * views: the banner container, list, path text, theme image and top bar. A subclass supplies those
 * views once through the constructor, after which the final fields never change. The inflate and
 * bind entry points all target that layout id, and the overloads without a component fall back to
 * DataBindingUtil's default.
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import download.player.mp3.music.widget.TopBar;

import play.music.songs.dl.R;

public abstract class ActivityDownloadTaskListBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped layout views.
   */
  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textPath;

  @NonNull
  public final ImageView themeImage;

  @NonNull
  public final TopBar topBar;

  /**
   * Views arrive in alphabetical field order, not layout order, and the subclass must pass them in
   * exactly this order.
   */
  public ActivityDownloadTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerLayout, RecyclerView list, TextView textPath, ImageView themeImage,
      TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.list = list;
    this.textPath = textPath;
    this.themeImage = themeImage;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityDownloadTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_download_task_list, and attachToRoot decides whether the new view is added
    // to root.
    return ViewDataBinding.<ActivityDownloadTaskListBinding>inflateInternal(inflater, R.layout.activity_download_task_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDownloadTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached.
    return ViewDataBinding.<ActivityDownloadTaskListBinding>inflateInternal(inflater, R.layout.activity_download_task_list, null, false, component);
  }

  public static ActivityDownloadTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadTaskListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (ActivityDownloadTaskListBinding)bind(component, view, R.layout.activity_download_task_list);
  }
}
