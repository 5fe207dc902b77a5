/*
 * Abstract data-binding class for activity_equalizer that exposes thirteen views. They are five
 * VerticalSeekBar bands named seek1 to seek5, a bass boost layout and seek bar, the equalizer
 * body, a power image, a sound effect list, a floating layer layout, a theme image and a top bar.
 * A subclass passes the views once through the constructor. The inflate and bind methods all
 * target the activity_equalizer layout id, and the overloads without a component fall back to
 * DataBindingUtil's default.
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import download.player.mp3.music.widget.FloatingLayerLayout;
import download.player.mp3.music.widget.TopBar;
import download.player.mp3.music.widget.VerticalSeekBar;

import play.music.songs.dl.R;

public abstract class ActivityEqualizerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bassBoostLayout;

  @NonNull
  public final VerticalSeekBar bassBoostSeekBar;

  @NonNull
  public final LinearLayout equalizerBody;

  @NonNull
  public final FloatingLayerLayout floatingLayerLayout;

  @NonNull
  public final ImageView powerImage;

  /**
   * The five band seek bars are separate fields rather than an array, so each one is reached by
   * its own name.
   */
  @NonNull
  public final VerticalSeekBar seek1;

  @NonNull
  public final VerticalSeekBar seek2;

  @NonNull
  public final VerticalSeekBar seek3;

  @NonNull
  public final VerticalSeekBar seek4;

  @NonNull
  public final VerticalSeekBar seek5;

  @NonNull
  public final RecyclerView soundEffectList;

  @NonNull
  public final ImageView themeImage;

  @NonNull
  public final TopBar topBar;

  /**
   * The thirteen view parameters come in alphabetical field order, and the subclass matches each
   * one to its mapped array slot.
   */
  public ActivityEqualizerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bassBoostLayout, VerticalSeekBar bassBoostSeekBar,
      LinearLayout equalizerBody, FloatingLayerLayout floatingLayerLayout, ImageView powerImage,
      VerticalSeekBar seek1, VerticalSeekBar seek2, VerticalSeekBar seek3, VerticalSeekBar seek4,
      VerticalSeekBar seek5, RecyclerView soundEffectList, ImageView themeImage, TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bassBoostLayout = bassBoostLayout;
    this.bassBoostSeekBar = bassBoostSeekBar;
    this.equalizerBody = equalizerBody;
    this.floatingLayerLayout = floatingLayerLayout;
    this.powerImage = powerImage;
    this.seek1 = seek1;
    this.seek2 = seek2;
    this.seek3 = seek3;
    this.seek4 = seek4;
    this.seek5 = seek5;
    this.soundEffectList = soundEffectList;
    this.themeImage = themeImage;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated view
    // is added to root.
    return ViewDataBinding.<ActivityEqualizerBinding>inflateInternal(inflater, R.layout.activity_equalizer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the root view is inflated without layout parameters from a container.
    return ViewDataBinding.<ActivityEqualizerBinding>inflateInternal(inflater, R.layout.activity_equalizer, null, false, component);
  }

  public static ActivityEqualizerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEqualizerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_equalizer and casts the result to this type.
    return (ActivityEqualizerBinding)bind(component, view, R.layout.activity_equalizer);
  }
}
