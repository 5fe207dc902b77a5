/*
 * Exposes the theme screen's image, list, top bar and unlock button as final typed fields. The
 * constructor sets them once from views that the implementation class finds in the tree. Static
 * inflate overloads build the tree from activity_theme, and bind overloads attach to a tree that
 * already exists. The overloads without a component argument forward the default component to the
 * deprecated forms.
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import download.player.mp3.music.widget.TopBar;

import play.music.songs.dl.R;

public abstract class ActivityThemeBinding extends ViewDataBinding {
    /**
     * The fields are final and declared non-null, so they keep the same view objects for the
     * binding's whole life.
     */
    @NonNull
    public final ImageView themeImage;
    @NonNull
    public final RecyclerView themeList;
    @NonNull
    public final TopBar topBar;
    /**
     * unlockBtn is a LinearLayout, so it is the container itself that receives the view calls.
     */
    @NonNull
    public final LinearLayout unlockBtn;
    /**
     * The four views arrive in field order. Whatever supplies them from mapped slots must keep
     * this same order.
     */
    public ActivityThemeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView themeImage, RecyclerView themeList, TopBar topBar, LinearLayout unlockBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.themeImage = themeImage;
        this.themeList = themeList;
        this.topBar = topBar;
        this.unlockBtn = unlockBtn;
    }
    @NonNull
    public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on activity_theme resolving to this binding type. With attachToRoot
        // true, the tree is added to root.
        return (ActivityThemeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_theme, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attaching: the caller places the returned root view itself.
        return (ActivityThemeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_theme, null, false, bindingComponent);
    }
    public static ActivityThemeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityThemeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for a view inflated from activity_theme. The cast
        // assumes that layout.
        return (ActivityThemeBinding)bind(bindingComponent, view, R.layout.activity_theme);
    }
}
