/*
 * Lists the applets of one group from AppletVM and lets the user add an entry to their common
 * applets. initWindow reads the group from the fragment arguments, initListener builds the
 * adapter, and initEvents subscribes to appletsLiveData so that each posted list is filtered by
 * group and shown. Tapping a row sends the item through openAppletEvent. Tapping its add button
 * stores the item locally and asks the view model to reload the common list.
 */
package com.ralbevex.eConnect.pages.applet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.LayoutRvBinding;
import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;
import com.ralbevex.eConnect.pages.applet.adapter.AppletCategoryAdapter;
import com.ralbevex.eConnect.pages.applet.vm.AppletVM;
import com.ralbevex.eConnect.pages.base.BaseFragment;
import com.ralbevex.eConnect.pages.base.BaseVM;

import app.data.repository.DataRepository;

import java.util.ArrayList;
import java.util.List;

public class AppletListFragment extends BaseFragment<LayoutRvBinding, BaseVM> {
    private AppletVM appletVM;
    /**
     * Stays empty when no arguments were passed, and becomes "1" when arguments exist but lack the
     * AppletType key.
     */
    private String appletType = "";
    private AppletCategoryAdapter categoryAdapter;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.layout_rv;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void initWindow() {
        super.initWindow();
        appletVM = getViewModel(getActivity(), AppletVM.class);
        Bundle bundle = getArguments();
        if (bundle == null) return;
        appletType = bundle.getString("AppletType", "1");
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        categoryAdapter = new AppletCategoryAdapter();
        // Registering the id makes BaseQuickAdapter route taps on the add button to the child
        // click listener instead of the row click listener.
        categoryAdapter.addChildClickViewIds(R.id.applet_compile);
        categoryAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> appletVM.openAppletEvent.setValue(categoryAdapter.getItem(position)));
        binding.recyclerView.setAdapter(categoryAdapter);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (R.id.applet_compile == view.getId()) {
            AppletEntity item = categoryAdapter.getItem(position);
            // Items already marked common return early. Because a stored item is flagged common
            // right away, repeated taps do not insert it twice.
            if (item.isCommon()) return;
            // The list item is changed in place: its id is cleared before the insert, and its
            // showIndex becomes the count from the unfiltered query, which places it last (three
            // stored applets give index 3). The common flag then switches the row to its added
            // style when notifyItemChanged re-binds it.
            item.set_id(null);
            item.setCommon(true);
            item.setShowIndex((int) DataRepository.getInstance().queryApplets("","","").count());
            DataRepository.getInstance().insertApplets(item);
            categoryAdapter.notifyItemChanged(position);
            appletVM.refreshCommonApplets();
        }
    }

    /**
     * Keeps only items whose group equals appletType exactly. Items with a null group never match,
     * and an empty input gives an empty list that clears the adapter.
     */
    private void filterByGroup(List<AppletEntity> applets) {
        List<AppletEntity> targetList = new ArrayList<>();
        for (int i = 0; i < applets.size(); i++) {
            AppletEntity item = applets.get(i);
            if (appletType.equals(item.getAppGroup())) {
                targetList.add(item);
            }
        }
        categoryAdapter.setList(targetList);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // Each new list from the view model replaces the adapter contents with that list's entries
        // for this fragment's group.
        appletVM.appletsLiveData.observe(this, applets -> filterByGroup(applets));
    }
}
