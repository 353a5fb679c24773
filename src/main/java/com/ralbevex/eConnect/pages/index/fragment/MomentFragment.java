/*
 * Moment feed tab: a vertical list of moments separated by dividers, with a header grid of hot
 * topics, plus entry points to publish a post and to open a moment's detail page. initListener
 * wires the recycler, the header and the image-preview delegate, then calls refresh; initEvents
 * routes view-model events to the two click handlers. Both handlers send the user to LoginActivity
 * when no sp_token is stored. Otherwise they launch PublishActivity or a WapActivity page through
 * result launchers. The returned result code decides whether the feed is refreshed or the opened
 * moment is removed.
 */
package com.ralbevex.eConnect.pages.index.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.FragmentMomentBinding;
import com.ralbevex.eConnect.databinding.HeaderCircleBinding;
import com.ralbevex.eConnect.module.repository.local.entity.MomentEntity;
import com.ralbevex.eConnect.pages.base.BaseFragment;
import com.ralbevex.eConnect.pages.index.vm.MomentVM;
import com.ralbevex.eConnect.pages.moment.PublishActivity;
import com.ralbevex.eConnect.pages.sign.LoginActivity;
import com.ralbevex.eConnect.pages.wap.WapActivity;
import com.ralbevex.module.base.utils.DensityUtils;
import com.ralbevex.module.base.utils.SpUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.ralbevex.module.base.widget.divider.Divider;
import com.ralbevex.module.base.widget.imageview.preview.ImagePreview;

import java.util.List;

public class MomentFragment extends BaseFragment<FragmentMomentBinding, MomentVM> {
    /**
     * Built once and reused, so repeated initListener calls don't create a new divider each time.
     */
    private Divider itemDecoration;
    /**
     * Moment last opened for detail; onMomentDetailResult removes it from the list when the detail
     * page returns result code 404.
     */
    private MomentEntity selectedMoment;

    /**
     * Registered as field initialisers because result launchers have to be registered before the
     * fragment is created; publish results go to onPublishResult.
     */
    private final ActivityResultLauncher<Intent> publishLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onPublishResult
    );

    private final ActivityResultLauncher<Intent> detailLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onMomentDetailResult
    );

    private void initHeader() {
        // The header belongs to the view model's adapter, so this guard keeps a second header from
        // being added when the view is set up again.
        if (viewModel.momentAdapter.getHeaderLayoutCount() != 0) return;
        // Inflated with a null parent because the adapter attaches it as a header; the header
        // hosts a three-column grid of hot topics.
        HeaderCircleBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.header_circle, null, false);
        inflate.recycler.setLayoutManager(new GridLayoutManager(activity, 3));
        inflate.recycler.setAdapter(viewModel.hotTopicAdapter);
        viewModel.momentAdapter.addHeaderView(inflate.getRoot());
    }

    /**
     * Opens a full-screen preview of the given image list at the tapped index, with a dot page
     * indicator; initListener sets it as the adapter's delegate.
     */
    private void showImagePreview(List items, int position) {
        ImagePreview.with(activity)
                .setImageList(items)
                .setIndex(position)
                .setIndicatorStyle(ImagePreview.IndicatorStyle.Dot)
                .start();
    }

    private void onPublishClick(Void unused) {
        // The flag is true when no token is stored, and in that case the login screen opens
        // instead of the publish page.
        boolean isLogin = StringUtils.isEmpty(SpUtils.getDefault().getString("sp_token"));
        if (isLogin) {
            startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        // Launched through publishLauncher so that the result code reaches onPublishResult.
        publishLauncher.launch(new Intent(activity, PublishActivity.class));
    }

    private void onMomentClick(MomentEntity moment) {
        boolean isLogin = StringUtils.isEmpty(SpUtils.getDefault().getString("sp_token"));
        if (isLogin) {
            startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        // Remembered before launching, so the result callback knows which item to remove.
        selectedMoment = moment;
        Intent intent = new Intent(activity, WapActivity.class);
        // The detail page is an H5 route inside the app's assets, and the moment's id is passed as
        // momentId in the hash query.
        intent.putExtra(
                "econnect_path",
                "file:///android_asset/h5/index.html#/pages/circle/circleDetail?momentId=" + moment.getMomentId()
        );
        detailLauncher.launch(intent);
    }

    private void onPublishResult(ActivityResult result) {
        // Only result code 1001 reloads the feed; any other code, including a cancelled publish,
        // leaves the list as it is.
        if (1001 == result.getResultCode()) viewModel.refresh();
    }

    private void onMomentDetailResult(ActivityResult result) {
        // Removal needs both result code 404 and a remembered moment; for example, a 404 result
        // after opening a moment removes that one moment from the adapter.
        if (404 != result.getResultCode() || selectedMoment == null) return;
        viewModel.momentAdapter.remove(selectedMoment);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // refreshFinishEvent is handled by onPublishClick, so it opens the publish page, or the
        // login page when no token is stored.
        viewModel.refreshFinishEvent.observe(this, this::onPublishClick);
        viewModel.momentClickEvent.observe(this, this::onMomentClick);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.tabView.setTabs(new String[]{"推荐", "最新"});
        // Index 1 selects the second of the two tabs.
        binding.tabView.setSelectedItem(1);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        if (itemDecoration == null) {
            // Divider is 8 dp converted to pixels, drawn in the background colour.
            itemDecoration = Divider.builder().color(getResources().getColor(R.color.colorBackground)).height(DensityUtils.dp2px(8.0F)).build();
        }
        // This guard keeps the same divider from being stacked again when the view is rebuilt,
        // which would double the gap between items.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(itemDecoration);
        }
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            // With change animations off, items updated in place don't cross-fade.
            itemAnimator.setSupportsChangeAnimations(false);
        }
        binding.recyclerView.setAdapter(viewModel.momentAdapter);
        viewModel.momentAdapter.setDelegate(this::showImagePreview);
        initHeader();
        viewModel.refresh();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_moment;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }
}
