/*
 * Fragment counterpart of SimpleActivity: the layout is inflated in onCreateView, while binding,
 * view model and event observers are set up in onViewCreated, so they follow the view's life
 * rather than the fragment's. The view model is scoped to the host activity, not the fragment.
 * Navigation and finish events are observed with the view lifecycle owner, and the last handled
 * map of each kind is remembered by identity, so an event replayed to a recreated view is not
 * acted on twice. Finish events close the host activity.
 */
package com.ralbevex.module.base.model.base.simple;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.ralbevex.module.base.model.event.EventBus;
import com.ralbevex.module.base.utils.StringUtils;
import com.trello.rxlifecycle4.components.support.RxFragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import ui.BaseView;

import org.jetbrains.annotations.NotNull;

import mvvm.ViewEvents;

public abstract class SimpleFragment<V extends ViewDataBinding, VM extends SimpleVM>
        extends RxFragment implements BaseView {
    public V binding;
    public VM viewModel;
    public FragmentActivity activity;
    private int variableId;
    /**
     * Identity markers: each SimpleVM post builds a new HashMap, so == separates a fresh event
     * from LiveData re-delivering the same value to observers added for a new view.
     */
    private Map<String, Object> handledStartEvent;
    private Map<String, Object> handledFinishEvent;

    private void setUpBinding() {
        variableId = getVariableId();
        viewModel = createViewModel();
        if (viewModel == null) {
            // 取泛型最后一个参数作为ViewModel类型
            Type type = getClass().getGenericSuperclass();
            Class<VM> modelClass;
            if (type instanceof ParameterizedType) {
                Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
                modelClass = (Class<VM>) typeArguments[typeArguments.length - 1];
            } else {
                modelClass = (Class<VM>) SimpleVM.class;
            }
            // Scoped to the host activity, so this fragment shares the instance with the activity
            // and with other fragments resolving the same class, and the model outlives this view.
            viewModel = (VM) getViewModel(getActivity(), modelClass);
        }
        binding.setVariable(variableId, viewModel);
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        viewModel.attachView(this);
    }

    private void navigate(Map<String, Object> map) {
        // Example: navigateTo posts map A, which is handled and stored; after the view is
        // recreated the new observer receives A again, it is the same object as handledStartEvent,
        // and it is skipped.
        if (map == null || map == handledStartEvent) return;
        // Marked handled before the class-name check, so an event with an empty name is not
        // retried either.
        handledStartEvent = map;
        String clazz = (String) map.get(SimpleVM.ExtraKeys.classKey);
        int requestCode = (int) map.get(SimpleVM.ExtraKeys.requestCodeKey);
        Intent intent = (Intent) map.get(SimpleVM.ExtraKeys.intentKey);
        if (StringUtils.isEmpty(clazz)) return;
        if (intent == null) intent = new Intent();
        // Calling startActivityForResult on the fragment routes the result to this fragment's
        // onActivityResult.
        intent.setClassName(activity, clazz);
        if (-1 != requestCode) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
    }

    private void finishWithResult(Map<String, Object> map) {
        if (map == null || map == handledFinishEvent) return;
        handledFinishEvent = map;
        int resultCode = (int) map.get(SimpleVM.ExtraKeys.resultCodeKey);
        Intent intent = (Intent) map.get(SimpleVM.ExtraKeys.intentKey);
        if (-1 != resultCode) {
            // Result and finish apply to the host activity, so the whole screen closes, not just
            // this fragment.
            activity.setResult(resultCode, intent == null ? new Intent() : intent);

        }
        activity.finish();
    }

    public <T extends ViewModel> T getViewModel(FragmentActivity activity, Class<T> viewModelClass) {
        return ViewModelProviders.of(activity).get(viewModelClass);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached for the navigation helpers below, which read this field instead of calling
        // getActivity again.
        activity = getActivity();
        initWindow();
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on each view teardown while the activity-scoped model lives on, so release can be
        // called several times on one instance, and a later onViewCreated attaches it again.
        EventBus.getDefault().unregister(viewModel);
        if (viewModel != null) {
            viewModel.release();
        }
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unlike SimpleActivity, initViewModel runs last here, after observers and listeners are
        // in place.
        setUpBinding();
        initData();
        observeEvents();
        initListener();
        initEvents();
        viewModel.initViewModel();
    }

    public void refreshVariable() {
        if (viewModel != null) {
            binding.setVariable(variableId, viewModel);
        }
    }

    public void observeEvents() {
        ViewEvents viewModelUiEvents = viewModel.getUiEvents();
        // These observers are removed in onDestroyView, so returning from the back stack adds
        // fresh ones that receive the last value again, which the handled-event fields filter out.
        viewModelUiEvents.getStartActivityEvent().observe(getViewLifecycleOwner(), this::navigate);
        viewModelUiEvents.getFinishEvent().observe(getViewLifecycleOwner(), this::finishWithResult);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initWindow() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initEvents() {

    }

    /**
     * 页面布局id
     */
    public abstract int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle);

    /**
     * ViewModel变量id
     */
    public abstract int getVariableId();

    /**
     * 创建持有该页面数据的ViewModel
     *
     * @return
     */
    public VM createViewModel() {
        return null;
    }

    public void openPage(Class<?> clazz) {
        // Started through the activity, so no result comes back to this fragment.
        activity.startActivity(new Intent(getContext(), clazz));
    }

    public void openPageWithBundleForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getContext(), clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        // The result goes to the host activity's onActivityResult, not this fragment's, unlike
        // navigate.
        activity.startActivityForResult(intent, requestCode);
    }

}
