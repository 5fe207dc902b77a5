/*
 * Exposes the four id-carrying views of the item_theme_select_layout layout as final fields, and
 * offers static factories that build the binding either by inflating that layout or by wrapping a
 * view that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout resource. The concrete subclass finds the views and
 * passes them in through the constructor.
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

import play.music.songs.dl.R;

public abstract class ItemThemeSelectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView playAdMark;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final View selectedSideView;

  /**
   * The subclass has already located the views, so this constructor only stores them. The
   * parameter order is fixed by this signature and does not follow the order of the ids in the
   * layout.
   */
  public ItemThemeSelectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView playAdMark, ImageView selectedImage, View selectedSideView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.playAdMark = playAdMark;
    this.selectedImage = selectedImage;
    this.selectedSideView = selectedSideView;
  }

  @NonNull
  public static ItemThemeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component, so every
    // inflation path uses the same call into inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemThemeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged. When attachToRoot is true, the inflated tree
    // is added to root as well as being wrapped.
    return ViewDataBinding.<ItemThemeSelectLayoutBinding>inflateInternal(inflater, R.layout.item_theme_select_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemThemeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemThemeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree that gets no layout parameters
    // from a parent. The caller must attach the root itself.
    return ViewDataBinding.<ItemThemeSelectLayoutBinding>inflateInternal(inflater, R.layout.item_theme_select_layout, null, false, component);
  }

  public static ItemThemeSelectLayoutBinding bind(@NonNull View view) {
    // Wraps a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThemeSelectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view must come from
    // item_theme_select_layout.
    return (ItemThemeSelectLayoutBinding)bind(component, view, R.layout.item_theme_select_layout);
  }
}
