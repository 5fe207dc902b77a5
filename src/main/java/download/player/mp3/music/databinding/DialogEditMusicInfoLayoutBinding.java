/*
 * Typed handle for the edit-music-info dialog layout, exposing the title, artist and album inputs,
 * the genre spinner and the cancel and done text views as final fields. The static inflate
 * overloads inflate that layout through ViewDataBinding, and bind attaches to a view already
 * inflated from it. Overloads without a component argument pass DataBindingUtil's default
 * component, so every path ends in inflateInternal or the base bind with the same layout ID.
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import play.music.songs.dl.R;

public abstract class DialogEditMusicInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText albumEdit;

  @NonNull
  public final EditText artistEdit;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final Spinner genreSpinner;

  @NonNull
  public final EditText titleEdit;

  public DialogEditMusicInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText albumEdit, EditText artistEdit, TextView cancelText, TextView doneText,
      Spinner genreSpinner, EditText titleEdit) {
    // _localFieldCount tells the base class how many observable fields to track; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.albumEdit = albumEdit;
    this.artistEdit = artistEdit;
    this.cancelText = cancelText;
    this.doneText = doneText;
    this.genreSpinner = genreSpinner;
    this.titleEdit = titleEdit;
  }

  @NonNull
  public static DialogEditMusicInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditMusicInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEditMusicInfoLayoutBinding>inflateInternal(inflater, R.layout.dialog_edit_music_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditMusicInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditMusicInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEditMusicInfoLayoutBinding>inflateInternal(inflater, R.layout.dialog_edit_music_info_layout, null, false, component);
  }

  public static DialogEditMusicInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditMusicInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID lets the base bind pick the implementation class for this layout; the cast
    // then narrows the result to this type.
    return (DialogEditMusicInfoLayoutBinding)bind(component, view, R.layout.dialog_edit_music_info_layout);
  }
}
