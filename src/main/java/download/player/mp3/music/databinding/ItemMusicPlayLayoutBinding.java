/*
 * Exposes the views of a now-playing bar, plus the LinearLayout that is the layout's root. The
 * views are an album image, song name and time texts, previous, play/pause, next and playing-list
 * images, and a ProgressBar. Static inflate and bind methods wrap ViewDataBinding with
 * R.layout.item_music_play_layout and fill in DataBindingUtil.getDefaultComponent() when no
 * component is given. The concrete subclass supplies the views, so each final field is set once in
 * the constructor and never replaced.
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import play.music.songs.dl.R;

public abstract class ItemMusicPlayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView musicAlbumImage;

  /**
   * Unlike the other row bindings, the root view has its own public field here, so the subclass
   * needs no private root reference.
   */
  @NonNull
  public final LinearLayout musicPlayRootLayout;

  @NonNull
  public final ImageView musicPlayingList;

  @NonNull
  public final ImageView nextPlay;

  @NonNull
  public final ImageView playPauseImage;

  @NonNull
  public final ImageView prePlay;

  /**
   * Nothing in the binding sets its progress, so callers do.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView songNameText;

  @NonNull
  public final TextView songTimeText;

  /**
   * The parameters are in alphabetical field order, and the subclass maps slot 2 to
   * musicAlbumImage, slot 0 to musicPlayRootLayout, and so on.
   */
  public ItemMusicPlayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView musicAlbumImage, LinearLayout musicPlayRootLayout, ImageView musicPlayingList,
      ImageView nextPlay, ImageView playPauseImage, ImageView prePlay, ProgressBar progressBar,
      TextView songNameText, TextView songTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.musicAlbumImage = musicAlbumImage;
    this.musicPlayRootLayout = musicPlayRootLayout;
    this.musicPlayingList = musicPlayingList;
    this.nextPlay = nextPlay;
    this.playPauseImage = playPauseImage;
    this.prePlay = prePlay;
    this.progressBar = progressBar;
    this.songNameText = songNameText;
    this.songTimeText = songTimeText;
  }

  @NonNull
  public static ItemMusicPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMusicPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMusicPlayLayoutBinding>inflateInternal(inflater, R.layout.item_music_play_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMusicPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMusicPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMusicPlayLayoutBinding>inflateInternal(inflater, R.layout.item_music_play_layout, null, false, component);
  }

  public static ItemMusicPlayLayoutBinding bind(@NonNull View view) {
    // Uses the default component, matching inflate calls made without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMusicPlayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMusicPlayLayoutBinding)bind(component, view, R.layout.item_music_play_layout);
  }
}
