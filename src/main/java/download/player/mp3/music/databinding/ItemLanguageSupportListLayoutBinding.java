/*
 * Exposes the two views of a language list row, a name TextView and a selected ImageView, as
 * public final fields, and provides static factories around
 * R.layout.item_language_support_list_layout. The inflate overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal. bind wraps an existing view in the same way, and the subclass
 * finds both views and calls the constructor.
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

import play.music.songs.dl.R;

public abstract class ItemLanguageSupportListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView languageNameText;

  /**
   * The binding never changes this image, so its visibility is left to callers.
   */
  @NonNull
  public final ImageView selectedImage;

  public ItemLanguageSupportListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView languageNameText, ImageView selectedImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageNameText = languageNameText;
    this.selectedImage = selectedImage;
  }

  @NonNull
  public static ItemLanguageSupportListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout params to the inflated row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLanguageSupportListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLanguageSupportListLayoutBinding>inflateInternal(inflater, R.layout.item_language_support_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLanguageSupportListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLanguageSupportListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflation is detached, so the caller must add the returned root to a parent.
    return ViewDataBinding.<ItemLanguageSupportListLayoutBinding>inflateInternal(inflater, R.layout.item_language_support_list_layout, null, false, component);
  }

  public static ItemLanguageSupportListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanguageSupportListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for this layout id to the row type.
    return (ItemLanguageSupportListLayoutBinding)bind(component, view, R.layout.item_language_support_list_layout);
  }
}
