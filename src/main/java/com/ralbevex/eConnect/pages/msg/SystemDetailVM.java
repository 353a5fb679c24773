package com.ralbevex.eConnect.pages.msg;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralbevex.eConnect.module.repository.local.entity.MsgEntity;
import com.ralbevex.eConnect.module.repository.local.result.MsgResult;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.module.base.model.bean.HttpResponse;
import com.ralbevex.module.base.model.event.SingleLiveEvent;

import org.json.JSONException;
import org.json.JSONObject;

import app.data.repository.DataRepository;
import http.HttpObserver;
import rx.RxSchedulers;

/**
 * 系统消息详情：先读本地消息，本地没有时（如推送打开）向服务端获取。
 */
public class SystemDetailVM extends BaseVM<DataRepository> {
    public SingleLiveEvent<MsgEntity> detailEvent = new SingleLiveEvent<>();

    public SystemDetailVM(@NonNull Application application) {
        super(application, DataRepository.getInstance());
    }

    public void loadDetail(String msgId) {
        MsgEntity local = model.getMsgById(msgId);
        if (local != null) {
            detailEvent.setValue(local);
            return;
        }
        addDisposable(model.getMessage(msgId)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<MsgResult>>(this) {
                    @Override
                    public void onNext(HttpResponse<MsgResult> response) {
                        MsgResult result = response.getResult();
                        if (result == null) return;
                        MsgEntity entity = new MsgEntity();
                        entity.setMsgId(result.getId());
                        try {
                            JSONObject msgJson = new JSONObject(result.getMsgContent());
                            entity.setMsgTitle(msgJson.optString("title"));
                            entity.setMsgDetail(msgJson.optString("content"));
                            entity.setJumpType(msgJson.optString("jumpType"));
                            entity.setMsgUrl(msgJson.optString("url"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        detailEvent.setValue(entity);
                    }
                }));
    }
}
