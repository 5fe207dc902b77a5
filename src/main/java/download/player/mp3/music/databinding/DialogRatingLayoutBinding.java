/*
 * Gives typed access to the five views of the dialog_rating_layout resource: a close image, a
 * BaseRatingBar, a submit CardView with its text, and a tips text. Callers get an instance only
 * through the static inflate or bind methods. Those methods hand the layout id to ViewDataBinding,
 * which builds the concrete subclass; the subclass finds the views and passes them to the
 * constructor here. From then on the final fields can be read without null checks.
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.BaseRatingBar;

import play.music.songs.dl.R;

public abstract class DialogRatingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final BaseRatingBar ratingBar;

  @NonNull
  public final CardView submitCardLayout;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView tipsText;

  public DialogRatingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, BaseRatingBar ratingBar, CardView submitCardLayout, TextView submitText,
      TextView tipsText) {
    // The superclass must be set up before any field is assigned; _localFieldCount is the number
    // of observable fields to watch, and the subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.ratingBar = ratingBar;
    this.submitCardLayout = submitCardLayout;
    this.submitText = submitText;
    this.tipsText = tipsText;
  }

  @NonNull
  public static DialogRatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. With attachToRoot true the inflated tree
    // becomes a child of root; with false, root only supplies layout parameters for the returned
    // root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRatingLayoutBinding>inflateInternal(inflater, R.layout.dialog_rating_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must place binding.getRoot() into a container or dialog
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRatingLayoutBinding>inflateInternal(inflater, R.layout.dialog_rating_layout, null, false, component);
  }

  public static DialogRatingLayoutBinding bind(@NonNull View view) {
    // The lookup is keyed by dialog_rating_layout, so view is expected to be the root of a tree
    // inflated from that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRatingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRatingLayoutBinding)bind(component, view, R.layout.dialog_rating_layout);
  }
}
