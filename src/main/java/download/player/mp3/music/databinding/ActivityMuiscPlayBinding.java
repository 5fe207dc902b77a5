/*
 * Declares the play screen's view handles and the static ways to get a binding for the
 * activity_muisc_play layout. Each public final field holds one view from that layout and is
 * filled once, through the constructor. The inflate overloads create the views from the layout,
 * while the bind overloads wrap views that are already inflated. Every path ends in
 * ViewDataBinding with the same layout resource id, which ties all the overloads to one layout.
 * Overloads without a component fall back to DataBindingUtil's default component.
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import download.player.mp3.music.widget.EqualRatioImageView;
import download.player.mp3.music.widget.TopBar;

import play.music.songs.dl.R;

public abstract class ActivityMuiscPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addPlayList;

  @NonNull
  public final ImageView downloadMusic;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final ImageView equalizerImage;

  @NonNull
  public final ImageView loveStatusImage;

  @NonNull
  public final FrameLayout mrecAdLayout;

  @NonNull
  public final ImageView mrecClose;

  @NonNull
  public final FrameLayout mrecLayout;

  @NonNull
  public final EqualRatioImageView musicAlbumImage;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final ImageView nextPlay;

  @NonNull
  public final CardView optionsItemLayout;

  @NonNull
  public final ImageView playPauseImage;

  @NonNull
  public final ImageView prePlay;

  @NonNull
  public final ProgressBar progressBuff;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView songNameText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final ImageView suijiImage;

  @NonNull
  public final ImageView takePicLayout;

  @NonNull
  public final ImageView themeImage;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final ImageView xunhaunImage;

  /**
   * Parameters are in alphabetical order of field name, which is not the slot order used by
   * ActivityMuiscPlayBindingImpl. Many share the type ImageView, and mrecAdLayout and mrecLayout
   * are both FrameLayouts, so a misplaced argument compiles and casts without error but attaches
   * the wrong view.
   */
  public ActivityMuiscPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addPlayList, ImageView downloadMusic, TextView endTimeText,
      ImageView equalizerImage, ImageView loveStatusImage, FrameLayout mrecAdLayout,
      ImageView mrecClose, FrameLayout mrecLayout, EqualRatioImageView musicAlbumImage,
      TextView musicName, ImageView nextPlay, CardView optionsItemLayout, ImageView playPauseImage,
      ImageView prePlay, ProgressBar progressBuff, SeekBar seekBar, TextView songNameText,
      TextView startTimeText, ImageView suijiImage, ImageView takePicLayout, ImageView themeImage,
      TopBar topBar, ImageView xunhaunImage) {
    // _localFieldCount is the number of observed fields the base class tracks.
    // ActivityMuiscPlayBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addPlayList = addPlayList;
    this.downloadMusic = downloadMusic;
    this.endTimeText = endTimeText;
    this.equalizerImage = equalizerImage;
    this.loveStatusImage = loveStatusImage;
    this.mrecAdLayout = mrecAdLayout;
    this.mrecClose = mrecClose;
    this.mrecLayout = mrecLayout;
    this.musicAlbumImage = musicAlbumImage;
    this.musicName = musicName;
    this.nextPlay = nextPlay;
    this.optionsItemLayout = optionsItemLayout;
    this.playPauseImage = playPauseImage;
    this.prePlay = prePlay;
    this.progressBuff = progressBuff;
    this.seekBar = seekBar;
    this.songNameText = songNameText;
    this.startTimeText = startTimeText;
    this.suijiImage = suijiImage;
    this.takePicLayout = takePicLayout;
    this.themeImage = themeImage;
    this.topBar = topBar;
    this.xunhaunImage = xunhaunImage;
  }

  @NonNull
  public static ActivityMuiscPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates under parent and attaches only if attachToParent is true. The parent still supplies
    // the root's layout params either way.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMuiscPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passing activity_muisc_play here is what ties the returned object to this binding type. The
    // parentless variant below names the same id.
    return ViewDataBinding.<ActivityMuiscPlayBinding>inflateInternal(inflater, R.layout.activity_muisc_play, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMuiscPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMuiscPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout_* attributes have no container to resolve against, and
    // nothing is attached.
    return ViewDataBinding.<ActivityMuiscPlayBinding>inflateInternal(inflater, R.layout.activity_muisc_play, null, false, component);
  }

  public static ActivityMuiscPlayBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_muisc_play, for example one set as an activity's
    // content.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMuiscPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from activity_muisc_play.
    return (ActivityMuiscPlayBinding)bind(component, view, R.layout.activity_muisc_play);
  }
}
