/*
 * Manages third-party bindings for WeChat and one applet platform. It adds two inflated rows as
 * header views on the view model's accreditAdapter, and the list below them comes from
 * loadApplets. The view model reports changes through refreshEvent, which relabels both header
 * rows, and through appletSelectEvent, which sends a list entry to the same unbind confirmation as
 * the applet header row. The header rows are created in initListener before loadApplets, so
 * refreshBindState always has them.
 */
package com.ralbevex.eConnect.pages.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import dialog.ConfirmDialog;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityAccreditManageBinding;
import com.ralbevex.eConnect.databinding.ItemAccreditBinding;
import com.ralbevex.eConnect.module.repository.local.bean.UserInfo;
import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;
import com.ralbevex.eConnect.pages.applet.AppletAuthPopup;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.eConnect.pages.setting.vm.AccreditManageVM;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * description：微信账号授权管理
 */
public class AccreditManageActivity extends BaseActivity<ActivityAccreditManageBinding, AccreditManageVM> {
    private IWXAPI wxApi;
    /**
     * The header-row bindings are kept so refreshBindState can relabel them after each data
     * change.
     */
    private ItemAccreditBinding wxUnbindItem, appletItem;
    /**
     * Kept as a field so the popup's own confirm listener can dismiss it after submitting.
     */
    private AppletAuthPopup appletDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_accredit_manage;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }


    /**
     * 添加微信绑定项
     */
    private void addWxItem() {
        // The row is inflated with no parent; the adapter attaches it as a header.
        wxUnbindItem = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_accredit, null, false);
        wxUnbindItem.logoImg.setImageResource(R.mipmap.ic_wx);
        wxUnbindItem.appTv.setText("微信");
        wxUnbindItem.getRoot().setOnClickListener(this::onWxItemClick);
        viewModel.accreditAdapter.addHeaderView(wxUnbindItem.getRoot());
    }

    /**
     * 添加小程序数据项
     */
    private void addAppletItem() {
        appletItem = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_accredit, null, false);
        appletItem.logoImg.setImageResource(R.mipmap.ic_applet_dsmart);
        appletItem.appTv.setText("示例智慧管理系统");
        appletItem.getRoot().setOnClickListener(this::onAppletItemClick);
        viewModel.accreditAdapter.addHeaderView(appletItem.getRoot());
    }

    /**
     * 刷新绑定状态
     */
    private void refreshBindState() {
        UserInfo userInfo = AppUtils.getUserInfo();
        // The WeChat button shows unbind only when a cached user has a non-empty unionId; with no
        // user it shows bind.
        wxUnbindItem.ctrlBtn.setText(userInfo != null && StringUtils.isNotEmpty(userInfo.getUnionId()) ? "解绑" : "去绑定");

        AppletEntity appletEntity = viewModel.dairyApplet.get();
        // The account line is shown whenever the applet entity exists, even if the account is
        // empty. For example, an entity with account "" shows the label with nothing after it, and
        // its button reads bind.
        appletItem.supplementTv.setVisibility(appletEntity == null ? View.GONE : View.VISIBLE);
        if (appletEntity != null) {
            appletItem.supplementTv.setText("已绑定账号：" + appletEntity.getAccount());
        }
        appletItem.ctrlBtn.setText(appletEntity == null || !StringUtils.isNotEmpty(appletEntity.getAccount()) ? "去绑定" : "解绑");
    }


    /**
     * 显示授权弹窗
     */
    private void onAppletItemClick(View v) {
        // Nothing happens until loadApplets has filled dairyApplet.
        AppletEntity entity = viewModel.dairyApplet.get();
        if (entity == null) return;
        // An empty account opens the bind popup; a bound account goes to the unbind confirmation
        // instead.
        if (StringUtils.isEmpty(entity.getAccount())) {//显示绑定弹窗
            appletDialog = new AppletAuthPopup(this)
                    .setAppName("示例智慧牧场管理系统")
                    .setIconUrl(AppUtils.getResourceUri(R.mipmap.ic_applet_dsmart))
                    .setListener(new AppletAuthPopup.AuthListener() {
                        @Override
                        public void onConfirm(String account,String password,String remark) {
                            viewModel.bindAccount(account, password,remark);
                            // The popup closes right after the bind request is sent, before its
                            // result is known.
                            appletDialog.dismiss();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
            appletDialog.showPopup(binding.getRoot());
        } else {
            confirmUnbind(entity);
        }
    }

    /**
     * 确认后解绑该平台（头部行与列表中的平台共用）
     */
    private void confirmUnbind(AppletEntity entity) {
        // This is shared by the applet header row and by list entries delivered on
        // appletSelectEvent.
        ConfirmDialog.AlertDialogBuilder builder = new ConfirmDialog.AlertDialogBuilder(this)
                .setMessage("取消绑定后，将不再能访问示例相关小程序！")
                .setButtons("取消", "确认解绑", new ConfirmDialog.DialogListener() {
                    @Override
                    public void onConfirm() {
                        // Only the entity's platform is sent, so the unbind targets that platform
                        // and not a specific account.
                        viewModel.unbindApplet(entity.getPlatForm());
                    }

                    @Override
                    public void cancel() {

                    }
                });
        builder.show();
    }

    /**
     * 微信绑定或解绑
     */
    private void onWxItemClick(View v) {
        UserInfo userInfo = AppUtils.getUserInfo();
        if (userInfo == null) return;
        // A non-empty unionId means WeChat is bound: the click confirms unbinding. Otherwise it
        // sends a user-info auth request whose state WeChat echoes back.
        if (StringUtils.isNotEmpty(userInfo.getUnionId())) {
            //解绑
            ConfirmDialog.AlertDialogBuilder builder = new ConfirmDialog.AlertDialogBuilder(this)
                    .setMessage("确认解绑当前微信吗？")
                    .setListener(new ConfirmDialog.DialogListener() {
                        @Override
                        public void onConfirm() {
                            viewModel.unbindAll();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
            builder.show();
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";   //应用授权作用域。如获取用户个人信息则填写snsapi_userinfo
            req.state = "wechat_sdk_demo_test";  //保持请求和回调的状态，授权请求或原样带回
            wxApi.sendReq(req);
        }
    }

    /**
     * 数据改变时调用
     */
    private void onDataChanged(Void v) {
        // Both header rows are relabelled on every refreshEvent emission, whatever changed.
        refreshBindState();
    }

    @Override
    public void initEvents() {
        super.initEvents();
        viewModel.refreshEvent.observe(this, this::onDataChanged);
        // List entries picked in the adapter reach confirmUnbind through this event rather than a
        // click listener here.
        viewModel.appletSelectEvent.observe(this, this::confirmUnbind);
    }

    @Override
    public void initListener() {
        super.initListener();
        wxApi = WXAPIFactory.createWXAPI(getApplication(), "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");

        // The adapter is attached before the headers are added and before loadApplets, so the
        // header rows show immediately while data loads.
        binding.accreditRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.accreditRecycler.setAdapter(viewModel.accreditAdapter);
        addWxItem();
        addAppletItem();

        viewModel.loadApplets();
    }
}
