/*
 * Binds tip_dialog_layout and exposes its contentText TextView to callers. The inflate overloads
 * all route to ViewDataBinding.inflateInternal with R.layout.tip_dialog_layout. The bind overloads
 * attach to a view already inflated from that layout. Overloads without a component argument pass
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

import play.music.songs.dl.R;

public abstract class TipDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  public TipDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

  @NonNull
  public static TipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TipDialogLayoutBinding>inflateInternal(inflater, R.layout.tip_dialog_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach getRoot() itself.
    return ViewDataBinding.<TipDialogLayoutBinding>inflateInternal(inflater, R.layout.tip_dialog_layout, null, false, component);
  }

  public static TipDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TipDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from tip_dialog_layout.
    return (TipDialogLayoutBinding)bind(component, view, R.layout.tip_dialog_layout);
  }
}
