/*
 * Publishes the four views of the activity_language_support_list_layout layout, including its
 * FitsSystemFrameLayout root as the rootView field, and supplies static bind and inflate
 * factories. All factories end in ViewDataBinding.bind or inflateInternal with this layout's id.
 * The ones without a component argument use DataBindingUtil.getDefaultComponent().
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

import download.player.mp3.music.widget.FitsSystemFrameLayout;
import download.player.mp3.music.widget.TopBar;

import play.music.songs.dl.R;

public abstract class ActivityLanguageSupportListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * Holds the same object as the binding's root, so callers can reach it here typed as
   * FitsSystemFrameLayout rather than View.
   */
  @NonNull
  public final FitsSystemFrameLayout rootView;

  @NonNull
  public final ImageView themeImage;

  @NonNull
  public final TopBar topBar;

  /**
   * The views arrive by position in the order list, rootView, themeImage, topBar, and the concrete
   * binding must cast its slots to match that order.
   */
  public ActivityLanguageSupportListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, FitsSystemFrameLayout rootView, ImageView themeImage,
      TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.rootView = rootView;
    this.themeImage = themeImage;
    this.topBar = topBar;
  }

  public static ActivityLanguageSupportListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLanguageSupportListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true, the tree is added to root;
    // otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanguageSupportListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only while this layout id maps to a binding of this type.
    return (ActivityLanguageSupportListLayoutBinding)bind(component, view, R.layout.activity_language_support_list_layout);
  }

  @Deprecated
  @NonNull
  public static ActivityLanguageSupportListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLanguageSupportListLayoutBinding)inflateInternal(inflater, R.layout.activity_language_support_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguageSupportListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLanguageSupportListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached.
    return (ActivityLanguageSupportListLayoutBinding)inflateInternal(inflater, R.layout.activity_language_support_list_layout, null, false, component);
  }
}
