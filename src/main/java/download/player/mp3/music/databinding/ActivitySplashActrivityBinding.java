/*
 * Gives the splash layout a typed entry point that has no view fields of its own. Every inflate
 * overload ends in inflateInternal with the activity_splash_actrivity layout id. Every bind
 * overload checks an existing view against that same id. The overloads without a component
 * argument pass the default component on, so the deprecated forms do the actual work.
 */
package download.player.mp3.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import play.music.songs.dl.R;

public abstract class ActivitySplashActrivityBinding extends ViewDataBinding {
    public ActivitySplashActrivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // A local field count of 0 means the binding observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ActivitySplashActrivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards, so there is only one inflating path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySplashActrivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the new tree is added to root. The cast holds only while this
        // layout id resolves to this binding type.
        return (ActivitySplashActrivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash_actrivity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySplashActrivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySplashActrivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attaching, so the caller must add the returned root to a
        // view hierarchy.
        return (ActivitySplashActrivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash_actrivity, null, false, bindingComponent);
    }
    public static ActivitySplashActrivityBinding bind(@NonNull View view) {
        // Uses the default component; the two-argument form does the lookup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySplashActrivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view already inflated from this layout. The cast assumes the
        // view came from activity_splash_actrivity.
        return (ActivitySplashActrivityBinding)bind(bindingComponent, view, R.layout.activity_splash_actrivity);
    }
}
