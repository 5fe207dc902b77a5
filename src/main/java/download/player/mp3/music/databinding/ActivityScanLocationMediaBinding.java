/*
 * Exposes the views of the media scan location screen as public final fields and provides static
 * factories that inflate R.layout.activity_scan_location_media or attach to an existing root. The
 * fields are a radar scan view, three select rows that each pair a LinearLayout with an ImageView,
 * a start text, a theme image and a top bar. Overloads without a component pass the default
 * component on to the deprecated versions, which call ViewDataBinding directly. A subclass creates
 * the instance and hands over the cast views.
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import download.player.mp3.music.widget.RadarScanView;
import download.player.mp3.music.widget.TopBar;

import play.music.songs.dl.R;

public abstract class ActivityScanLocationMediaBinding extends ViewDataBinding {
  @NonNull
  public final RadarScanView scanView;

  /**
   * Each select row has two separate fields, a layout and its image, with no shared container, so
   * code that handles all three rows must touch all six fields.
   */
  @NonNull
  public final ImageView select1Image;

  @NonNull
  public final LinearLayout select1Layout;

  @NonNull
  public final ImageView select2Image;

  @NonNull
  public final LinearLayout select2Layout;

  @NonNull
  public final ImageView select3Image;

  @NonNull
  public final LinearLayout select3Layout;

  @NonNull
  public final TextView startScanText;

  @NonNull
  public final ImageView themeImage;

  @NonNull
  public final TopBar topBar;

  /**
   * A subclass must pass the views in this exact order, with the layout and image of each row
   * interleaved, image before layout.
   */
  public ActivityScanLocationMediaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadarScanView scanView, ImageView select1Image,
      LinearLayout select1Layout, ImageView select2Image, LinearLayout select2Layout,
      ImageView select3Image, LinearLayout select3Layout, TextView startScanText,
      ImageView themeImage, TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanView = scanView;
    this.select1Image = select1Image;
    this.select1Layout = select1Layout;
    this.select2Image = select2Image;
    this.select2Layout = select2Layout;
    this.select3Image = select3Image;
    this.select3Layout = select3Layout;
    this.startScanText = startScanText;
    this.themeImage = themeImage;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityScanLocationMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanLocationMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, as LayoutInflater requires.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanLocationMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the new tree is added to parent before the binding comes back.
    return ViewDataBinding.<ActivityScanLocationMediaBinding>inflateInternal(inflater, R.layout.activity_scan_location_media, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityScanLocationMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout parameters are not resolved against any container.
    return ViewDataBinding.<ActivityScanLocationMediaBinding>inflateInternal(inflater, R.layout.activity_scan_location_media, null, false, component);
  }

  public static ActivityScanLocationMediaBinding bind(@NonNull View view) {
    // The view should be the root of an activity_scan_location_media layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanLocationMediaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type relies on the layout id matching the one the view was inflated from.
    return (ActivityScanLocationMediaBinding)bind(component, view, R.layout.activity_scan_location_media);
  }
}
