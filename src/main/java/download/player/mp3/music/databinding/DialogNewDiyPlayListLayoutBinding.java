/*
 * Typed handle for the new-playlist dialog layout, exposing the name input and the cancel and
 * create text views as final fields. The static inflate overloads inflate
 * dialog_new_diy_play_list_layout through ViewDataBinding, optionally with a binding component,
 * and bind wraps a view already inflated from that layout. The overloads without a component pass
 * DataBindingUtil's default one.
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import play.music.songs.dl.R;

public abstract class DialogNewDiyPlayListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView createText;

  @NonNull
  public final EditText inputNameEdit;

  public DialogNewDiyPlayListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText, TextView createText, EditText inputNameEdit) {
    // The base class receives the number of observable fields to track; the implementation passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.createText = createText;
    this.inputNameEdit = inputNameEdit;
  }

  @NonNull
  public static DialogNewDiyPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewDiyPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewDiyPlayListLayoutBinding>inflateInternal(inflater, R.layout.dialog_new_diy_play_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewDiyPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewDiyPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNewDiyPlayListLayoutBinding>inflateInternal(inflater, R.layout.dialog_new_diy_play_list_layout, null, false, component);
  }

  public static DialogNewDiyPlayListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewDiyPlayListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the implementation for this view, and the cast returns it as this
    // type.
    return (DialogNewDiyPlayListLayoutBinding)bind(component, view, R.layout.dialog_new_diy_play_list_layout);
  }
}
