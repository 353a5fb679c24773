/*
 * Base activity that connects a data-binding layout to a view model and turns the view model's
 * navigation and finish events into activity calls. onCreate runs a fixed sequence: window setup,
 * binding and view-model setup, initData, initViewModel, event observers, then the listener and
 * event hooks. The view model comes from createViewModel, or from the activity's ViewModelProvider
 * using the last generic type argument when that hook returns null. Start and finish requests
 * arrive as maps keyed by SimpleVM.ExtraKeys and are handled by navigate and finishWithResult.
 */
package com.ralbevex.module.base.model.base.simple;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.ralbevex.module.base.model.event.EventBus;
import com.ralbevex.module.base.utils.StringUtils;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import ui.BaseView;

import mvvm.ViewEvents;

public abstract class SimpleActivity<V extends ViewDataBinding, VM extends SimpleVM>
        extends RxAppCompatActivity
        implements BaseView {

    public V binding;
    public VM viewModel;
    private int variableId;

    /**
     * Must run before observeEvents and any hook that reads binding or viewModel, because in
     * onCreate this is where both fields are first assigned.
     */
    private void setUpBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState));
        variableId = getVariableId();
        viewModel = createViewModel();
        if (viewModel == null) {
            // 取泛型最后一个参数作为ViewModel类型
            Type type = getClass().getGenericSuperclass();
            Class<VM> modelClass;
            // Only the direct superclass is inspected, so a subclass declared as
            // SimpleActivity<FooBinding, FooVM> yields FooVM; if that superclass is not
            // parameterized, plain SimpleVM is used.
            if (type instanceof ParameterizedType) {
                Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
                modelClass = (Class<VM>) typeArguments[typeArguments.length - 1];
            } else {
                modelClass = (Class<VM>) SimpleVM.class;
            }
            // Scoped to this activity, so the same instance comes back after a configuration
            // change and is shared with any SimpleFragment here that resolves the same class.
            viewModel = (VM) getViewModel(this, modelClass);
        }
        // variableId must be the layout variable's generated id; setting this activity as
        // lifecycle owner lets LiveData expressions in the layout update.
        binding.setVariable(variableId, viewModel);
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        viewModel.attachView(this);
    }


    /**
     * navigateTo posts request code -1, so it reaches startActivity; navigateToForResult with 7
     * reaches startActivityForResult(intent, 7). The class name is resolved in this app's package,
     * and an empty name drops the event.
     */
    private void navigate(Map<String, Object> map) {
        if (map == null) return;
        String clazz = (String) map.get(SimpleVM.ExtraKeys.classKey);
        // The cast unboxes, so the map must carry a request code; every map built by SimpleVM
        // does.
        int requestCode = (int) map.get(SimpleVM.ExtraKeys.requestCodeKey);
        Intent intent = (Intent) map.get(SimpleVM.ExtraKeys.intentKey);
        if (StringUtils.isEmpty(clazz)) return;
        if (intent == null) intent = new Intent();
        intent.setClassName(this, clazz);
        if (-1 != requestCode) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Result code -1, which SimpleVM.finishActivity posts, finishes without setting a result; any
     * other code is set with the given intent or an empty one.
     */
    private void finishWithResult(Map<String, Object> map) {
        if (map == null) return;
        int resultCode = (int) map.get(SimpleVM.ExtraKeys.resultCodeKey);
        Intent intent = (Intent) map.get(SimpleVM.ExtraKeys.intentKey);
        if (-1 != resultCode) {
            setResult(resultCode, intent == null ? new Intent() : intent);

        }
        finish();
    }

    public void openForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    public void openForResultWithBundle(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public <T extends ViewModel> T getViewModel(FragmentActivity activity, Class<T> viewModelClass) {
        return ViewModelProviders.of(activity).get(viewModelClass);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        setUpBinding(savedInstanceState);
        initData();
        // Runs before observeEvents, yet events it posts are still handled, because LiveData hands
        // its latest value to an observer when it becomes active.
        viewModel.initViewModel();
        observeEvents();
        initListener();
        initEvents();
    }

    public abstract int getLayoutId(Bundle savedInstanceState);

    public abstract int getVariableId();

    /**
     * Override to build the view model yourself; returning null selects the reflective lookup in
     * setUpBinding.
     */
    public VM createViewModel() {
        return null;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(viewModel);
        if (viewModel != null) {
            viewModel.release();
        }
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void initWindow() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Sets the current viewModel on the binding again so the layout re-reads it.
     */
    public void refreshVariable() {
        if (viewModel != null) {
            binding.setVariable(variableId, viewModel);
        }
    }

    @Override
    public void initListener() {

    }

    public void observeEvents() {
        ViewEvents viewModelUiEvents = viewModel.getUiEvents();
        // Observed with this activity as owner, so delivery stops once it is destroyed.
        viewModelUiEvents.getStartActivityEvent().observe(this, this::navigate);
        viewModelUiEvents.getFinishEvent().observe(this, this::finishWithResult);
    }

    public void startForResult(Intent intent, int forResult) {
        startActivityForResult(intent, forResult);
    }

    @Override
    public void initEvents() {

    }
}
