/*
 * Typed handle for the file-info dialog layout, exposing nine text views as final fields: title,
 * artist, album, duration, genre, track and path, plus the edit and cancel text views. The static
 * inflate overloads inflate dialog_file_info_layout through ViewDataBinding, and bind wraps a view
 * already inflated from it. The overloads without a component fill in DataBindingUtil's default
 * component and delegate to the deprecated forms, which do the work.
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

import play.music.songs.dl.R;

public abstract class DialogFileInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView albumText;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView genreText;

  @NonNull
  public final TextView pathText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView trackText;

  public DialogFileInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView albumText, TextView artistText, TextView cancelText, TextView durationText,
      TextView editText, TextView genreText, TextView pathText, TextView titleText,
      TextView trackText) {
    // The base class gets the component, the root and the number of observable fields to track,
    // which the implementation sets to 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.albumText = albumText;
    this.artistText = artistText;
    this.cancelText = cancelText;
    this.durationText = durationText;
    this.editText = editText;
    this.genreText = genreText;
    this.pathText = pathText;
    this.titleText = titleText;
    this.trackText = trackText;
  }

  @NonNull
  public static DialogFileInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFileInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFileInfoLayoutBinding>inflateInternal(inflater, R.layout.dialog_file_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFileInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFileInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFileInfoLayoutBinding>inflateInternal(inflater, R.layout.dialog_file_info_layout, null, false, component);
  }

  public static DialogFileInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFileInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the matching implementation for the view, and the cast narrows the
    // result to this type.
    return (DialogFileInfoLayoutBinding)bind(component, view, R.layout.dialog_file_info_layout);
  }
}
