/*
 * Loads the user's certificates into CertificateAdapter and handles taps on each row's action
 * button. A row whose user certificate list is null or empty fires refreshEvent. Otherwise its
 * first certificate goes to the view through certificateEvent, or a message is shown when that
 * certificate has no image URL.
 */
package com.ralbevex.eConnect.pages.setting.vm;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;

import rx.RxSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.result.CertificateInfo;
import com.ralbevex.eConnect.module.repository.local.result.CertificateModel;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.pages.setting.adapter.CertificateAdapter;
import com.ralbevex.module.base.model.bean.HttpResponse;
import com.ralbevex.module.base.model.event.SingleLiveEvent;
import com.ralbevex.module.base.utils.StringUtils;

import java.util.List;

import http.HttpObserver;
import app.data.repository.DataRepository;

public class CertificateVM extends BaseVM<DataRepository> {
    public SingleLiveEvent<CertificateInfo> certificateEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    public CertificateAdapter certificateAdapter;

    public CertificateVM(@NonNull Application application) {
        super(application, DataRepository.getInstance());

        certificateAdapter = new CertificateAdapter(R.layout.item_certificate);
        // Registers the action button for child clicks; without this the child click listener is
        // not called for that view.
        certificateAdapter.addChildClickViewIds(R.id.certificate_ctrl);
        certificateAdapter.setOnItemChildClickListener((adapter, view, position) -> onCertificateClick(adapter, view, position));
    }

    private void onCertificateClick(BaseQuickAdapter adapter, View view, int position) {
        CertificateModel item = certificateAdapter.getItem(position);
        if (R.id.certificate_ctrl == view.getId()) {
            List<CertificateInfo> certifications = item.getUserCertificateVOList();
            // Matches the adapter's label rule: a row with no certificates shows the sign-up
            // label, and tapping it only fires refreshEvent.
            if (null == certifications || 0 == certifications.size()) {
                refreshEvent.call();
                return;
            }

            // Only the first certificate in the list is used, even when several exist.
            CertificateInfo certificate = certifications.get(0);
            if (StringUtils.isEmpty(certificate.getCertificateUrl())) {
                emitNavigation("未查询到证书图片");
            } else {
                certificateEvent.setValue(certificate);
            }
        }
    }

    public void loadCertificates() {
        addDisposable(model.getCertificates().compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).subscribeWith(new HttpObserver<HttpResponse<List<CertificateModel>>>() {
            @Override
            public void onNext(HttpResponse<List<CertificateModel>> result) {
                List<CertificateModel> models = result.getResult();
                // The server list replaces the adapter's rows as a whole.
                certificateAdapter.setList(models);
            }
        }));
    }
}
