/*
 * Holds typed references to the views of the activity_package_detail_list layout and offers
 * inflate and bind entry points that produce them. ActivityPackageDetailListBindingImpl looks up
 * each view by slot and passes it into the constructor, which stores it in a final field. Every
 * entry point routes to ViewDataBinding with the same layout id. Overloads without a component use
 * DataBindingUtil's default.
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
import androidx.recyclerview.widget.RecyclerView;

import download.player.mp3.music.widget.FitsSystemFrameLayout;
import download.player.mp3.music.widget.MusicPlayItemView;
import download.player.mp3.music.widget.TopBar;

import play.music.songs.dl.R;

public abstract class ActivityPackageDetailListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final ImageView imageArtUriView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MusicPlayItemView musicPlayView;

  @NonNull
  public final TextView numSongsText;

  @NonNull
  public final LinearLayout playAllLayout;

  /**
   * Unlike ActivityMuiscPlayBinding, this class exposes the root container as a public field. The
   * implementation therefore passes slot 0 in here instead of keeping its own copy.
   */
  @NonNull
  public final FitsSystemFrameLayout rootView;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final ImageView themeImage;

  @NonNull
  public final TopBar topBar;

  /**
   * Arguments arrive in alphabetical field order. cameraImage, imageArtUriView and themeImage are
   * all ImageViews, so swapped arguments still compile and cast.
   */
  public ActivityPackageDetailListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cameraImage, ImageView imageArtUriView, RecyclerView list,
      MusicPlayItemView musicPlayView, TextView numSongsText, LinearLayout playAllLayout,
      FitsSystemFrameLayout rootView, TextView sizeText, ImageView themeImage, TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraImage = cameraImage;
    this.imageArtUriView = imageArtUriView;
    this.list = list;
    this.musicPlayView = musicPlayView;
    this.numSongsText = numSongsText;
    this.playAllLayout = playAllLayout;
    this.rootView = rootView;
    this.sizeText = sizeText;
    this.themeImage = themeImage;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityPackageDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component. attachToParent decides whether the root is added to
    // parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPackageDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityPackageDetailListBinding>inflateInternal(inflater, R.layout.activity_package_detail_list, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityPackageDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPackageDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return ViewDataBinding.<ActivityPackageDetailListBinding>inflateInternal(inflater, R.layout.activity_package_detail_list, null, false, component);
  }

  public static ActivityPackageDetailListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPackageDetailListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view tree came from activity_package_detail_list.
    return (ActivityPackageDetailListBinding)bind(component, view, R.layout.activity_package_detail_list);
  }
}
