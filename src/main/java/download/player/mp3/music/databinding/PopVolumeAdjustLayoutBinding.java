/*
 * Gives typed access to the pop_volume_adjust_layout layout, without exposing any of its views as
 * fields. Static factories inflate the layout through ViewDataBinding.inflateInternal or wrap an
 * existing view through ViewDataBinding.bind. The overloads without a component delegate to the
 * deprecated overloads with DataBindingUtil's default component, so every path uses the same
 * layout resource.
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

public abstract class PopVolumeAdjustLayoutBinding extends ViewDataBinding {
  /**
   * No view fields exist, so the constructor passes only the component, the root and the local
   * field count to ViewDataBinding.
   */
  public PopVolumeAdjustLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopVolumeAdjustLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root and attachToRoot decide whether the tree joins root
    // immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopVolumeAdjustLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared end point of the inflation overloads: it inflates this layout and casts the
    // resulting binding.
    return ViewDataBinding.<PopVolumeAdjustLayoutBinding>inflateInternal(inflater, R.layout.pop_volume_adjust_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopVolumeAdjustLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopVolumeAdjustLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false return a detached tree without parent layout parameters.
    // Whoever shows the popup attaches it.
    return ViewDataBinding.<PopVolumeAdjustLayoutBinding>inflateInternal(inflater, R.layout.pop_volume_adjust_layout, null, false, component);
  }

  public static PopVolumeAdjustLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopVolumeAdjustLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from pop_volume_adjust_layout.
    return (PopVolumeAdjustLayoutBinding)bind(component, view, R.layout.pop_volume_adjust_layout);
  }
}
