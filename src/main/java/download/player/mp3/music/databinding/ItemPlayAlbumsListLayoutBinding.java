/*
 * Gives typed access to the views of the item_play_albums_list_layout layout. The static inflate
 * methods build that layout, and bind wraps a view that already came from it; both return a
 * binding whose final fields hold the album name text, the image and the song count text. The
 * overloads without a component look up DataBindingUtil's default component and pass it on, so
 * every creation path ends in inflateInternal or ViewDataBinding.bind with the same layout id.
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

import download.player.mp3.music.widget.EqualImageView;

import play.music.songs.dl.R;

public abstract class ItemPlayAlbumsListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView albumNameText;

  @NonNull
  public final EqualImageView image;

  @NonNull
  public final TextView numSongsText;

  /**
   * Subclasses pass in views they have already found in the layout; _localFieldCount is the number
   * of observable fields the binding watches, and the implementation passes 0.
   */
  public ItemPlayAlbumsListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView albumNameText, EqualImageView image, TextView numSongsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumNameText = albumNameText;
    this.image = image;
    this.numSongsText = numSongsText;
  }

  /**
   * When attachToRoot is false, root only supplies layout params for the top view, and the caller
   * must add the view itself.
   */
  @NonNull
  public static ItemPlayAlbumsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlayAlbumsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlayAlbumsListLayoutBinding>inflateInternal(inflater, R.layout.item_play_albums_list_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so top-level layout attributes that depend on a
   * parent are not resolved.
   */
  @NonNull
  public static ItemPlayAlbumsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlayAlbumsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPlayAlbumsListLayoutBinding>inflateInternal(inflater, R.layout.item_play_albums_list_layout, null, false, component);
  }

  /**
   * The view must be the top view of an inflated item_play_albums_list_layout; the general binding
   * that comes back is cast to this type.
   */
  public static ItemPlayAlbumsListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayAlbumsListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPlayAlbumsListLayoutBinding)bind(component, view, R.layout.item_play_albums_list_layout);
  }
}
