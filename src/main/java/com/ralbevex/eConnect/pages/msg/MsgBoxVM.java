package com.ralbevex.eConnect.pages.msg;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralbevex.eConnect.module.repository.local.result.MsgBoxResult;
import com.ralbevex.eConnect.module.repository.local.result.UnReadResult;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.module.base.model.bean.HttpResponse;
import com.ralbevex.module.base.utils.StringUtils;

import java.util.List;

import app.data.repository.DataRepository;
import command.BindingCommand;
import http.HttpObserver;
import rx.RxSchedulers;

/**
 * 消息盒子：各分组的未读数，点击进入分组消息列表。
 * Group ids are the ones MsgVM uses; comment/fans/like carry the codes of MsgBoxResult.
 */
public class MsgBoxVM extends BaseVM<DataRepository> {
    static final String SYSTEM = "76f198d5b4444b33b6faaf1d05f06258";
    static final String SERVER = "7e4cae1ff1654a78be746efd64982060";
    static final String ACTIVITY = "7f15c7f2393f43af829984e715c94792";
    static final String FARM = "827445b532834f98a82d5dea8e7bd654";
    static final String COMMENT = "0101", FANS = "0102", LIKE = "0103";

    public ObservableField<MsgBoxResult> dataMsg = new ObservableField<>(new MsgBoxResult());
    public ObservableField<String> tvSystem = new ObservableField<>();
    public ObservableField<String> tvServer = new ObservableField<>();
    public ObservableField<String> tvActivity = new ObservableField<>();
    public ObservableField<String> tvFarm = new ObservableField<>();
    public ObservableField<String> tvComment = new ObservableField<>();
    public ObservableField<String> tvLike = new ObservableField<>();
    public ObservableField<String> tvFans = new ObservableField<>();
    public ObservableInt visFarmMsg = new ObservableInt(View.VISIBLE);

    public BindingCommand<Void> onItemMsgSystem = new BindingCommand<>(() -> openGroup(SYSTEM));
    public BindingCommand<Void> onItemMsgServer = new BindingCommand<>(() -> openGroup(SERVER));
    public BindingCommand<Void> onItemMsgActivity = new BindingCommand<>(() -> openGroup(ACTIVITY));
    public BindingCommand<Void> onItemMsgBoardShipFarm = new BindingCommand<>(() -> openGroup(FARM));
    public BindingCommand<Void> onItemMsgComment = new BindingCommand<>(() -> openGroup(COMMENT));
    public BindingCommand<Void> onItemMsgLike = new BindingCommand<>(() -> openGroup(LIKE));
    public BindingCommand<Void> onItemMsgBoardFans = new BindingCommand<>(() -> emitPath("pages/personal/community/myFocus?type=1"));
    /** 清除评论、点赞、粉丝的未读提示 **/
    public BindingCommand<Void> clearComment = new BindingCommand<>(this::clearInteractions);

    public MsgBoxVM(@NonNull Application application) {
        super(application, DataRepository.getInstance());
    }

    private void openGroup(String groupId) {
        Intent intent = new Intent();
        intent.putExtra("msgType", groupId);
        navigateToWithIntent(MsgDetailActivity.class.getName(), intent);
    }

    private void clearInteractions() {
        MsgBoxResult result = dataMsg.get() == null ? new MsgBoxResult() : dataMsg.get();
        result.setCommentNum(0);
        result.setLikeNum(0);
        result.setFansNum(0);
        showCounts(result);
    }

    /** 超过99显示 99+ **/
    private static String countText(int num) {
        return num > 99 ? "99+" : String.valueOf(num);
    }

    private void showCounts(MsgBoxResult result) {
        tvSystem.set(countText(result.getSystemNum()));
        tvServer.set(countText(result.getServerNum()));
        tvActivity.set(countText(result.getActivityNum()));
        tvFarm.set(countText(result.getFarmNum()));
        tvComment.set(countText(result.getCommentNum()));
        tvLike.set(countText(result.getLikeNum()));
        tvFans.set(countText(result.getFansNum()));
        // The holder is set anew so the binding rereads every count.
        dataMsg.set(null);
        dataMsg.set(result);
    }

    /** 获取各分组未读数量 **/
    public void loadCounts() {
        addDisposable(model.getUnreadMsgs(0)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<List<UnReadResult>>>(this) {
                    @Override
                    public void onNext(HttpResponse<List<UnReadResult>> response) {
                        MsgBoxResult result = new MsgBoxResult();
                        List<UnReadResult> list = response.getResult();
                        if (list != null) {
                            for (UnReadResult item : list) {
                                int num = StringUtils.toInt(item.getUnreadMessageNum());
                                switch (item.getGroupId()) {
                                    case SYSTEM: result.setSystemNum(num); break;
                                    case SERVER: result.setServerNum(num); break;
                                    case ACTIVITY: result.setActivityNum(num); break;
                                    case FARM: result.setFarmNum(num); break;
                                    case COMMENT: result.setCommentNum(num); break;
                                    case FANS: result.setFansNum(num); break;
                                    case LIKE: result.setLikeNum(num); break;
                                }
                            }
                        }
                        showCounts(result);
                    }
                }));
    }
}
