/*
 * Gives typed access to the two views of item_reverb_value_list_layout: the CardView itemCard and
 * the TextView itemNameText. inflate builds a fresh layout through inflateInternal, while bind
 * attaches to a view that already came from that layout. The overloads without a component supply
 * DataBindingUtil's default component and forward, so each path reaches the library with the same
 * layout id.
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import play.music.songs.dl.R;

public abstract class ItemReverbValueListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView itemCard;

  @NonNull
  public final TextView itemNameText;

  /**
   * Views arrive already found; _localFieldCount counts observed fields, which the implementation
   * sets to 0.
   */
  public ItemReverbValueListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView itemCard, TextView itemNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCard = itemCard;
    this.itemNameText = itemNameText;
  }

  /**
   * attachToRoot false means root only shapes the layout params, and the caller adds the view
   * later.
   */
  @NonNull
  public static ItemReverbValueListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReverbValueListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReverbValueListLayoutBinding>inflateInternal(inflater, R.layout.item_reverb_value_list_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so attributes on the top view that need one take no effect.
   */
  @NonNull
  public static ItemReverbValueListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReverbValueListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReverbValueListLayoutBinding>inflateInternal(inflater, R.layout.item_reverb_value_list_layout, null, false, component);
  }

  /**
   * The view must be the top view of this layout; the result is cast to this binding type.
   */
  public static ItemReverbValueListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReverbValueListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReverbValueListLayoutBinding)bind(component, view, R.layout.item_reverb_value_list_layout);
  }
}
