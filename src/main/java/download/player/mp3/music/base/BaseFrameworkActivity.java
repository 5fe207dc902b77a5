/*
 * Provides the data-binding and view-model plumbing for activities: onCreate inflates the layout
 * from getLayoutRes into mBinding, creates mViewModel from the second generic argument, gives it
 * the activity as context and lifecycle observer, and only then calls initView. It also keeps at
 * most one referenced TipDialog for loading indicators and offers short toasts.
 */
package download.player.mp3.music.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;

import app.tip.dialog.TipDialog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 所有Activity的框架基类
 */
public abstract class BaseFrameworkActivity<T extends ViewDataBinding, VM extends BaseViewModel>
        extends AppCompatActivity {

    public T mBinding;
    public VM mViewModel;

    private TipDialog tipDialog;

    public void dismissLoading() {
        if (null != tipDialog) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }

    public void initViewModel() {
        // Reads the second type argument of the direct superclass, e.g. class A extends
        // BaseActivity<ABinding, AViewModel> yields AViewModel; a further unparameterized subclass
        // sees a raw class and gets a plain BaseViewModel.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Class modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            mViewModel = (VM) ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(modelClass);
        } else {
            mViewModel = (VM) ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(BaseViewModel.class);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutRes());
        initViewModel();
        mViewModel.setContext(this);
        // Registering as observer lets the view model dispose its subscriptions on ON_DESTROY.
        getLifecycle().addObserver(mViewModel);
        // Called last so subclasses can use both mBinding and mViewModel.
        initView(savedInstanceState);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @LayoutRes
    public abstract int getLayoutRes();

    public abstract void initView(@Nullable Bundle savedInstanceState);


    public void showLoading(CharSequence message) {
        // A dialog still showing is dismissed first, so replacing the field never leaves a visible
        // dialog unreferenced.
        if (null != tipDialog && tipDialog.isShowing()) dismissLoading();
        tipDialog = new TipDialog(this);
        tipDialog.setMessage(message);
        tipDialog.show();
    }

    public void showLoading() {
        if (null != tipDialog && tipDialog.isShowing()) dismissLoading();
        tipDialog = new TipDialog(this);
        tipDialog.show();
    }

    public void toast(String message) {
        ToastUtils.showShort(message);
    }

}
