/*
 * Drives the repository tab: a gallery-style banner fed by the view model, plus an article list
 * and a document list whose adapters come from the view model. initEvents observes the view
 * model's banner LiveData, so each emitted list rebuilds the banner, and a banner tap opens that
 * banner's link. initListener attaches both lists, then asks the view model to refresh.
 */
package com.ralbevex.eConnect.pages.index.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.FragmentRepositoryBinding;
import com.ralbevex.eConnect.module.repository.local.bean.BannerBean;
import com.ralbevex.eConnect.pages.base.BaseFragment;
import com.ralbevex.eConnect.pages.index.adapter.BannerItemAdapter;
import com.ralbevex.eConnect.pages.index.vm.RepositoryVM;
import com.ralbevex.eConnect.utils.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class RepositoryFragment extends BaseFragment<FragmentRepositoryBinding, RepositoryVM> {
    /**
     * A new adapter is built for every emitted list, so the banner shows only the latest list. The
     * click listener is set again each time, and the cast types it so the lambda receives the
     * BannerBean itself.
     */
    private void setupBanners(List<BannerBean> bannerBeans) {
        BannerItemAdapter bannerItemAdapter = new BannerItemAdapter(bannerBeans);
        binding.banner.setAdapter(bannerItemAdapter);
        binding.banner.setOnBannerListener((OnBannerListener<BannerBean>) (data, position) -> onBannerClick(data));
    }

    // banner点击
    private static void onBannerClick(BannerBean data) {
        // Only the banner's link is used, and AppUtils decides how to open it.
        AppUtils.openPath(data.getBannerLink());
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // The fragment is the lifecycle owner, so banner updates arrive only while it is active.
        viewModel.banners.observe(this, this::setupBanners);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.banner.setBannerGalleryEffect(5, 6);
        binding.articleList.setLayoutManager(new LinearLayoutManager(activity));
        binding.documentList.setLayoutManager(new LinearLayoutManager(activity));
        // The fragment only attaches these adapters. Their contents come from the view model, so
        // list changes belong there.
        binding.articleList.setAdapter(viewModel.articleAdapter);
        binding.documentList.setAdapter(viewModel.repArticleAdapter);
        // 加载数据
        viewModel.refresh();
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(binding.statusBarSpacer).navigationBarColor(R.color.black).init();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_repository;
    }

    @Override
    public int getVariableId() {
        // Returns the generated binding id of the layout's viewModel variable.
        return BR.viewModel;
    }
}
