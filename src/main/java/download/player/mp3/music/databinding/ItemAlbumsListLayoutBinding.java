/*
 * Gives typed access to the four views of one item_albums_list_layout row and static ways to
 * obtain them. The views are two TextViews, an EqualRatioImageView and an ImageView. The inflate
 * overloads without a component fetch the default component and delegate. They end in
 * inflateInternal with this layout id. The bind overloads wrap a row that was already inflated. A
 * subclass fills the final fields once in the constructor, and the row's root is reached through
 * getRoot().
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

import download.player.mp3.music.widget.EqualRatioImageView;

import play.music.songs.dl.R;

public abstract class ItemAlbumsListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView albumNameText;

  /**
   * Declared as EqualRatioImageView, so image loading code can use that widget's own methods
   * without casting.
   */
  @NonNull
  public final EqualRatioImageView image;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView numSongsText;

  /**
   * The four views arrive already found and cast; this constructor only stores them and passes the
   * rest to ViewDataBinding.
   */
  public ItemAlbumsListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView albumNameText, EqualRatioImageView image,
      ImageView moreImage, TextView numSongsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumNameText = albumNameText;
    this.image = image;
    this.moreImage = moreImage;
    this.numSongsText = numSongsText;
  }

  @NonNull
  public static ItemAlbumsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved; the three-argument form suits
    // an adapter.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAlbumsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // From a RecyclerView adapter, pass the parent with false so the RecyclerView attaches the row
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and builds the matching binding through the library's
    // mapper; component may be null.
    return ViewDataBinding.<ItemAlbumsListLayoutBinding>inflateInternal(inflater, R.layout.item_albums_list_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAlbumsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAlbumsListLayoutBinding>inflateInternal(inflater, R.layout.item_albums_list_layout, null, false, component);
  }

  public static ItemAlbumsListLayoutBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from item_albums_list_layout, or the library
    // rejects it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlbumsListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns this type for this layout id.
    return (ItemAlbumsListLayoutBinding)bind(component, view, R.layout.item_albums_list_layout);
  }
}
