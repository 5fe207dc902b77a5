/*
 * Holds the three views of the activity_image_crop layout as final fields and provides static bind
 * and inflate factories for it. Each factory resolves to ViewDataBinding.bind or inflateInternal
 * with R.layout.activity_image_crop. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import download.player.mp3.music.widget.CropImageView;

import play.music.songs.dl.R;

public abstract class ActivityImageCropBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final CropImageView cvCropImage;

  /**
   * btnBack and btnOk are both TextViews taken by position, so swapping those arguments compiles
   * yet wires each button field to the other view.
   */
  public ActivityImageCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBack, TextView btnOk, CropImageView cvCropImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnOk = btnOk;
    this.cvCropImage = cvCropImage;
  }

  public static ActivityImageCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the inflated tree is added
    // to root; otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageCropBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImageCropBinding)bind(component, view, R.layout.activity_image_crop);
  }

  @Deprecated
  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityImageCropBinding)inflateInternal(inflater, R.layout.activity_image_crop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // container.
    return (ActivityImageCropBinding)inflateInternal(inflater, R.layout.activity_image_crop, null, false, component);
  }
}
