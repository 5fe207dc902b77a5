/*
 * Gives the delete dialog's layout typed access to its cancel, name and OK text views, held as
 * final fields. The inflate overloads create the tree from dialog_delete_layout, and the bind
 * overloads wrap a tree that already exists. The overloads without a component argument pass the
 * default component to the deprecated forms, which call inflateInternal or bind with the layout
 * id.
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import play.music.songs.dl.R;

public abstract class DialogDeleteLayoutBinding extends ViewDataBinding {
    /**
     * The fields are declared non-null and final, so each keeps the same TextView for the
     * binding's whole life.
     */
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView delNameText;
    @NonNull
    public final TextView okText;
    /**
     * The views arrive in the order cancelText, delNameText, okText. Whatever maps them from the
     * tree must keep this order.
     */
    public DialogDeleteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancelText, TextView delNameText, TextView okText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.delNameText = delNameText;
        this.okText = okText;
    }
    @NonNull
    public static DialogDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the overload that inflates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the tree is added to root. The cast depends on
        // dialog_delete_layout resolving to this binding type.
        return (DialogDeleteLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_delete_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with no parent and not attached, so the caller must add the returned root.
        return (DialogDeleteLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_delete_layout, null, false, bindingComponent);
    }
    public static DialogDeleteLayoutBinding bind(@NonNull View view) {
        // Forwards with the default component to the lookup below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDeleteLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view already inflated from dialog_delete_layout. The cast
        // assumes that layout.
        return (DialogDeleteLayoutBinding)bind(bindingComponent, view, R.layout.dialog_delete_layout);
    }
}
