/*
 * Gives typed access to the 25 views of dialog_sleep_timer_layout. These are a close text, a
 * timer-off row, rows named for fifteen, thirty, forty-five and sixty minutes, a custom row and a
 * full-song CheckBox. Fields and constructor parameters are in alphabetical order rather than
 * layout order, so the parts of one row are scattered through the class. The static inflate and
 * bind methods pass the layout id to ViewDataBinding, which builds the subclass that finds the
 * views and calls this constructor.
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import play.music.songs.dl.R;

public abstract class DialogSleepTimerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeText;

  /**
   * The custom row is customLayout, customHourMinuteText, customSurplusText and customMinuteImage;
   * unlike the fixed rows, its main text is named for hours and minutes.
   */
  @NonNull
  public final TextView customHourMinuteText;

  @NonNull
  public final LinearLayout customLayout;

  @NonNull
  public final ImageView customMinuteImage;

  @NonNull
  public final TextView customSurplusText;

  /**
   * Each fixed-duration row has the same four parts: a LinearLayout, a text, a surplus text and an
   * ImageView. For fifteen minutes these are fifteenMinuteLayout, fifteenMinuteText,
   * fifteenSurplusMinuteText and fifteenMinuteImage.
   */
  @NonNull
  public final ImageView fifteenMinuteImage;

  @NonNull
  public final LinearLayout fifteenMinuteLayout;

  @NonNull
  public final TextView fifteenMinuteText;

  @NonNull
  public final TextView fifteenSurplusMinuteText;

  @NonNull
  public final ImageView fortyFiveMinuteImage;

  @NonNull
  public final LinearLayout fortyFiveMinuteLayout;

  @NonNull
  public final TextView fortyFiveMinuteText;

  @NonNull
  public final TextView fortyFiveSurplusMinuteText;

  /**
   * The only CheckBox in the binding; in the layout it follows the custom row.
   */
  @NonNull
  public final CheckBox fullSongCheckBox;

  /**
   * The sixty-minute row mixes prefixes. Its layout is sixtyMinuteLayout and its surplus text
   * sixtySurplusMinuteText, but its text and image are sixtyFiveMinuteText and
   * sixtyFiveMinuteImage, so a search for one prefix finds only half the row.
   */
  @NonNull
  public final ImageView sixtyFiveMinuteImage;

  @NonNull
  public final TextView sixtyFiveMinuteText;

  @NonNull
  public final LinearLayout sixtyMinuteLayout;

  @NonNull
  public final TextView sixtySurplusMinuteText;

  @NonNull
  public final ImageView thirtyMinuteImage;

  @NonNull
  public final LinearLayout thirtyMinuteLayout;

  @NonNull
  public final TextView thirtyMinuteText;

  @NonNull
  public final TextView thirtySurplusMinuteText;

  /**
   * The timer-off row has a layout, a text and an image but no surplus text, so it has three
   * fields where the duration rows have four.
   */
  @NonNull
  public final ImageView timerOffImage;

  @NonNull
  public final LinearLayout timerOffLayout;

  @NonNull
  public final TextView timerOffText;

  /**
   * Parameters follow the field order exactly. Many neighbouring parameters share a type, so
   * swapping two of them would still compile but put the wrong view in a field.
   */
  public DialogSleepTimerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeText, TextView customHourMinuteText, LinearLayout customLayout,
      ImageView customMinuteImage, TextView customSurplusText, ImageView fifteenMinuteImage,
      LinearLayout fifteenMinuteLayout, TextView fifteenMinuteText,
      TextView fifteenSurplusMinuteText, ImageView fortyFiveMinuteImage,
      LinearLayout fortyFiveMinuteLayout, TextView fortyFiveMinuteText,
      TextView fortyFiveSurplusMinuteText, CheckBox fullSongCheckBox, ImageView sixtyFiveMinuteImage,
      TextView sixtyFiveMinuteText, LinearLayout sixtyMinuteLayout, TextView sixtySurplusMinuteText,
      ImageView thirtyMinuteImage, LinearLayout thirtyMinuteLayout, TextView thirtyMinuteText,
      TextView thirtySurplusMinuteText, ImageView timerOffImage, LinearLayout timerOffLayout,
      TextView timerOffText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeText = closeText;
    this.customHourMinuteText = customHourMinuteText;
    this.customLayout = customLayout;
    this.customMinuteImage = customMinuteImage;
    this.customSurplusText = customSurplusText;
    this.fifteenMinuteImage = fifteenMinuteImage;
    this.fifteenMinuteLayout = fifteenMinuteLayout;
    this.fifteenMinuteText = fifteenMinuteText;
    this.fifteenSurplusMinuteText = fifteenSurplusMinuteText;
    this.fortyFiveMinuteImage = fortyFiveMinuteImage;
    this.fortyFiveMinuteLayout = fortyFiveMinuteLayout;
    this.fortyFiveMinuteText = fortyFiveMinuteText;
    this.fortyFiveSurplusMinuteText = fortyFiveSurplusMinuteText;
    this.fullSongCheckBox = fullSongCheckBox;
    this.sixtyFiveMinuteImage = sixtyFiveMinuteImage;
    this.sixtyFiveMinuteText = sixtyFiveMinuteText;
    this.sixtyMinuteLayout = sixtyMinuteLayout;
    this.sixtySurplusMinuteText = sixtySurplusMinuteText;
    this.thirtyMinuteImage = thirtyMinuteImage;
    this.thirtyMinuteLayout = thirtyMinuteLayout;
    this.thirtyMinuteText = thirtyMinuteText;
    this.thirtySurplusMinuteText = thirtySurplusMinuteText;
    this.timerOffImage = timerOffImage;
    this.timerOffLayout = timerOffLayout;
    this.timerOffText = timerOffText;
  }

  @NonNull
  public static DialogSleepTimerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSleepTimerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSleepTimerLayoutBinding>inflateInternal(inflater, R.layout.dialog_sleep_timer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSleepTimerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSleepTimerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached for the caller to place.
    return ViewDataBinding.<DialogSleepTimerLayoutBinding>inflateInternal(inflater, R.layout.dialog_sleep_timer_layout, null, false, component);
  }

  public static DialogSleepTimerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSleepTimerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of dialog_sleep_timer_layout, since the lookup is keyed by that
    // layout id.
    return (DialogSleepTimerLayoutBinding)bind(component, view, R.layout.dialog_sleep_timer_layout);
  }
}
