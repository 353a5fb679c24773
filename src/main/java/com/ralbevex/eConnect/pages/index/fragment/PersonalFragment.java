/*
 * Personal tab: loads focus counts and user info, and opens menus and pages from the profile
 * screen. initListener fetches data and binds two panels to MenuPopup menus, and the index the
 * user picks is mapped to a path for AppUtils.openPath. User info is fetched again whenever the
 * tab is shown. View-model events either open an external customer-service page through a chooser
 * or, when no certification exists, ask the user whether to go and get certified.
 */
package com.ralbevex.eConnect.pages.index.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import dialog.ConfirmDialog;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.FragmentPersonalBinding;
import com.ralbevex.eConnect.pages.base.BaseFragment;
import com.ralbevex.eConnect.pages.index.vm.PersonalVM;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.eConnect.widget.pop.MenuPopup;
import com.gyf.immersionbar.ImmersionBar;

public class PersonalFragment extends BaseFragment<FragmentPersonalBinding, PersonalVM> {
    @Override
    public void initEvents() {
        super.initEvents();

        // A head click opens customer service, and authRequiredEvent shows the certification
        // prompt.
        viewModel.headClickEvent.observe(this,this::openCustomerService);
        viewModel.authRequiredEvent.observe(this,this::onCertifyPrompt);
    }

    @Override
    public void initListener() {
        super.initListener();

        viewModel.loadFocusCounts();
        binding.insLayout.setOnClickListener(this::onMyFarmClick);
        binding.loginPanel.setOnClickListener(this::onFarmManageClick);
        viewModel.loadUserInfo();
    }

    @Override
    public void initData() {
        // Dark status-bar icons, a spacer view sized to the status bar and a black navigation bar,
        // as on the message tab.
        ImmersionBar.with(this).navigationBarColor(R.color.black).statusBarDarkFont(true).statusBarView(binding.statusBarSpacer).init();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_personal;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // User info is reloaded each time the tab is shown again; focus counts are loaded only in
        // initListener.
        if (!hidden) {
            viewModel.loadUserInfo();
        }
    }

    private void onMyFarmClick(View view) {
        // Constructing MenuPopup is all this handler does; the selected row's index, 0 to 2 in
        // list order, goes to navigateMyFarm.
        new MenuPopup(
                activity,
                "我的牧场",
                binding.getRoot(),
                new String[]{
                        "我的牧场信息",
                        "我的授权信息",
                        "我的申请记录"
                },
                PersonalFragment::navigateMyFarm
        );
    }

    /**
     * Indices follow the menu order: 0 and 2 open page paths, 1 opens an applet address, and any
     * other index does nothing.
     */
    private static void navigateMyFarm(int index) {
        if (index == 0) AppUtils.openPath("pages/personal/personalInstitution");
        else if (1 == index) AppUtils.openPath("app://com.ralbevex.econnect/applet?appId=MUO_FAPPROVE");
        else if (2 == index) AppUtils.openPath("pages/institution/myApproveHistory");
    }

    private void onFarmManageClick(View view) {
        // Same pattern as onMyFarmClick, with the farm management menu and navigateFarmManage as
        // the callback.
        new MenuPopup(
                activity,
                "牧场管理",
                binding.getRoot(),
                new String[]{
                        "员工信息管理",
                        "员工流动审批",
                        "系统授权审批"
                },
                PersonalFragment::navigateFarmManage
        );
    }

    /**
     * Indices 0, 1 and 2 match the menu rows for staff information, staff transfer approvals and
     * authorization approvals; other values are ignored.
     */
    private static void navigateFarmManage(int index) {
        if (index == 0) AppUtils.openPath("pages/institution/workerManage");
        else if (1 == index) AppUtils.openPath("pages/institution/turnApproveList");
        else if (2 == index) AppUtils.openPath("pages/institution/authApproveList");
    }

    private void openCustomerService(Void unused) {
        Intent intent = new Intent();
        // A VIEW intent wrapped in a chooser lets the user pick which app opens the
        // customer-service page.
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse("https://work.weixin.qq.com/kfid/YOUR_KF_ID");
        intent.setData(content_url);
        startActivity(Intent.createChooser(intent, "请选择浏览器"));
    }

    private void onCertifyPrompt(Void unused) {
        new ConfirmDialog.AlertDialogBuilder(activity).setMessage("暂无认证信息，是否去认证?")
                .setListener(new ConfirmDialog.DialogListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming hands the certification page path to emitPath; cancelling
                        // leaves the screen unchanged.
                        viewModel.emitPath("pages/specialty/accept/person/index");
                    }

                    @Override
                    public void cancel() {

                    }
                }).show();
    }
}
