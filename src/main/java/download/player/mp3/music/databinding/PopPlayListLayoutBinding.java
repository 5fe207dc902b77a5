/*
 * Exposes eleven views of the pop_play_list_layout layout as final fields: ten LinearLayout rows
 * or Views and one delete label TextView. Static factories build the binding either by inflating
 * that layout or by wrapping an inflated view. The overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated variants. Those variants call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout resource. The concrete
 * subclass finds each view in the tree and passes it in through the constructor, in the parameter
 * order declared here.
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import play.music.songs.dl.R;

public abstract class PopPlayListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addPlayListLayout;

  @NonNull
  public final LinearLayout addQueueLayout;

  @NonNull
  public final TextView delText;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout musicInfoLayout;

  @NonNull
  public final LinearLayout nextPlayLayout;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final View redPointView;

  @NonNull
  public final LinearLayout removeLayout;

  @NonNull
  public final LinearLayout renameLayout;

  @NonNull
  public final LinearLayout setToRingtoneLayout;

  /**
   * The parameter order is alphabetical by field name, not the layout's order. The subclass must
   * pass its slots in exactly this sequence, because several parameters share the LinearLayout
   * type and a swap would still compile.
   */
  public PopPlayListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addPlayListLayout, LinearLayout addQueueLayout, TextView delText,
      LinearLayout deleteLayout, LinearLayout musicInfoLayout, LinearLayout nextPlayLayout,
      LinearLayout playLayout, View redPointView, LinearLayout removeLayout,
      LinearLayout renameLayout, LinearLayout setToRingtoneLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPlayListLayout = addPlayListLayout;
    this.addQueueLayout = addQueueLayout;
    this.delText = delText;
    this.deleteLayout = deleteLayout;
    this.musicInfoLayout = musicInfoLayout;
    this.nextPlayLayout = nextPlayLayout;
    this.playLayout = playLayout;
    this.redPointView = redPointView;
    this.removeLayout = removeLayout;
    this.renameLayout = renameLayout;
    this.setToRingtoneLayout = setToRingtoneLayout;
  }

  @NonNull
  public static PopPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and attaches the tree to root when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation overload ends here, with the same layout resource and the result cast to
    // this binding type.
    return ViewDataBinding.<PopPlayListLayoutBinding>inflateInternal(inflater, R.layout.pop_play_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, forwarding the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root null and attachToRoot false give a detached tree without parent layout parameters,
    // ready to be handed to a popup or dialog by the caller.
    return ViewDataBinding.<PopPlayListLayoutBinding>inflateInternal(inflater, R.layout.pop_play_list_layout, null, false, component);
  }

  public static PopPlayListLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopPlayListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from pop_play_list_layout.
    return (PopPlayListLayoutBinding)bind(component, view, R.layout.pop_play_list_layout);
  }
}
