/*
 * Hosts a column page that shows labels, articles and videos, all supplied by MediaListVM. The
 * column type is read in initWindow and passed to the view model in initListener, before the first
 * refreshVideos call. Choosing labels in the popup replaces the horizontal label strip and reloads
 * articles. Closing the search, whether from the popup or elsewhere, fires closeEvent, and
 * initEvents routes that event to applySearchFocus to show or hide the keyboard.
 */
package com.ralbevex.eConnect.pages.specialty;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityMediaBinding;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.eConnect.pages.specialty.vm.MediaListVM;
import com.ralbevex.eConnect.widget.pop.LabelSelectPopup;
import com.ralbevex.module.base.utils.AppUtils;
import com.ralbevex.module.base.utils.StringUtils;

import java.util.List;

import label.LabelItem;

public class MediaListActivity extends BaseActivity<ActivityMediaBinding, MediaListVM> {

    /**
     * Column type used for the title, for the view model and for the popup; it stays "0" when
     * neither an intent extra nor a link supplies one.
     */
    private String mediaType = "0";

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_media;
    }

    @Override
    public void initWindow() {
        super.initWindow();
        // An explicit "mediaType" extra wins over a link's "docType" query parameter; a link
        // without that parameter leaves mediaType null, which the title check treats like any
        // value other than "0".
        if (StringUtils.isNotEmpty(getIntent().getStringExtra("mediaType"))) {
            mediaType = getIntent().getStringExtra("mediaType");
        } else if (getIntent().getData() != null) {
            mediaType = getIntent().getData().getQueryParameter("docType");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only "0" picks the first title; every other value, null included, shows the second.
        viewModel.message.set("0".equals(mediaType) ? "行业专栏" : "学院专栏");
        binding.articleDataRv.setLayoutManager(new LinearLayoutManager(this));
        binding.videoDataRv.setLayoutManager(new LinearLayoutManager(this));
        // The type must reach the view model before refreshVideos at the end of this method runs.
        viewModel.setType(mediaType);
        binding.listRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.articleDataRv.setAdapter(viewModel.articleListAdapter);
        binding.videoDataRv.setAdapter(viewModel.videoListAdapter);

        binding.listRv.setAdapter(viewModel.labelAdapter);
        // Each list shows the shared empty layout when its adapter has no items.
        viewModel.articleListAdapter.setEmptyView(R.layout.layout_empty);
        viewModel.videoListAdapter.setEmptyView(R.layout.layout_empty);

        binding.labelScreenBtn.setOnClickListener(this::showTypePopup);

        viewModel.refreshVideos();
    }

    private void showTypePopup(View clickView) {
        // An open search is reset before the popup appears: the keyword is cleared, the search is
        // hidden, and closeEvent makes applySearchFocus hide the keyboard, because searchVisible
        // is now false.
        if (viewModel.searchVisible.get()) {
            viewModel.searchKeyword.set("");
            viewModel.searchVisible.set(false);
            viewModel.closeEvent.call();
        }
        new LabelSelectPopup(this, mediaType)
                .setListener(new LabelSelectPopup.LabelSelectListener() {
                    @Override
                    public void onConfirm(List<LabelItem> items) {
                        // Confirmed labels replace the strip's contents entirely, then the article
                        // list is reloaded.
                        viewModel.labelAdapter.setList(items);
                        viewModel.refreshArticles();
                    }

                    @Override
                    public void onSearch(String message) {

                    }
                }).build().show(binding.getRoot());
    }

    @Override
    public void initEvents() {
        super.initEvents();
        viewModel.closeEvent.observe(this, this::applySearchFocus);
    }

    /**
     * The search field is made focusable first, so the keyboard can attach to it; searchVisible
     * decides whether the keyboard is shown or hidden.
     */
    private void applySearchFocus(Void v) {
        binding.edSearch.setFocusable(true);
        binding.edSearch.setFocusableInTouchMode(true);
        if (viewModel.searchVisible.get()) {
            AppUtils.showSoftInput(this, binding.edSearch);
        } else {
            AppUtils.hideSoftInput(this, binding.edSearch);
        }
    }

}
