/*
 * Exposes the views of a folder list row as public final fields: a folder info block with the
 * name, song count, path and a more image, plus the FrameLayout folderAdLayout. Static inflate and
 * bind factories wrap ViewDataBinding with R.layout.item_folder_list_layout. The short overloads
 * supply DataBindingUtil.getDefaultComponent() and call the deprecated overloads that take a
 * component. The concrete subclass finds the views and passes them to the constructor in field
 * order.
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

public abstract class ItemFolderListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout folderAdLayout;

  @NonNull
  public final LinearLayout folderInfoLayout;

  @NonNull
  public final TextView folderNameText;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView numSongsText;

  @NonNull
  public final TextView pathText;

  /**
   * _localFieldCount sizes the observed-field table in ViewDataBinding, and the subclass passes 0
   * because it watches no fields.
   */
  public ItemFolderListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout folderAdLayout, LinearLayout folderInfoLayout, TextView folderNameText,
      ImageView moreImage, TextView numSongsText, TextView pathText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.folderAdLayout = folderAdLayout;
    this.folderInfoLayout = folderInfoLayout;
    this.folderNameText = folderNameText;
    this.moreImage = moreImage;
    this.numSongsText = numSongsText;
    this.pathText = pathText;
  }

  @NonNull
  public static ItemFolderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This method and inflate(inflater) only add the default component before forwarding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFolderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFolderListLayoutBinding>inflateInternal(inflater, R.layout.item_folder_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFolderListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFolderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the returned view has no parent yet.
    return ViewDataBinding.<ItemFolderListLayoutBinding>inflateInternal(inflater, R.layout.item_folder_list_layout, null, false, component);
  }

  public static ItemFolderListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFolderListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view inflated elsewhere from the same layout, identified by its layout id.
    return (ItemFolderListLayoutBinding)bind(component, view, R.layout.item_folder_list_layout);
  }
}
