/*
 * View model base that keeps the owning context and collects Rx subscriptions, disposing them all
 * when the observed lifecycle reaches ON_DESTROY.
 */
package download.player.mp3.music.base;

import android.content.Context;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class BaseViewModel extends ViewModel implements GenericLifecycleObserver {
    public Context mContext;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_DESTROY:
                // Other events are ignored; once disposed, any disposable added later is disposed
                // immediately.
                compositeDisposable.dispose();
                break;
        }
    }
}
