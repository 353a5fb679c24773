/*
 * Pays for a product through the Alipay SDK and returns the outcome to the caller. initListener
 * asks PayVM to create an order from the intent extras. onOrderCreated keeps the order and runs
 * payV2 on a new thread. payHandler then receives the result map on the main thread and finishes
 * with result 311 plus the orderId, or with 312.
 */
package com.ralbevex.eConnect.pages.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityPayBinding;
import com.ralbevex.eConnect.module.repository.local.result.CreateOrderResult;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.module.base.utils.LogUtils;
import com.google.gson.Gson;

import java.util.Map;

import window.WindowUtils;

public class PayActivity extends BaseActivity<ActivityPayBinding, PayVM> {
    /**
     * Also used as the Message.what tag that payWithAlipay sets and payHandler checks.
     */
    public static final int RESULT_PAY_OK = 311;
    private CreateOrderResult orderResult = null;

    /**
     * Created with the no-argument Handler constructor while the activity is constructed, so
     * handleMessage runs on the main looper, where setResult and finish can be called.
     */
    @SuppressLint("HandlerLeak")
    private final Handler payHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (RESULT_PAY_OK == msg.what) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                LogUtils.logDebug(new Gson().toJson(payResult));
                // 判断resultStatus 为9000则代表支付成功
                if ("9000".equals(payResult.getResultStatus())) {
                    showToast("");
                    Intent intent = new Intent();
                    intent.putExtra("orderId", orderResult.getOrderId());
                    setResult(RESULT_PAY_OK, intent);
                } else {
                    showToast("");
                    setResult(312);
                }
                finish();
            }
        }
    };

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_pay;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        viewModel.orderCreatedEvent.observe(this, this::onOrderCreated);
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.createOrder(getIntent().getStringExtra("orderProId"), getIntent().getBooleanExtra("firstBuy", false), getIntent().getStringExtra("inviteCode"));
    }

    private void onOrderCreated(CreateOrderResult orderResult) {
        // The order is stored before the thread starts, because payHandler reads its orderId on
        // success.
        this.orderResult = orderResult;
        Runnable payRunnable = () -> payWithAlipay(orderResult);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void payWithAlipay(CreateOrderResult orderResult) {
        PayTask alipay = new PayTask(this);
        // payV2 blocks until the payment flow ends, which is why it runs on its own thread.
        Map<String, String> resultMap = alipay.payV2(orderResult.getAliStr(), true);
        Message msg = new Message();
        msg.what = RESULT_PAY_OK;
        msg.obj = resultMap;
        payHandler.sendMessage(msg);
    }

    @Override
    public void initWindow() {
        super.initWindow();
        WindowUtils.setStatusBar(this, "");
    }
}
