/*
 * Gives typed access to the views of item_play_song_queue_layout: handle, removeImage,
 * singerNameText and songNameText. Callers get an instance from inflate, which builds the layout
 * through inflateInternal, or from bind, which wraps a view created from that layout earlier.
 * Every public overload without a component fills in DataBindingUtil's default component and
 * forwards, so layout id and component handling live in one place per path.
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

public abstract class ItemPlaySongQueueLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView handle;

  @NonNull
  public final ImageView removeImage;

  @NonNull
  public final TextView singerNameText;

  @NonNull
  public final TextView songNameText;

  /**
   * Receives views already found by the implementation; _localFieldCount is the number of
   * observable fields this binding watches, and the implementation passes 0.
   */
  public ItemPlaySongQueueLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView handle, ImageView removeImage, TextView singerNameText, TextView songNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.handle = handle;
    this.removeImage = removeImage;
    this.singerNameText = singerNameText;
    this.songNameText = songNameText;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params; adding the view stays the
   * caller's job.
   */
  @NonNull
  public static ItemPlaySongQueueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlaySongQueueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlaySongQueueLayoutBinding>inflateInternal(inflater, R.layout.item_play_song_queue_layout, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so attributes on the top view that need parent layout params are ignored.
   */
  @NonNull
  public static ItemPlaySongQueueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlaySongQueueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPlaySongQueueLayoutBinding>inflateInternal(inflater, R.layout.item_play_song_queue_layout, null, false, component);
  }

  /**
   * Expects the top view of an item_play_song_queue_layout instance and casts the general result
   * to this binding type.
   */
  public static ItemPlaySongQueueLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaySongQueueLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPlaySongQueueLayoutBinding)bind(component, view, R.layout.item_play_song_queue_layout);
  }
}
