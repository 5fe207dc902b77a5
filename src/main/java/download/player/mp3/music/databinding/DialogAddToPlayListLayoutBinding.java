/*
 * Wraps the dialog_add_to_play_list_layout layout and exposes its single RecyclerView as a final
 * typed field. The inflate overloads create the tree, and the bind overloads wrap a tree that
 * already exists. The overloads without a component argument pass the default component on to the
 * deprecated forms, which call inflateInternal or bind with this layout's id.
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import play.music.songs.dl.R;

public abstract class DialogAddToPlayListLayoutBinding extends ViewDataBinding {
    /**
     * The list view, declared non-null and fixed for the binding's whole life.
     */
    @NonNull
    public final RecyclerView list;
    public DialogAddToPlayListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
    @NonNull
    public static DialogAddToPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogAddToPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast depends on this layout id resolving to this binding type. attachToRoot decides
        // whether the tree joins root.
        return (DialogAddToPlayListLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_to_play_list_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogAddToPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogAddToPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated without a parent, so the caller must attach the returned root.
        return (DialogAddToPlayListLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_to_play_list_layout, null, false, bindingComponent);
    }
    public static DialogAddToPlayListLayoutBinding bind(@NonNull View view) {
        // Uses the default component; the overload below does the lookup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogAddToPlayListLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view already inflated from this layout. The cast assumes that
        // origin.
        return (DialogAddToPlayListLayoutBinding)bind(bindingComponent, view, R.layout.dialog_add_to_play_list_layout);
    }
}
