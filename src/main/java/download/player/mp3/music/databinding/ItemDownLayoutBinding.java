/*
 * Exposes the views of a download list row as public final fields: title, artist and duration
 * texts, a ProgressBar, two status texts, and icon and delete images. The static inflate and bind
 * methods all go through ViewDataBinding with R.layout.item_down_layout. The overloads that take
 * no component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import play.music.songs.dl.R;

public abstract class ItemDownLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView downloadSpend;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView itemDel;

  @NonNull
  public final ImageView itemIcon;

  /**
   * Nothing in the binding sets this bar's value, so callers update it directly.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTv;

  /**
   * The parameters come in alphabetical field order, and the subclass must keep that order when it
   * casts its slots. Swapping two TextViews would still compile but would swap what they show.
   */
  public ItemDownLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView artistText, TextView downloadSpend, TextView downloadText, TextView durationText,
      ImageView itemDel, ImageView itemIcon, ProgressBar progressBar, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artistText = artistText;
    this.downloadSpend = downloadSpend;
    this.downloadText = downloadText;
    this.durationText = durationText;
    this.itemDel = itemDel;
    this.itemIcon = itemIcon;
    this.progressBar = progressBar;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ItemDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, and attachToRoot decides whether the row is added to
    // root or root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDownLayoutBinding>inflateInternal(inflater, R.layout.item_down_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ItemDownLayoutBinding>inflateInternal(inflater, R.layout.item_down_layout, null, false, component);
  }

  public static ItemDownLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDownLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDownLayoutBinding)bind(component, view, R.layout.item_down_layout);
  }
}
