/*
 * Message tab: a paged message list with an empty view, a QR scan entry, a clear-all-unread
 * action, and a bottom popup for deleting several messages at once. initListener attaches the
 * adapter and sets the message type, then asks MsgVM to reset, load unread counts and fetch page
 * one. View-model events then open the clear dialog, show or dismiss the popup, and update the
 * delete count. Scanning needs a stored sp_token and camera permission. The scanner's result under
 * request code 1001 is parsed as JSON for a qrCodeId, which is passed to scanQrCode. The popup
 * handlers share the popup, the select-all flag and the delete-count label, and dismissPopup
 * clears the flag when deletion finishes.
 */
package com.ralbevex.eConnect.pages.index.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import dialog.ConfirmDialog;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.FragmentMsgBinding;
import com.ralbevex.eConnect.databinding.PopMsgMultiBinding;
import com.ralbevex.eConnect.module.repository.local.entity.MsgEntity;
import com.ralbevex.eConnect.pages.base.BaseFragment;
import com.ralbevex.eConnect.pages.index.vm.MsgVM;
import com.ralbevex.eConnect.pages.sign.LoginActivity;
import com.ralbevex.module.base.utils.AppLogger;
import com.ralbevex.module.base.utils.DensityUtils;
import com.ralbevex.module.base.utils.SpUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgFragment extends BaseFragment<FragmentMsgBinding, MsgVM> {
    /**
     * Bottom popup for multi-select; showMultiPopup replaces it each time it runs, and it is
     * dismissed by cancel or after deletion.
     */
    private PopupWindow popupWindow;
    /**
     * Select-all state behind the popup's check icon; it is reset to false on cancel and when
     * deletion finishes.
     */
    private boolean selectAll = false;
    /**
     * Delete-count label of the current popup; it stays null until the first popup is shown, so
     * count updates that arrive before then are dropped.
     */
    private TextView deleteCountView;

    @Override
    public void initEvents() {
        super.initEvents();

        // refreshEvent opens the clear-all-unread confirmation, and longPressEvent opens the
        // multi-select popup whatever count it carries.
        viewModel.refreshEvent.observe(this,this::onClearClick);
        viewModel.longPressEvent.observe(this,this::onSelectCountChanged);
        viewModel.deleteFinishEvent.observe(this,this::dismissPopup);
        viewModel.checkedCountEvent.observe(this,this::updateDeleteCount);
    }

    @Override
    public void initListener() {
        super.initListener();

        binding.msgRv.setLayoutManager(new LinearLayoutManager(activity));

        // The message type is set before the adapter is attached and before the first loads below,
        // so those requests already use it.
        viewModel.setMsgType("b4329a76ecd34946ad5a4f2f51531477");

        binding.msgRv.setAdapter(viewModel.adapter);
        viewModel.adapter.setEmptyView(R.layout.layout_empty);

        viewModel.resetAndReload();
        viewModel.fetchUnreadCounts();
        viewModel.fetchPage(1);

        binding.homeScanIcon.setOnClickListener(this::onScanClick);
    }

    @Override
    public void initData() {
        // The status-bar spacer view is sized to the status bar, the status bar uses dark icons,
        // and the navigation bar is black.
        ImmersionBar.with(this).statusBarView(binding.statusBar).statusBarDarkFont(true).navigationBarColor(R.color.black).init();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_msg;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code that openScanner uses for the capture screen.
        if (requestCode == 1001) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) return;
                // result_type 1 carries the decoded text in result_string; type 2 is only logged
                // as a failed decode.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    if (StringUtils.isEmpty(result)) {
                        // An empty result shows the same QR error toast as malformed JSON.
                        showToast("二维码信息异常");
                        return;
                    }
                    try {
                        // The scanned text must be a JSON object with a non-empty qrCodeId.
                        JSONObject jsonObject = new JSONObject(result);
                        // optString does not throw for a missing key, so a missing qrCodeId
                        // reaches the isEmpty check and shows the error toast.
                        String qrCodeId = jsonObject.optString("qrCodeId");
                        if (StringUtils.isEmpty(qrCodeId)) {
                            showToast("二维码信息异常");
                        }
                        else {
                            viewModel.scanQrCode(qrCodeId);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("二维码信息异常");
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    AppLogger.logDebug("二维码解析失败");
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab is shown again only the unread counts are reloaded; the list itself is
        // not fetched here.
        if (!hidden) {
            //刷新数据
            viewModel.fetchUnreadCounts();
        }
    }

    private void onScanClick(View view) {
        // No stored token sends the user to login instead of the scanner.
        boolean isLogin = StringUtils.isEmpty(SpUtils.getDefault().getString("sp_token"));
        if (isLogin) {
            startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        requestCameraPermission();
    }

    private void requestCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The scanner opens directly only when camera and write-storage permissions are both
        // already granted; otherwise an explanation dialog comes first.
        if (rxPermissions.isGranted(Manifest.permission.CAMERA) && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            openScanner();
        } else {
            new ConfirmDialog.AlertDialogBuilder(activity).setTitle("权限申请").setMessage("使用此功能需要获取<相机>以及<存储权限>来访问您的本地存储空间，请授予该权限以继续使用应用。")
                    .setListener(new ConfirmDialog.DialogListener() {
                        @Override
                        public void onConfirm() {
                            // The request also asks for read-storage; when several permissions are
                            // requested, RxPermissions emits a single Boolean that is true only if
                            // all of them are granted.
                            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(new Observer<Boolean>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                        }

                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                            // Any denial leads to a second dialog whose confirm
                                            // button opens this app's system settings page, where
                                            // the permissions can be enabled by hand.
                                            if (!aBoolean) {
                                                new ConfirmDialog.AlertDialogBuilder(activity).setMessage("权限开启失败，请前往应用权限设置开启").setButtons("取消", "前往开启", new ConfirmDialog.DialogListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                        // The package URI makes the details screen show this
                                                        // app rather than a list.
                                                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                                                        intent.setData(uri);
                                                        startActivity(intent);
                                                    }

                                                    @Override
                                                    public void cancel() {

                                                    }
                                                }).show();
                                            } else {
                                                openScanner();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        }

                        @Override
                        public void cancel() {
                            // Declining the explanation dialog only shows a toast; no permission
                            // request is made.
                            showToast("请通过必要性权限");
                        }
                    }).show();
        }
    }

    private void openScanner() {
        // Request code 1001 routes the capture screen's result back to onActivityResult.
        startActivityForResult(new Intent(activity, CaptureActivity.class), 1001);
    }

    private void onClearClick(Void unused) {
        // Clearing unread messages needs a sign-in; without a token a toast is shown and the login
        // screen opens.
        boolean isLogin = StringUtils.isEmpty(SpUtils.getDefault().getString("sp_token"));
        if (isLogin) {
            showToast("请先登录");
            startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        new ConfirmDialog
                .AlertDialogBuilder(activity)
                .setMessage("确认清除所有未读消息吗？")
                .setListener(new ConfirmDialog.DialogListener() {
                    @Override
                    public void onConfirm() {
                        // Only a confirmed dialog marks everything read; cancelling does nothing.
                        viewModel.markAllRead();
                    }

                    @Override
                    public void cancel() {

                    }
                })
                .show();
    }

    private void onSelectCountChanged(Integer count) {
        // The count is not used here; the popup is rebuilt every time, and its label is updated
        // through checkedCountEvent instead.
        showMultiPopup();
    }

    private void dismissPopup(Void unused) {
        // Clears select-all and closes the popup; the field keeps the old instance until the next
        // showMultiPopup replaces it.
        selectAll = false;
        if (null != popupWindow) popupWindow.dismiss();
    }

    private void updateDeleteCount(Integer count) {
        // For three checked messages the label reads 删除(3).
        if (null != deleteCountView) deleteCountView.setText("删除(" + count + ")");
    }

    private void onCancelMultiSelect(PopMsgMultiBinding popMsgMultiBinding, View view) {
        selectAll = false;
        // Cancelling leaves edit mode, resets select-all and the label to zero, and closes the
        // popup.
        viewModel.adapter.setEditMode(false);
        popMsgMultiBinding.msgDel.setText("删除(0)");
        popupWindow.dismiss();
    }

    private void onSelectAllToggle(PopMsgMultiBinding popMsgMultiBinding, View view) {
        // Every loaded item gets the same checked state; with 12 items loaded, selecting all shows
        // 删除(12) and deselecting shows 删除(0).
        selectAll = !selectAll;
        popMsgMultiBinding.msgCheckImg.setImageResource(selectAll ? R.mipmap.ic_check_on : R.mipmap.ic_check_un);
        List<MsgEntity> items = viewModel.adapter.getData();
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(selectAll);
        }
        String text = "删除(" + ((selectAll) ? items.size() : 0) + ")";
        popMsgMultiBinding.msgDel.setText(text);
        // The whole list is redrawn because every item's check state may have changed.
        viewModel.adapter.notifyDataSetChanged();
    }

    private void onDeleteSelected(View view) {
        // Checked items are gathered into their own list before the dialog opens, so
        // deleteSelected receives exactly those that were checked at tap time.
        List<MsgEntity> items = viewModel.adapter.getData();
        List<MsgEntity> select = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            MsgEntity msgEntity = items.get(i);
            if (msgEntity.isChecked()) {
                select.add(msgEntity);
            }
        }
        // With nothing checked, a toast asks for a selection and no dialog is shown.
        if (select.size() == 0) {
            showToast("请选择要删除的消息");
            return;
        }
        new ConfirmDialog.AlertDialogBuilder(activity)
                .setMessage("确认要删除吗?")
                .setButtons("取消", "删除", new ConfirmDialog.DialogListener() {
                    @Override
                    public void onConfirm() {
                        viewModel.deleteSelected(select);
                    }

                    @Override
                    public void cancel() {

                    }
                })
                .show();
    }

    private void showMultiPopup() {
        // Any popup still showing is dismissed before a new one replaces the field, so only one
        // stays on screen.
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        PopMsgMultiBinding root = DataBindingUtil.inflate(inflater, R.layout.pop_msg_multi, null, false);
        // Full screen width and 52 dp tall; it is shown at the bottom of this fragment's root
        // below.
        popupWindow = new PopupWindow(root.getRoot(), WindowManager.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(52.0F));
        // Kept so that updateDeleteCount can change this popup's label from view-model events.
        deleteCountView = root.msgDel;
        // The check icon starts from the current selectAll, so a popup reopened while select-all
        // is on shows as checked.
        root.msgCheckImg.setImageResource(selectAll ? R.mipmap.ic_check_on : R.mipmap.ic_check_un);
        root.msgCancel.setOnClickListener(view -> onCancelMultiSelect(root, view));
        root.msgCheck.setOnClickListener(view -> onSelectAllToggle(root, view));
        root.msgDel.setOnClickListener(this::onDeleteSelected);

        popupWindow.setAnimationStyle(R.style.BottomPopAnim);
        // Not focusable and not outside-touchable, so touches outside reach the list behind, and
        // the popup closes through its cancel button, dismissPopup or a new showMultiPopup.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }
}
