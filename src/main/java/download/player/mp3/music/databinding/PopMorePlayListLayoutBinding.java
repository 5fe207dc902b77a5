/*
 * Exposes seven views of the pop_more_play_list_layout layout as final fields: three LinearLayout
 * rows, the equalizer TextView and three plain Views. Static factories create the binding either
 * by inflating that layout or by wrapping a view that is already inflated. The non-deprecated
 * overloads forward to the deprecated ones with DataBindingUtil's default component, and those
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout resource. The
 * subclass locates the views and passes them in through the constructor.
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

public abstract class PopMorePlayListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView equalizerText;

  @NonNull
  public final LinearLayout musicInfoLayout;

  @NonNull
  public final View redPointView;

  @NonNull
  public final LinearLayout ringtoneLayout;

  @NonNull
  public final View ringtoneRedPointView;

  @NonNull
  public final View sleepRedPointView;

  @NonNull
  public final LinearLayout sleepTimerLayout;

  /**
   * Parameters follow the field order declared here. The subclass maps its id slots onto this
   * order, so adding or moving a view means changing both lists together.
   */
  public PopMorePlayListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView equalizerText, LinearLayout musicInfoLayout, View redPointView,
      LinearLayout ringtoneLayout, View ringtoneRedPointView, View sleepRedPointView,
      LinearLayout sleepTimerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.equalizerText = equalizerText;
    this.musicInfoLayout = musicInfoLayout;
    this.redPointView = redPointView;
    this.ringtoneLayout = ringtoneLayout;
    this.ringtoneRedPointView = ringtoneRedPointView;
    this.sleepRedPointView = sleepRedPointView;
    this.sleepTimerLayout = sleepTimerLayout;
  }

  @NonNull
  public static PopMorePlayListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. root and attachToRoot decide whether the inflated tree
    // is added to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopMorePlayListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path reaches this call, which passes the layout resource and returns the
    // binding cast to this type.
    return ViewDataBinding.<PopMorePlayListLayoutBinding>inflateInternal(inflater, R.layout.pop_more_play_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopMorePlayListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopMorePlayListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false give a detached tree without parent layout parameters.
    // The caller attaches it, for example as popup content.
    return ViewDataBinding.<PopMorePlayListLayoutBinding>inflateInternal(inflater, R.layout.pop_more_play_list_layout, null, false, component);
  }

  public static PopMorePlayListLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopMorePlayListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from pop_more_play_list_layout.
    return (PopMorePlayListLayoutBinding)bind(component, view, R.layout.pop_more_play_list_layout);
  }
}
