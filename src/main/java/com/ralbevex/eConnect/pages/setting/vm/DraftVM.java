/*
 * Lists locally saved drafts and handles each row's delete and edit buttons. initAdapter must run
 * before loadDrafts or any click, since draftAdapter stays null until then. loadDrafts reads the
 * drafts straight from the repository with no network call.
 */
package com.ralbevex.eConnect.pages.setting.vm;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.entity.DraftEntity;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.pages.moment.PublishActivity;
import com.ralbevex.eConnect.pages.setting.adapter.DraftAdapter;

import java.util.List;

import app.data.repository.DataRepository;

public class DraftVM extends BaseVM<DataRepository> {
    public DraftAdapter draftAdapter;

    public DraftVM(@NonNull Application application) {
        super(application, DataRepository.getInstance());
    }

    public void initAdapter() {
        draftAdapter = new DraftAdapter();
        draftAdapter.addChildClickViewIds(R.id.draft_del_btn, R.id.draft_compile_tv);
        draftAdapter.setOnItemChildClickListener((adapter, view, position) -> onDraftClick(adapter, view, position));
    }

    public void loadDrafts() {
        List<DraftEntity> drafts = model.queryDrafts(-1L).list();
        draftAdapter.setList(drafts);
    }

    private void onDraftClick(BaseQuickAdapter adapter, View view, int position) {
        DraftEntity draftItem = draftAdapter.getItem(position);
        if (null == draftItem) {
            return;
        }

        if (R.id.draft_del_btn == view.getId()) {
            // Deletes the stored draft first, then removes the same row from the adapter, so the
            // list and the store stay in step.
            model.deleteDrafts(draftItem);
            draftAdapter.remove(draftItem);
        } else if (R.id.draft_compile_tv == view.getId()) {
            Intent intent = new Intent();
            // Only the draft id is passed to PublishActivity in the intent.
            intent.putExtra("draftId", draftItem.getDraftId());
            navigateToWithIntent(PublishActivity.class.getName(), intent);
        }
    }
}
