/*
 * Gives the album art selection dialog's layout typed access to its camera and gallery containers,
 * both held as final fields. The inflate overloads build the tree from
 * dialog_albumn_art_select_layout, and the bind overloads wrap an existing tree. The overloads
 * without a component argument pass the default component to the deprecated forms, which do the
 * inflating or the lookup.
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import play.music.songs.dl.R;

public abstract class DialogAlbumnArtSelectLayoutBinding extends ViewDataBinding {
    /**
     * The two fields are final and declared non-null, set once and never reassigned.
     */
    @NonNull
    public final LinearLayout cameraLayout;
    @NonNull
    public final LinearLayout galleryLayout;
    /**
     * cameraLayout comes first and galleryLayout second, so a caller supplying them must keep that
     * order.
     */
    public DialogAlbumnArtSelectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout cameraLayout, LinearLayout galleryLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraLayout = cameraLayout;
        this.galleryLayout = galleryLayout;
    }
    @NonNull
    public static DialogAlbumnArtSelectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogAlbumnArtSelectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the tree joins root. The cast relies on the layout id resolving
        // to this type.
        return (DialogAlbumnArtSelectLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_albumn_art_select_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogAlbumnArtSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogAlbumnArtSelectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attaching, so the caller places the returned root view.
        return (DialogAlbumnArtSelectLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_albumn_art_select_layout, null, false, bindingComponent);
    }
    public static DialogAlbumnArtSelectLayoutBinding bind(@NonNull View view) {
        // Uses the default component for the lookup below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogAlbumnArtSelectLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view inflated from this layout. The cast assumes the view came
        // from it.
        return (DialogAlbumnArtSelectLayoutBinding)bind(bindingComponent, view, R.layout.dialog_albumn_art_select_layout);
    }
}
