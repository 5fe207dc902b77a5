/*
 * Exposes the views of a playlist row layout as public final fields, and offers static factories
 * that either inflate that layout or attach to a view that is already inflated. Every factory ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.item_diy_play_list_layout. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent(). The concrete
 * subclass finds the views and passes them to the constructor.
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import play.music.songs.dl.R;

public abstract class ItemDiyPlayListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView numSongsText;

  @NonNull
  public final TextView playListNameText;

  /**
   * The fields are assigned only after super returns, so they are still null while the base
   * constructor runs.
   */
  public ItemDiyPlayListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView moreImage, TextView numSongsText, TextView playListNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.moreImage = moreImage;
    this.numSongsText = numSongsText;
    this.playListNameText = playListNameText;
  }

  @NonNull
  public static ItemDiyPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated row is added to root; if false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiyPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed on, so the subclass constructor receives it as its
    // DataBindingComponent.
    return ViewDataBinding.<ItemDiyPlayListLayoutBinding>inflateInternal(inflater, R.layout.item_diy_play_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiyPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiyPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot set to false, so the row gets no layout params from
    // a parent.
    return ViewDataBinding.<ItemDiyPlayListLayoutBinding>inflateInternal(inflater, R.layout.item_diy_play_list_layout, null, false, component);
  }

  public static ItemDiyPlayListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiyPlayListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDiyPlayListLayoutBinding)bind(component, view, R.layout.item_diy_play_list_layout);
  }
}
