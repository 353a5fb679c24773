package com.ralbevex.eConnect.pages.msg;

import android.os.Bundle;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityMsgBinding;
import com.ralbevex.eConnect.pages.base.BaseActivity;

/**
 * 消息盒子：按分组显示未读数，点击进入对应的消息列表；返回时关闭。
 */
public class MsgBoxActivity extends BaseActivity<ActivityMsgBinding, MsgBoxVM> {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_msg;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are reloaded each time the box is shown, so a group read in its list is cleared here.
        viewModel.loadCounts();
    }
}
