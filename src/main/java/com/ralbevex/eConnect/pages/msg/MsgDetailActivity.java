package com.ralbevex.eConnect.pages.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import dialog.ConfirmDialog;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityMsgDetailBinding;
import com.ralbevex.eConnect.databinding.PopMsgMultiBinding;
import com.ralbevex.eConnect.module.repository.local.entity.MsgEntity;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.eConnect.pages.index.vm.MsgVM;
import com.ralbevex.eConnect.pages.sign.LoginActivity;
import com.ralbevex.module.base.utils.DensityUtils;
import com.ralbevex.module.base.utils.SpUtils;
import com.ralbevex.module.base.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组消息列表：一个分组（extra "msgType"）的消息，下拉刷新、加载更多、全部已读与多选删除，同消息页。
 */
public class MsgDetailActivity extends BaseActivity<ActivityMsgDetailBinding, MsgVM> {
    private PopupWindow popupWindow;
    private boolean selectAll = false;
    private TextView deleteCountView;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_msg_detail;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        viewModel.refreshEvent.observe(this, v -> onClearClick());
        viewModel.longPressEvent.observe(this, position -> showMultiPopup());
        viewModel.deleteFinishEvent.observe(this, v -> {
            selectAll = false;
            if (null != popupWindow) popupWindow.dismiss();
        });
        viewModel.checkedCountEvent.observe(this, count -> {
            if (null != deleteCountView) deleteCountView.setText("删除(" + count + ")");
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.setMsgType(StringUtils.nullToEmpty(getIntent().getStringExtra("msgType")));
        binding.msgRv.setLayoutManager(new LinearLayoutManager(this));
        binding.msgRv.setAdapter(viewModel.adapter);
        viewModel.adapter.setEmptyView(R.layout.layout_empty);
        viewModel.resetAndReload();
        viewModel.fetchPage(1);
    }

    private void onClearClick() {
        if (StringUtils.isEmpty(SpUtils.getDefault().getString("sp_token"))) {
            showToast("请先登录");
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        new ConfirmDialog.AlertDialogBuilder(this)
                .setMessage("确认清除所有未读消息吗？")
                .setListener(new ConfirmDialog.DialogListener() {
                    @Override
                    public void onConfirm() {
                        viewModel.markAllRead();
                    }

                    @Override
                    public void cancel() {
                    }
                })
                .show();
    }

    private void showMultiPopup() {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        PopMsgMultiBinding root = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.pop_msg_multi, null, false);
        popupWindow = new PopupWindow(root.getRoot(), WindowManager.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(52.0F));
        deleteCountView = root.msgDel;
        root.msgCheckImg.setImageResource(selectAll ? R.mipmap.ic_check_on : R.mipmap.ic_check_un);
        root.msgCancel.setOnClickListener(view -> {
            selectAll = false;
            viewModel.adapter.setEditMode(false);
            root.msgDel.setText("删除(0)");
            popupWindow.dismiss();
        });
        root.msgCheck.setOnClickListener(view -> {
            selectAll = !selectAll;
            root.msgCheckImg.setImageResource(selectAll ? R.mipmap.ic_check_on : R.mipmap.ic_check_un);
            List<MsgEntity> items = viewModel.adapter.getData();
            for (MsgEntity item : items) {
                item.setChecked(selectAll);
            }
            root.msgDel.setText("删除(" + (selectAll ? items.size() : 0) + ")");
            viewModel.adapter.notifyDataSetChanged();
        });
        root.msgDel.setOnClickListener(view -> onDeleteSelected());
        popupWindow.setAnimationStyle(R.style.BottomPopAnim);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    private void onDeleteSelected() {
        List<MsgEntity> select = new ArrayList<>();
        for (MsgEntity item : viewModel.adapter.getData()) {
            if (item.isChecked()) select.add(item);
        }
        if (select.size() == 0) {
            showToast("请选择要删除的消息");
            return;
        }
        new ConfirmDialog.AlertDialogBuilder(this)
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

    @Override
    public void onDestroy() {
        if (null != popupWindow) popupWindow.dismiss();
        super.onDestroy();
    }
}
