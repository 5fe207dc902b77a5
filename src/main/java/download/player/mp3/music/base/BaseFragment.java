/*
 * Base for fragments: after the framework base finishes onViewCreated it runs ViewInject on the
 * fragment, and it re-declares getLayoutRes and initView as abstract for subclasses to supply.
 */
package download.player.mp3.music.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import download.player.mp3.music.ioc.ViewInject;

/**
 * 所有Fragment的基类
 */
public abstract class BaseFragment<T extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseFrameworkFragment<T, VM> {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so the fragment's view already exists.
        ViewInject.init(this);
    }

    @Override
    @LayoutRes
    public abstract int getLayoutRes();

    @Override
    public abstract void initView(@Nullable Bundle savedInstanceState);

}
