/*
 * Base fragment that ties a data-binding layout to a view model. onCreateView inflates the layout
 * the subclass names, builds the view model from the subclass's second type argument, hands it the
 * context and registers it on the fragment's lifecycle. onViewCreated then passes control to the
 * subclass's initView, so binding and viewModel are both set by the time subclass code runs. The
 * type argument is read from the direct superclass only, so a subclass without concrete type
 * arguments gets a plain BaseViewModel.
 */
package download.player.mp3.music.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 所有Fragment的框架基类
 */
public abstract class BaseFrameworkFragment<T extends ViewDataBinding, VM extends BaseViewModel>
        extends Fragment {

    public T binding;
    public VM viewModel;

    public void initViewModel() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            // Index 1 is the VM argument: for a subclass declared as extends
            // BaseFrameworkFragment<SomeBinding, SomeViewModel> this yields SomeViewModel.class.
            Class modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            // The factory is called directly rather than through a ViewModelProvider store, so
            // each call builds a new instance.
            viewModel = (VM) ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()).create(modelClass);
        } else {
            viewModel = (VM) ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()).create(BaseViewModel.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
        // Must come after inflation and needs an attached activity, since requireActivity throws
        // when the fragment has none.
        initViewModel();
        viewModel.setContext(getContext());
        // Observes the fragment's own lifecycle, not the view lifecycle, so the view model
        // receives events for as long as the fragment lives.
        getLifecycle().addObserver(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has set binding and viewModel, so initView may use both.
        initView(savedInstanceState);
    }

    @LayoutRes
    public abstract int getLayoutRes();

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public void toast(String message) {
        ToastUtils.showShort(message);
    }

}
