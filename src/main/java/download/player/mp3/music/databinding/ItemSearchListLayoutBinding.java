/*
 * Gives typed access to the views of item_search_list_layout: the RecyclerView list, the
 * FrameLayout searchAdLayout, the LinearLayout searchInfoLayout and the TextView titleText.
 * inflate creates the layout through inflateInternal, and bind wraps a view already built from it.
 * The overloads without a component take DataBindingUtil's default component and forward, so all
 * paths share one layout id and one route into the library.
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import play.music.songs.dl.R;

public abstract class ItemSearchListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout searchAdLayout;

  @NonNull
  public final LinearLayout searchInfoLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Gets views already found by the implementation; _localFieldCount is the observed-field count,
   * 0 in the implementation.
   */
  public ItemSearchListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, FrameLayout searchAdLayout, LinearLayout searchInfoLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.searchAdLayout = searchAdLayout;
    this.searchInfoLayout = searchInfoLayout;
    this.titleText = titleText;
  }

  /**
   * When attachToRoot is false, root only supplies layout params for the top view, and the caller
   * adds the view.
   */
  @NonNull
  public static ItemSearchListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchListLayoutBinding>inflateInternal(inflater, R.layout.item_search_list_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so parent-dependent attributes on the top view are not applied.
   */
  @NonNull
  public static ItemSearchListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchListLayoutBinding>inflateInternal(inflater, R.layout.item_search_list_layout, null, false, component);
  }

  /**
   * Accepts only the top view of an item_search_list_layout and casts the general result to this
   * type.
   */
  public static ItemSearchListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchListLayoutBinding)bind(component, view, R.layout.item_search_list_layout);
  }
}
