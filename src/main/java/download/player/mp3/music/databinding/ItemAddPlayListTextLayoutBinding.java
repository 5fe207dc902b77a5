/*
 * Gives typed access to the image and text views of the item_add_play_list_text_layout row and
 * static ways to obtain it. The inflate overloads without a component fetch the default component
 * and delegate. They end in inflateInternal with this layout id. The bind overloads wrap a row
 * view that was already inflated. The row's root is not exposed as a field, so getRoot() is the
 * way to reach it.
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

public abstract class ItemAddPlayListTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImage;

  @NonNull
  public final TextView text;

  /**
   * Receives the two views already found and cast, and stores them once in final fields.
   */
  public ItemAddPlayListTextLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addImage, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.text = text;
  }

  @NonNull
  public static ItemAddPlayListTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddPlayListTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // From a RecyclerView adapter, pass the parent with attachToRoot false: the parent resolves
    // layout params, and the RecyclerView attaches the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddPlayListTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and asks the library's mapper for the matching binding;
    // component may be null.
    return ViewDataBinding.<ItemAddPlayListTextLayoutBinding>inflateInternal(inflater, R.layout.item_add_play_list_text_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAddPlayListTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddPlayListTextLayoutBinding>inflateInternal(inflater, R.layout.item_add_play_list_text_layout, null, false, component);
  }

  public static ItemAddPlayListTextLayoutBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout, or the library rejects it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddPlayListTextLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the mapper returns this type for this layout id.
    return (ItemAddPlayListTextLayoutBinding)bind(component, view, R.layout.item_add_play_list_text_layout);
  }
}
