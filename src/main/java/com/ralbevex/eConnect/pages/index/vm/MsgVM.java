package com.ralbevex.eConnect.pages.index.vm;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import rx.RxSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.bean.api.PageResponse;
import com.ralbevex.eConnect.module.repository.local.bean.event.SignEvent;
import com.ralbevex.eConnect.module.repository.local.bean.event.ExtendEvent;
import com.ralbevex.eConnect.module.repository.local.db.MsgEntityDao;
import com.ralbevex.eConnect.module.repository.local.entity.MsgEntity;
import com.ralbevex.eConnect.module.repository.local.result.MsgBoxResult;
import com.ralbevex.eConnect.module.repository.local.result.MsgResult;
import com.ralbevex.eConnect.module.repository.local.result.UnReadResult;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.pages.index.adapter.IndexMsgAdapter;
import com.ralbevex.eConnect.pages.msg.MsgDetailActivity;
import com.ralbevex.eConnect.pages.msg.SystemMsgDetailActivity;
import com.ralbevex.eConnect.pages.sign.ScanSignActivity;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.model.bean.HttpResponse;
import com.ralbevex.module.base.model.event.SingleLiveEvent;
import com.ralbevex.module.base.utils.DateUtils;
import com.ralbevex.module.base.utils.SpUtils;
import com.ralbevex.module.base.utils.StringUtils;

import bus.RxBus;

import app.data.repository.DataRepository;

import http.HttpObserver;

