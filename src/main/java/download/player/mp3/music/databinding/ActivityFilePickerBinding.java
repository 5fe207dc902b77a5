/*
 * Exposes the views of the activity_file_picker layout as final fields and offers static factories
 * that either wrap an existing view tree or inflate the layout. Every factory ends in one of two
 * ViewDataBinding calls, bind or inflateInternal, with R.layout.activity_file_picker, so the
 * library can pick the matching concrete binding. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent().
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

import play.music.songs.dl.R;

public abstract class ActivityFilePickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView pathSelectList;

  @NonNull
  public final ImageView themeImage;

  /**
   * Subclasses pass the five views by position. closeImage and themeImage are both ImageViews, so
   * swapping those two arguments still compiles but points each field at the other view.
   */
  public ActivityFilePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, FrameLayout container, LinearLayout contentLayout,
      RecyclerView pathSelectList, ImageView themeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.container = container;
    this.contentLayout = contentLayout;
    this.pathSelectList = pathSelectList;
    this.themeImage = themeImage;
  }

  /**
   * Wraps a view tree that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static ActivityFilePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding chosen by the layout id. The cast holds only while
    // that id maps to a subclass of this type.
    return (ActivityFilePickerBinding)bind(component, view, R.layout.activity_file_picker);
  }

  @Deprecated
  @NonNull
  public static ActivityFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityFilePickerBinding)inflateInternal(inflater, R.layout.activity_file_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated tree comes back detached and
    // without layout params from a container.
    return (ActivityFilePickerBinding)inflateInternal(inflater, R.layout.activity_file_picker, null, false, component);
  }
}
