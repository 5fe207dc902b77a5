/*
 * Holds the hour picker, minute picker, cancel text and OK text of
 * dialog_sleep_timer_custom_layout; HourPicker and MinutePicker come from the com.ycuwq.datepicker
 * library. Instances come only from the static inflate and bind methods, which pass the layout id
 * to ViewDataBinding. ViewDataBinding creates the subclass, which locates the four views and
 * supplies them to the constructor here; the fields are final from then on.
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

import com.ycuwq.datepicker.time.HourPicker;
import com.ycuwq.datepicker.time.MinutePicker;

import play.music.songs.dl.R;

public abstract class DialogSleepTimerCustomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final HourPicker hourPicker;

  @NonNull
  public final MinutePicker minutePicker;

  @NonNull
  public final TextView okText;

  public DialogSleepTimerCustomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText, HourPicker hourPicker, MinutePicker minutePicker, TextView okText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.okText = okText;
  }

  @NonNull
  public static DialogSleepTimerCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree becomes a child of root; when false, root, if
    // given, only supplies layout parameters for the returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSleepTimerCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSleepTimerCustomLayoutBinding>inflateInternal(inflater, R.layout.dialog_sleep_timer_custom_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSleepTimerCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSleepTimerCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the result stands alone until the caller places it.
    return ViewDataBinding.<DialogSleepTimerCustomLayoutBinding>inflateInternal(inflater, R.layout.dialog_sleep_timer_custom_layout, null, false, component);
  }

  public static DialogSleepTimerCustomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSleepTimerCustomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding built for
    // dialog_sleep_timer_custom_layout, so view should be the root of that layout.
    return (DialogSleepTimerCustomLayoutBinding)bind(component, view, R.layout.dialog_sleep_timer_custom_layout);
  }
}
