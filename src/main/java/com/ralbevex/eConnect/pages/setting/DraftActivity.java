/*
 * Shows the draft list from DraftVM, with 8dp gaps in the background colour between rows. The
 * adapter is built once in initListener, and the data is reloaded in onResume. The list therefore
 * refreshes on the first start and every time the activity returns to the foreground.
 */
package com.ralbevex.eConnect.pages.setting;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityDraftBinding;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.eConnect.pages.setting.vm.DraftVM;
import com.ralbevex.module.base.utils.DensityUtils;
import com.ralbevex.module.base.widget.divider.Divider;

/**
 * 草稿列表
 */
public class DraftActivity extends BaseActivity<ActivityDraftBinding, DraftVM> {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_draft;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(Divider.builder()
                .color(getResources().getColor(R.color.colorBackground))
                .height(DensityUtils.dp2px(8.0F))
                .build()
        );
        // draftAdapter is read only after initAdapter runs, and only then is it attached and given
        // its empty view.
        viewModel.initAdapter();
        binding.recyclerView.setAdapter(viewModel.draftAdapter);
        viewModel.draftAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in initListener means changes made on other screens show up
        // when the user comes back.
        viewModel.loadDrafts();
    }

}
