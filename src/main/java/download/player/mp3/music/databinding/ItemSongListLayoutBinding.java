/*
 * Gives typed access to the six views of item_song_list_layout: the TextViews authorText and
 * songNameText, the ImageViews image and moreImage, the FrameLayout musicAdLayout and the
 * LinearLayout musicInfoLayout. inflate builds a new layout through inflateInternal, and bind
 * wraps an existing view from it. The overloads without a component pass DataBindingUtil's default
 * component on, so all entry points meet at one call per path with the same layout id.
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

public abstract class ItemSongListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final FrameLayout musicAdLayout;

  @NonNull
  public final LinearLayout musicInfoLayout;

  @NonNull
  public final TextView songNameText;

  /**
   * Receives views already found by the implementation; _localFieldCount counts observed fields, 0
   * in the implementation.
   */
  public ItemSongListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorText, ImageView image, ImageView moreImage, FrameLayout musicAdLayout,
      LinearLayout musicInfoLayout, TextView songNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorText = authorText;
    this.image = image;
    this.moreImage = moreImage;
    this.musicAdLayout = musicAdLayout;
    this.musicInfoLayout = musicInfoLayout;
    this.songNameText = songNameText;
  }

  /**
   * When attachToRoot is false, root only provides layout params, and the caller remains
   * responsible for adding the view.
   */
  @NonNull
  public static ItemSongListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSongListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSongListLayoutBinding>inflateInternal(inflater, R.layout.item_song_list_layout, root, attachToRoot, component);
  }

  /**
   * Without a parent, attributes on the top view that need parent layout params are dropped.
   */
  @NonNull
  public static ItemSongListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSongListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSongListLayoutBinding>inflateInternal(inflater, R.layout.item_song_list_layout, null, false, component);
  }

  /**
   * Works only on the top view of an item_song_list_layout; the general binding returned is cast
   * to this type.
   */
  public static ItemSongListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSongListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSongListLayoutBinding)bind(component, view, R.layout.item_song_list_layout);
  }
}
