/*
 * Typed handle for the rating dialog layout. It exposes no child views, only the root through the
 * base class. The static inflate overloads inflate dialog_rate_rating_layout through
 * ViewDataBinding, and bind wraps a view already inflated from it, with DataBindingUtil's default
 * component filled in when none is given.
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import play.music.songs.dl.R;

public abstract class DialogRateRatingLayoutBinding extends ViewDataBinding {
  public DialogRateRatingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The base class receives the number of observable fields to track; the implementation passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogRateRatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRateRatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRateRatingLayoutBinding>inflateInternal(inflater, R.layout.dialog_rate_rating_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRateRatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRateRatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<DialogRateRatingLayoutBinding>inflateInternal(inflater, R.layout.dialog_rate_rating_layout, null, false, component);
  }

  public static DialogRateRatingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRateRatingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the implementation for this view, and the cast narrows it to this
    // type.
    return (DialogRateRatingLayoutBinding)bind(component, view, R.layout.dialog_rate_rating_layout);
  }
}
