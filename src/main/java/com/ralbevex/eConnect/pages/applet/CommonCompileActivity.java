/*
 * Lets the user reorder and remove common applets in a draggable list loaded from DataRepository,
 * then saves the list and returns result code 1002 to the caller. Deletion is blocked once three
 * items remain.
 */
package com.ralbevex.eConnect.pages.applet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityCommonCompileBinding;
import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;
import com.ralbevex.eConnect.pages.applet.adapter.CommonCompileAdapter;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.eConnect.pages.base.BaseVM;

import app.data.repository.DataRepository;

import java.util.ArrayList;
import java.util.List;

public class CommonCompileActivity extends BaseActivity<ActivityCommonCompileBinding, BaseVM> {
    private CommonCompileAdapter adapter;

    @Override
    public void initListener() {
        super.initListener();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonCompileAdapter();
        adapter.addChildClickViewIds(R.id.applet_del);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        binding.recyclerView.setAdapter(adapter);

        // Dragging only changes the order of the adapter's data; nothing is stored until save is
        // tapped.
        adapter.getDraggableModule().setDragEnabled(true);

        binding.saveText.setOnClickListener(this::onSaveClick);

        adapter.setList(DataRepository.getInstance().queryApplets("", "", "").list());
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (R.id.applet_del == view.getId()) {
            // Removal is allowed only when four or more items are listed. With 4 items a delete
            // leaves 3, while with 3 items the toast shows and the list is unchanged.
            if (this.adapter.getItemCount() < 4) {
                showToast("常用应用最少保留3个");
                return;
            }
            this.adapter.removeAt(position);
        }
    }

    private void onSaveClick(View view) {
        List<AppletEntity> updateApplets = new ArrayList<>();
        List<AppletEntity> data = adapter.getData();
        // Each applet's showIndex becomes its current position, so the order left by dragging is
        // what gets saved; an item dragged to the top gets 0. Its _id is cleared before the list
        // goes to replaceApplets.
        for (int index = 0; index < data.size(); index++) {
            AppletEntity applet = data.get(index);
            applet.set_id(null);
            applet.setShowIndex(index);
            updateApplets.add(applet);
        }
        DataRepository.getInstance().replaceApplets(updateApplets);
        // AppletActivity reloads its applets only when it receives this code.
        setResult(1002);

        finish();
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_common_compile;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }
}
