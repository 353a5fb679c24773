/*
 * Home tab screen that shows a banner carousel, a five-column grid of applets and a vertical
 * recommendation list, all fed by HomeVM. initListener attaches layout managers and adapters and
 * then calls refresh2 to request data. The banner and applet LiveData then drive bindBanners and
 * openApplet. Tapping a banner passes its link to AppUtils.openPath, and a result that returns
 * with request code 1001 reloads the applets.
 */
package com.ralbevex.eConnect.pages.index.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.FragmentHomeBinding;
import com.ralbevex.eConnect.module.repository.local.bean.BannerBean;
import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;
import com.ralbevex.eConnect.pages.applet.AppletManager;
import com.ralbevex.eConnect.pages.base.BaseFragment;
import com.ralbevex.eConnect.pages.index.adapter.BannerItemAdapter;
import com.ralbevex.eConnect.pages.index.vm.HomeVM;
import com.ralbevex.eConnect.utils.AppUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeVM> {
    @Override
    public void initEvents() {
        super.initEvents();

        // Observers are tied to this fragment's lifecycle: each banner emission rebuilds the
        // carousel, and each applet emission starts that applet through AppletManager.
        viewModel.bannerLiveData.observe(this,this::bindBanners);
        viewModel.appletLiveData.observe(this,this::openApplet);
    }

    @Override
    public void initListener() {
        super.initListener();

        binding.pluginRecycler.setLayoutManager(new GridLayoutManager(getContext(),5));
        binding.recommendRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapters belong to the view model; the fragment only connects them to its two
        // recyclers.
        binding.pluginRecycler.setAdapter(viewModel.appletAdapter);
        binding.recommendRecycler.setAdapter(viewModel.recommendAdapter);

        binding.banner.setBannerGalleryEffect(5, 6);
        // Data is requested only after the layout managers, adapters and banner effect are set, so
        // whatever arrives has somewhere to go.
        viewModel.refresh2();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    private void bindBanners(List<BannerBean> banners) {
        // A new adapter replaces the old one on every emission, so the banner shows exactly the
        // latest list it was given.
        BannerItemAdapter bannerItemAdapter = new BannerItemAdapter(banners);
        Banner bannerView = binding.banner;
        bannerView.setAdapter(bannerItemAdapter);
        // The cast fixes the listener's item type, so the static click handler receives each item
        // as a BannerBean along with its position.
        bannerView.setOnBannerListener((OnBannerListener<BannerBean>) HomeFragment::onBannerClick);
    }

    private static void onBannerClick(BannerBean banner, int position) {
        String bannerLink = banner.getBannerLink();
        AppUtils.openPath(bannerLink);
    }

    private void openApplet(AppletEntity applet) {
        AppletManager.getInstance().startApplet(activity, applet);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 triggers a reload of the applets; any other result goes only to
        // the base class.
        if (1001 == requestCode) {
            viewModel.loadApplets();
        }
    }
}
