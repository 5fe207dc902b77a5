/*
 * Gives typed access to the search screen's views: a download card, a list, a search text field, a
 * theme image and a top bar. Static factories inflate R.layout.activity_search or attach to a root
 * already inflated from it. Overloads without a component pass the default component to their
 * deprecated versions, and those call ViewDataBinding, which returns an instance of the concrete
 * subclass.
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import download.player.mp3.music.widget.TopBar;

import play.music.songs.dl.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final CardView downloadMusic;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView themeImage;

  @NonNull
  public final TopBar topBar;

  /**
   * Only stores the five views. The subclass casts them from its slot array and passes them in
   * this order, with downloadMusic first.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView downloadMusic, RecyclerView list, EditText searchEdit, ImageView themeImage,
      TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadMusic = downloadMusic;
    this.list = list;
    this.searchEdit = searchEdit;
    this.themeImage = themeImage;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only when attachToParent is false, as LayoutInflater requires.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated tree becomes a child of parent.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout parameters are not resolved against a container.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // The view should be the root of an activity_search layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_search.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
