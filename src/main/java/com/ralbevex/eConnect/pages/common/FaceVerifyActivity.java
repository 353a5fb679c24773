/*
 * Runs a face verification for the realName and idCard intent extras and reports the outcome as an
 * activity result. The view model fetches a certifyId, and the verify SDK runs with it. On an SDK
 * status of "9000" the view model confirms the certifyId with the server. A confirmed check ends
 * with result 411; a failed SDK run or failed check ends with 412.
 */
package com.ralbevex.eConnect.pages.common;

import android.os.Bundle;

import com.alipay.mobile.android.verify.sdk.MPVerifyService;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.IService;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityPayBinding;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.module.base.utils.LogUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class FaceVerifyActivity extends BaseActivity<ActivityPayBinding, PayVM> {
    private IService verifyService;

    @Override
    public void initEvents() {
        super.initEvents();
        viewModel.certifyIdEvent.observe(this, this::startFaceVerify);
        viewModel.faceVerifyEvent.observe(this, this::onCertifyResult);
    }

    @Override
    public void initListener() {
        super.initListener();
        MPVerifyService.markUserAgreedPrivacyPolicy(getApplicationContext());
        // The service is built before fetchCertifyId is called, so it exists by the time
        // certifyIdEvent reaches startFaceVerify.
        verifyService = ServiceFactory.create(this).build();
        viewModel.fetchCertifyId(getIntent().getStringExtra("realName"), getIntent().getStringExtra("idCard"));
    }

    private void startFaceVerify(String certifyId) {
        Map params = new HashMap();
        String BUSS_TYPE_FACE_SDK = "FACE_SDK";
        params.put("bizCode", BUSS_TYPE_FACE_SDK);
        params.put("certifyId", certifyId);
        verifyService.startService(params, true, verifyResponse -> {
            LogUtils.logDebug("verifyResponse - " + new Gson().toJson(verifyResponse));
            // Any SDK status other than "9000" finishes with 412 without asking the server.
            if ("9000".equals(verifyResponse.get("resultStatus"))) {
                viewModel.checkFaceVerify(certifyId);
            } else {
                setResult(412);
                showToast("人脸核验失败");
                finish();
            }
        });
    }

    private void onCertifyResult(Boolean verifyOk) {
        // PayVM posts TRUE when the check call succeeds and FALSE from its onError.
        if (verifyOk) {
            showToast("人脸核验成功");
            setResult(411);
            finish();
        } else {
            setResult(412);
            showToast("人脸核验失败");
            finish();
        }
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_pay;
    }
}