import command.BindingCommand;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgVM extends BaseVM<DataRepository> {

    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> longPressEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> deleteFinishEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> checkedCountEvent = new SingleLiveEvent<>();
    public BindingCommand<Void> searchCommand = new BindingCommand<>(this::openSpecialtySearch);
    public IndexMsgAdapter adapter;

    private BaseLoadMoreModule loadMoreModule;
    private HttpObserver<SignEvent> signSubscription;
    private int pageIndex = 1;
    private String currentMsgType = "b4329a76ecd34946ad5a4f2f51531477";

    public ObservableBoolean refreshing = new ObservableBoolean(false);
    public BindingCommand<Void> reloadCommand = new BindingCommand<>(this::reloadMessages);
    public ObservableField<MsgBoxResult> boxResult = new ObservableField<>();
    public ObservableField<String> systemNumText = new ObservableField<>();
    public ObservableField<String> serverNumText = new ObservableField<>();
    public ObservableField<String> activityNumText = new ObservableField<>();
    public ObservableField<String> farmNumText = new ObservableField<>();
    /** 占位命令，不执行任何操作 **/
    public BindingCommand<Void> idleCommand = new BindingCommand<>(MsgVM::idle);
    public BindingCommand<Void> placeholderCommand = new BindingCommand<>(MsgVM::placeholder);
    public BindingCommand<Void> systemMsgCommand = new BindingCommand<>(this::openSystemMsg);
    public BindingCommand<Void> serviceMsgCommand = new BindingCommand<>(this::openServiceMsg);
    public BindingCommand<Void> activityMsgCommand = new BindingCommand<>(this::openActivityMsg);
    public BindingCommand<Void> farmMsgCommand = new BindingCommand<>(this::openFarmMsg);
    public BindingCommand<Void> refreshCommand = new BindingCommand<>(this::requestRefresh);

    private final List<MsgEntity> msgList;

    private static void idle() {}
    private static void placeholder() {}

    public MsgVM(@NonNull Application application) {
        super(application, DataRepository.getInstance());
        msgList = new ArrayList<>();
    }

    /**
     * Each count shows as "99+" above 99. For example, 100 shows "99+" and 99 shows "99". The farm
     * line tests the reverse condition and gives the same result.
     */
    private void showUnreadCounts(MsgBoxResult result) {
        boxResult.set(result);
        systemNumText.set(99 < result.getSystemNum() ? "99+" : String.valueOf(result.getSystemNum()));
        serverNumText.set(99 < result.getServerNum() ? "99+" : String.valueOf(result.getServerNum()));
        activityNumText.set(99 < result.getActivityNum() ? "99+" : String.valueOf(result.getActivityNum()));
        farmNumText.set(99 >= result.getFarmNum() ? String.valueOf(result.getFarmNum()) : "99+");
    }

    private void loadNextPage() {
        pageIndex += 1;
        loadAdapterData();
    }

    /**
     * In edit mode a tap toggles the check and recounts all checked items in the adapter.
     * Otherwise it marks the message read, then opens it by jumpType: "url" goes through
     * AppUtils.openPath, while "content" and "contentUrl" open SystemMsgDetailActivity. Any other
     * jumpType only marks it read.
     */
    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        MsgEntity entity = adapter.getItem(position);
        if (null == entity) return;
        if (adapter.isEditMode()) {
            entity.setChecked(!entity.isChecked());
            adapter.notifyItemChanged(position);
            List<MsgEntity> msgList = adapter.getData();
            int checkedCount = 0;
            for (int i = 0; i < msgList.size(); i++) {
                if (msgList.get(i).isChecked()) {
                    checkedCount = checkedCount + 1;
                }
            }
            checkedCountEvent.setValue(checkedCount);
        } else {
            markRead(position);
            if ("url".equals(entity.getJumpType())) {
                AppUtils.openPath(entity.getMsgUrl());
            } else if ("content".equals(entity.getJumpType()) || "contentUrl".equals(entity.getJumpType())) {
                Intent intent = new Intent();
                intent.putExtra("msgId", entity.getMsgId());
                navigateToWithIntent(SystemMsgDetailActivity.class.getName(), intent);
            }
        }
    }

    /**
     * A long press enters edit mode only once and reports the pressed position. It returns false
     * either way.
     */
    private boolean onItemLongClick(BaseQuickAdapter baseAdapter, View view, int position) {
        if (adapter.isEditMode()) return false;
        adapter.setEditMode(true);
        longPressEvent.setValue(position);

        return false;
    }

    private void openSpecialtySearch() {
        emitPath("pages/specialty/specialtySearch");
    }

    private void openFarmMsg() {
        openMsgDetail("827445b532834f98a82d5dea8e7bd654");
    }

    private void requestRefresh() { refreshEvent.call(); }

    /** 未登录时提示登录，否则重新拉取未读数量与消息列表 **/
    private void reloadMessages() {
        if (StringUtils.isEmpty(SpUtils.getDefault().getString("sp_token"))) {
            emitNavigation("请先登录");
            // The spinner must be stopped here, because no load will reach loadAdapterData to stop
            // it.
            refreshing.set(false);
            return;
        }
        fetchUnreadCounts();
        fetchPage(1);
    }

    private void openServiceMsg() {
        openMsgDetail("7e4cae1ff1654a78be746efd64982060");
    }

    private void openSystemMsg() {
        openMsgDetail("76f198d5b4444b33b6faaf1d05f06258");
    }

    private void openActivityMsg() {
        openMsgDetail("7f15c7f2393f43af829984e715c94792");
    }

    /**
     * Opens the message detail screen for one group; groupId is passed as the "msgType" extra.
     */
    private void openMsgDetail(String groupId) {
        Intent intent = new Intent();
        intent.putExtra("msgType", groupId);
        navigateToWithIntent(MsgDetailActivity.class.getName(), intent);
    }

    /** 将API消息对象转换为数据库消息实体 **/
    private MsgEntity parseEntity(MsgResult result) {
        MsgEntity entity = new MsgEntity();
        try {
            JSONObject msgJson = new JSONObject(result.getMsgContent());
            entity.setMsgId(result.getId());
            entity.setMsgTitle(msgJson.optString("title"));
            entity.setMsgContent(msgJson.optString("profile"));
            entity.setMsgDetail(msgJson.optString("content"));

            entity.setMsgIcon(result.getGroupIcon());
            entity.setJumpType(msgJson.optString("jumpType"));
            entity.setMsgUrl(msgJson.optString("url"));
            entity.setPublishDate(result.getAddDate());
            entity.setMsgType(StringUtils.nullToEmpty(result.getAllGroupId()));
            entity.setReadStatus(StringUtils.isEmpty(result.getMsgStatus()) ? "0" : result.getMsgStatus());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * The local read status is set to "1" and saved only after the server call succeeds.
     */
    public void markRead(int position) {
        MsgEntity entity = adapter.getItem(position);
        addDisposable(model.getMessage(entity.getMsgId())
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<MsgResult>>() {
                    @Override
                    public void onNext(HttpResponse<MsgResult> response) {
                        entity.setReadStatus("1");
                        model.updateMsgs(entity);
                        adapter.notifyItemChanged(position);
                    }
                }));
    }

    /**
     * The server call is passed the time seven days before now. On success, every local row whose
     * readStatus is not "1" is set to "1" in one batch update. The counts and the list are then
     * refreshed.
     */
    public void markAllRead() {
        clearMessage();
        addDisposable(model.checkPhone(DateUtils.formatWithPattern(DateUtils.addDays(new Date(), -7), DateUtils.FORMAT_DATETIME))
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<Boolean>>(this) {
                    @Override
                    public void onNext(HttpResponse<Boolean> response) {
                        List<MsgEntity> unreadMsgEntities = model.getSession().getMsgEntityDao().queryBuilder()
                                .where(MsgEntityDao.Properties.ReadStatus.notEq("1"))
                                .list();
                        if (null == unreadMsgEntities) return;
                        MsgEntity[] msgEntities = new MsgEntity[unreadMsgEntities.size()];
                        for (int i = 0; i < unreadMsgEntities.size(); i++) {
                            MsgEntity entity = unreadMsgEntities.get(i);
                            entity.setReadStatus("1");
                            msgEntities[i] = entity;
                        }
                        model.updateMsgs(msgEntities);

                        fetchUnreadCounts();
                        resetAndReload();
                    }
                }));
    }

    /**
     * Ids and entities are copied before the request, since the callback uses the copies. On
     * success the rows are removed locally, edit mode ends, the checked count resets to 0 and the
     * list is reloaded from page 1.
     */
    public void deleteSelected(List<MsgEntity> entities) {
        String[] msgIds = new String[entities.size()];
        MsgEntity[] delEntities = new MsgEntity[entities.size()];
        for (int i = 0; i < entities.size(); i++) {
            msgIds[i] = entities.get(i).getMsgId();
            delEntities[i] = entities.get(i);
        }
        clearMessage();
        addDisposable(model.deleteMessages(msgIds)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<Boolean>>(this) {
                    @Override
                    public void onNext(HttpResponse<Boolean> response) {
                        emitNavigation("删除成功");

                        model.deleteMsgs(delEntities);
                        adapter.setEditMode(false);
                        checkedCountEvent.setValue(0);
                        resetAndReload();
                        deleteFinishEvent.call();
                    }
                }));
    }

    /**
     * The local row and the adapter item are removed only after the server call succeeds.
     */
    public void deleteMsg(int position) {
        MsgEntity entity = adapter.getItem(position);
        addDisposable(model.deleteMessages(new String[]{entity.getMsgId()})
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<Boolean>>(this) {
                    @Override
                    public void onNext(HttpResponse<Boolean> response) {
                        emitNavigation("删除成功");

                        model.deleteMsgs(entity);
                        adapter.removeAt(position);
                    }
                }));
    }

    /**
     * Without a token, the list and the counts are cleared and nothing is loaded. With a token,
     * paging restarts at 1 from the local database.
     */
    public void resetAndReload() {
        if (StringUtils.isEmpty(SpUtils.getDefault().getString("sp_token"))) {
            if (refreshing.get()) refreshing.set(false);
            adapter.setList(new ArrayList<>());
            boxResult.set(null);
        } else {
            pageIndex = 1;
            loadAdapterData();
        }
    }

    /** 从服务端分页拉取消息，全部拉取完成后保存并刷新列表 **/
    public void fetchPage(int pageNum) {
        if (StringUtils.isEmpty(SpUtils.getDefault().getString("sp_token"))) return;

        if (1 == pageNum) msgList.clear();
        addDisposable(model.queryMsgsByType(currentMsgType, pageNum)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<PageResponse<MsgResult>>>(this) {
                    @Override
                    public void onNext(HttpResponse<PageResponse<MsgResult>> response) {
                        for (MsgResult result : response.getResult().getRecords()) {
                            // Records without an id are skipped; they would have no key to save or
                            // mark read by.
                            if (StringUtils.isEmpty(result.getId())) continue;
                            msgList.add(parseEntity(result));
                        }

                        // Uses >= rather than == so an empty result (pages of 0) still counts as
                        // the last page. The save then runs with whatever was collected, possibly
                        // nothing.
                        if (response.getResult().getCurrent() >= response.getResult().getPages()) {
                            // 最后一页
                            SpUtils.getDefault().putString("sp_msg_last", DateUtils.formatNow(DateUtils.FORMAT_DATETIME));
                            model.saveMsgs(msgList);
                            resetAndReload();
                        } else {
                            fetchPage(pageNum + 1);
                        }
                    }
                }));
    }

    /** 设置消息类型与标题，并初始化列表适配器 **/
    public void setMsgType(String msgType) {
        currentMsgType = msgType;

        switch (msgType) {
            case "76f198d5b4444b33b6faaf1d05f06258":
                message.set("系统消息");
                break;
            case "7e4cae1ff1654a78be746efd64982060":
                message.set("服务消息");
                break;
            case "7f15c7f2393f43af829984e715c94792":
                message.set("活动消息");
                break;
            case "827445b532834f98a82d5dea8e7bd654":
                message.set("牧场消息");
                break;
        }

        adapter = new IndexMsgAdapter(R.layout.item_msg_index);
        loadMoreModule = adapter.getLoadMoreModule();
        // 加载更多时读取下一页
        loadMoreModule.setOnLoadMoreListener(this::loadNextPage);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemLongClickListener(this::onItemLongClick);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();

        // The subscription is kept so release() can remove it. Only the "sign_tokenRefreshed" flag
        // triggers a reload; other sign events are ignored.
        addDisposable(signSubscription = RxBus.getDefault().toObservable(SignEvent.class)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribeWith(new HttpObserver<SignEvent>() {
                    @Override
                    public void onNext(SignEvent event) {
                        if ("sign_tokenRefreshed".equals(event.getSignFlag())) {
                            resetAndReload();
                        }
                    }
                }));
        // 推送到达（JPushReceiver）或打开消息盒子时重新获取未读数量
        addDisposable(RxBus.getDefault().toObservable(ExtendEvent.class)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribeWith(new HttpObserver<ExtendEvent>() {
                    @Override
                    public void onNext(ExtendEvent event) {
                        if ("UnReadMsg_Reload".equals(event.getEventFlag())) fetchUnreadCounts();
                    }
                }));
    }

    @Override
    public void release() {
        super.release();
        removeDisposable(signSubscription);
    }

    /** 根据当前页码加载消息列表 **/
    public void loadAdapterData() {
        List<MsgEntity> dataList = model.getMsgsByType(pageIndex, currentMsgType);
        if (1 == pageIndex) {
            adapter.setList(dataList);
        } else {
            adapter.addData(dataList);
        }
        // 当没有更多数据时停止自动加载
        if (dataList.size() < 20) {
            loadMoreModule.loadMoreEnd(true);
        } else {
            loadMoreModule.loadMoreComplete();
        }
        refreshing.set(false);
    }

    /** 获取各类消息的未读数量 **/
    public void fetchUnreadCounts() {
        if (StringUtils.isEmpty(SpUtils.getDefault().getString("sp_token"))) return;

        // Counts are only requested while currentMsgType still holds its initial value. After
        // setMsgType changes it, this method does nothing.
        if (!"b4329a76ecd34946ad5a4f2f51531477".equals(currentMsgType)) return;
        addDisposable(model.getUnreadMsgs(0)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<List<UnReadResult>>>(this) {
                    @Override
                    public void onNext(HttpResponse<List<UnReadResult>> response) {
                        MsgBoxResult countResult = new MsgBoxResult();
                        List<UnReadResult> resultList = response.getResult();
                        for (int i = 0; i < resultList.size(); i++) {
                            UnReadResult result = resultList.get(i);
                            // Groups not listed here are ignored, and a group missing from the
                            // response keeps the MsgBoxResult default.
                            switch (result.getGroupId()) {
                                case "827445b532834f98a82d5dea8e7bd654":
                                    countResult.setFarmNum(StringUtils.toInt(result.getUnreadMessageNum()));
                                    break;
                                case "76f198d5b4444b33b6faaf1d05f06258":
                                    countResult.setSystemNum(StringUtils.toInt(result.getUnreadMessageNum()));
                                    break;
                                case "7e4cae1ff1654a78be746efd64982060":
                                    countResult.setServerNum(StringUtils.toInt(result.getUnreadMessageNum()));
                                    break;
                                case "7f15c7f2393f43af829984e715c94792":
                                    countResult.setActivityNum(StringUtils.toInt(result.getUnreadMessageNum()));
                                    break;
                            }
                        }
                        showUnreadCounts(countResult);
                    }
                }));
    }

    /**
     * This is a local soft delete: delStatus becomes "1" with no server call.
     */
    public void deleteItem(int position) {
        MsgEntity entity = adapter.getItem(position);
        entity.setDelStatus("1");
        model.updateMsgs(entity);
        adapter.removeAt(position);
    }

    /** 提交扫码结果，成功后进入扫码签到页面 **/
    public void scanQrCode(String scanCode) {
        clearMessage();
        addDisposable(model.postForm("stu/userInfo/scanQRCode", java.util.Collections.singletonMap("code", scanCode))
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<Boolean>>(this) {
                    @Override
                    public void onNext(HttpResponse<Boolean> response) {
                        if (response.getResult()) {
                            emitNavigation("扫描成功");
                            Intent intent = new Intent();
                            intent.putExtra("scanCode", scanCode);
                            navigateToWithIntent(ScanSignActivity.class.getName(), intent);
                        } else {
                            emitNavigation(response.getMsg());
                        }
                    }
                }));
    }
}
