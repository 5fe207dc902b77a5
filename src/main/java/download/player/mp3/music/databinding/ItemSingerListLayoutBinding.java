/*
 * Gives typed access to the six views of item_singer_list_layout: two ImageViews (image,
 * moreImage), two TextViews (numSongsText, singerNameText), the FrameLayout singerAdLayout and the
 * LinearLayout singerInfoLayout. inflate creates a new layout through inflateInternal, and bind
 * wraps a view created from it before. The overloads without a component fill in DataBindingUtil's
 * default component and forward, so every path resolves the same layout id in one place.
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import play.music.songs.dl.R;

public abstract class ItemSingerListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView numSongsText;

  @NonNull
  public final FrameLayout singerAdLayout;

  @NonNull
  public final LinearLayout singerInfoLayout;

  @NonNull
  public final TextView singerNameText;

  /**
   * Views arrive already found by the implementation; _localFieldCount is the number of observed
   * fields, which the implementation passes as 0.
   */
  public ItemSingerListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView moreImage, TextView numSongsText, FrameLayout singerAdLayout,
      LinearLayout singerInfoLayout, TextView singerNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.moreImage = moreImage;
    this.numSongsText = numSongsText;
    this.singerAdLayout = singerAdLayout;
    this.singerInfoLayout = singerInfoLayout;
    this.singerNameText = singerNameText;
  }

  /**
   * attachToRoot false lets the parent supply layout params while leaving the adding of the view
   * to the caller.
   */
  @NonNull
  public static ItemSingerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSingerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSingerListLayoutBinding>inflateInternal(inflater, R.layout.item_singer_list_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so attributes on the top view that depend on a parent's layout params have
   * no effect.
   */
  @NonNull
  public static ItemSingerListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSingerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSingerListLayoutBinding>inflateInternal(inflater, R.layout.item_singer_list_layout, null, false, component);
  }

  /**
   * The view must be the top view of an item_singer_list_layout; the result of
   * ViewDataBinding.bind is cast to this type.
   */
  public static ItemSingerListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingerListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSingerListLayoutBinding)bind(component, view, R.layout.item_singer_list_layout);
  }
}
