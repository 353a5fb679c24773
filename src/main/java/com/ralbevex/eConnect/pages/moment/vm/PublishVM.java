/*
 * Backs the page for writing a moment: the view binds the text, the chosen images, an optional
 * reprint share and the topics, and the commands either fire single events or start publishing.
 * Publishing uploads the selected images one at a time through an OSS client, joins their URLs
 * with commas and then posts the moment body to the repository. The OSS client is built from
 * credentials requested in the constructor. The same state can be saved as a local draft and
 * restored later, and draftId ties the page to that draft: saving updates it and a successful
 * publish deletes it.
 */
package com.ralbevex.eConnect.pages.moment.vm;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import androidx.annotation.NonNull;

import command.BindingCommand;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ralbevex.eConnect.module.repository.local.bean.ShareInfo;
import com.ralbevex.eConnect.module.repository.local.bean.TopicBean;
import com.ralbevex.eConnect.module.repository.local.entity.DraftEntity;
import com.ralbevex.eConnect.module.repository.local.entity.MomentEntity;
import com.ralbevex.eConnect.module.repository.local.result.OssAuthResult;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.widget.view.LabelsView;
import com.ralbevex.module.base.model.bean.HttpResponse;
import com.ralbevex.module.base.model.event.SingleLiveEvent;
import com.ralbevex.module.base.utils.DateUtils;
import com.ralbevex.module.base.utils.LogUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import http.HttpObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.repository.DataRepository;

import rx.RxSchedulers;

public class PublishVM extends BaseVM<DataRepository> {

    /**
     * -1 means the page was not opened from a stored draft. loadDraft replaces it only when the
     * draft exists; saveDraft and publishMoment compare against -1 to choose update or insert and
     * to decide whether to delete the draft.
     */
    private Long draftId = -1L;
    //文本内容
    public ObservableField<String> content = new ObservableField<>();
    //待上传的图片
    public ObservableArrayList<LocalMedia> selectedImages = new ObservableArrayList<>();
    //转载信息
    public ObservableField<ShareInfo> reprintInfo = new ObservableField<>();
    //话题
    public ObservableArrayList<TopicBean> topics = new ObservableArrayList<>();
    //图片url拼接列表 拼接后的url
    private final StringBuilder imageUrls = new StringBuilder();
    //本次上传批次的时间戳，用于生成图片路径
    private String uploadBatch;
    //<editor-fold desc="event">
    public SingleLiveEvent<Void> dismissEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> reloadEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<TopicBean>> topicsEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> exitEvent = new SingleLiveEvent<>();
    /**
     * Carries the original local paths of the images restored by loadDraft, so the view can show
     * them.
     */
    public SingleLiveEvent<ArrayList<String>> imagePathsEvent = new SingleLiveEvent<>();
    /**
     * Fired by refresh when there is unsent input, instead of closing the page directly.
     */
    public SingleLiveEvent<Void> backEvent = new SingleLiveEvent<>();
    //</editor-fold>

    public LabelsView.LabelTextProvider<TopicBean> topicLabelProvider = (label, position, topicBean) -> topicLabelText(label, position, topicBean);

    //<editor-fold desc="binding command">
    public BindingCommand<Void> dismissCommand = new BindingCommand<>(this::fireDismiss);
    public BindingCommand<Void> reloadCommand = new BindingCommand<>(this::fireReload);
    public BindingCommand<Void> topicsCommand = new BindingCommand<>(this::fireTopics);
    public BindingCommand<Void> closeCommand = new BindingCommand<>(this::fireClose);
    public BindingCommand<Void> noopCommand = new BindingCommand<>(PublishVM::doNothing);
    /**
     * Runs publish, which checks the input and then either uploads the images and publishes, or
     * publishes at once.
     */
    public BindingCommand<Void> publishCommand = new BindingCommand<>(this::publish);
    public BindingCommand<Void> exitCommand = new BindingCommand<>(this::fireExit);
    //</editor-fold>

    public PublishVM(@NonNull Application context) {
        super(context, DataRepository.getInstance());
        // The credential request starts as soon as the view model exists. ossClient stays null
        // until its onNext runs, and both emitUpload and the URL signing in uploadImage depend on
        // it.
        fetchOssAuth();
    }

    /**
     * Set only in fetchOssAuth's onNext. A later credential response would replace it.
     */
    private OSS ossClient = null;

    private void fetchOssAuth() {
        // The requested prefix is the same folder that uploadImage writes under, with its min
        // subfolder.
        addDisposable(model.getOssAuth("community/moment/img/")
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new HttpObserver<OssAuthResult>(this) {
                    @Override
                    public void onNext(OssAuthResult result) {
                        OSSCredentialProvider credentialProvider;
                        // When the response carries a security token, the temporary STS credential
                        // provider is used with key id, secret and token; otherwise the plain key
                        // id and secret pair is used.
                        if (StringUtils.isNotEmpty(result.getSecurityToken())) {
                            credentialProvider = new OSSStsTokenCredentialProvider(result.getAccessKeyId(), result.getAccessKeySecret(), result.getSecurityToken());

                        } else {
                            credentialProvider = new OSSPlainTextAKSKCredentialProvider(result.getAccessKeyId(), result.getAccessKeySecret());
                        }
                        ossClient = new OSSClient(getApplication(), "https://oss-cn-beijing.aliyuncs.com", credentialProvider);

                    }
                }));
    }

    private static void doNothing() {
    }

    /**
     * Label text for the topic chips is the topic's content string; the label view and position
     * are ignored.
     */
    private static CharSequence topicLabelText(View label, int position, TopicBean topicBean) {
        return topicBean.getTopicContent();
    }

    private void fireDismiss() {
        dismissEvent.call();
    }

    private void fireReload() {
        reloadEvent.call();
    }

    private void fireTopics() {
        topicsEvent.call();
    }

    private void fireClose() {
        closeEvent.call();
    }

    private void publish() {
        // Publishing is refused only when all three are empty. For example, a reprint with no text
        // and no images still passes this check.
        if (StringUtils.isEmpty(content.get()) && reprintInfo.get() == null && selectedImages.size() == 0) {
            emitNavigation("请输入要发送的内容");
            return;
        }
        showMessage("上传中");
        // With images, publishMoment runs after the last upload; without images there is nothing
        // to upload, so the body goes out right away.
        if (selectedImages.size() > 0) {
            startUpload();
        } else {
            publishMoment();
        }
    }

    private void fireExit() {
        exitEvent.call();
    }

    /**
     * 确认上传
     */
    public void startUpload() {
        showMessage("图片上传中");
        // Clears URLs left over from an earlier failed attempt, so a retry does not send them
        // twice.
        imageUrls.setLength(0);
        // One millisecond timestamp is shared by every image in this run, so the paths differ
        // between runs but stay ordered by index within a run.
        uploadBatch = System.currentTimeMillis() + "";
        // The upload chain starts at index 0; each finished upload calls uploadImage with the next
        // index.
        uploadImage(0);
    }

    /**
     * Runs on an io thread because of subscribeOn in uploadImage. putObject blocks until the
     * upload ends, and an exception it throws reaches the observer's onError through
     * Observable.create.
     */
    private void emitUpload(PutObjectRequest request, ObservableEmitter<PutObjectResult> emitter) throws Throwable {
        PutObjectResult result = ossClient.putObject(request);
        emitter.onNext(result);
    }

    private void uploadImage(int index) {

        // Past the last index, every image has uploaded. With three images, indices 0, 1 and 2
        // upload, and the call with index 3 publishes.
        if (index >= selectedImages.size()) {
            dismissLoading();
            emitNavigation("图片上传成功");
            publishMoment();
            return;
        }

        LocalMedia localMedia = selectedImages.get(index);
        // If the batch is T and the index is 1, the object key is
        // community/moment/img/min/T_1.jpg.
        final String ossPath = "community/moment/img/min/" + uploadBatch + "_" + index + ".jpg";
        // Uploads the compressed file of the selected media, not its original path.
        PutObjectRequest put = new PutObjectRequest("media-bucket", ossPath, localMedia.getCompressPath());
        Observable.<PutObjectResult>create(emitter -> emitUpload(put, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PutObjectResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull PutObjectResult result) {
                        // A comma goes before every URL except the first. Two images give
                        // "url0,url1".
                        if (imageUrls.length() > 0) {
                            imageUrls.append(",");
                        }
                        // The recorded address is the public URL built from bucket and key, not
                        // anything taken from the upload result.
                        imageUrls.append(ossClient.presignPublicObjectURL("media-bucket", ossPath));
                        // emitUpload emits once and never completes, so the next step is triggered
                        // from here by calling this observer's own onComplete.
                        onComplete();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.logError("图片上传异常" + e.getMessage());
                        // A failed image stops the chain: nothing is published and the page stays
                        // open, so the user can publish again.
                        dismissLoading();
                        emitNavigation("图片上传失败");
                    }

                    @Override
                    public void onComplete() {
                        // The next image starts only after this one has finished, so uploads run
                        // one at a time and the URL order matches the selection order.
                        uploadImage(index + 1);
                    }
                });
    }

    private void publishMoment() {
        showMessage("上传动态中");

        Map<String, Object> body = new HashMap<>();
        // Content may be null when the moment has only images or a reprint; it is put in as is.
        body.put("momentContent", content.get());
        if (imageUrls.length() > 0) {
            // The key is left out when no images were uploaded.
            body.put("contentPicture", imageUrls.toString());
        }

        if (topics.size() > 0) {
            body.put("topicInfoList", topics);
        }
        ShareInfo shareInfo = reprintInfo.get();
        if (shareInfo != null) {
            // The whole share info is sent as a Gson JSON string, and its link is also sent on its
            // own.
            body.put("reprintData", new Gson().toJson(shareInfo));
            body.put("link", shareInfo.getLinkUrl());
            // A share whose channel is "reprint" maps to source "2"; any other channel, including
            // null, maps to "3". A moment without a share maps to "1".
            body.put("source", "reprint".equals(shareInfo.getChannel()) ? "2" : "3");
        } else {
            body.put("source", "1");
        }

        // Uses exceptionTransformer rather than handleResult, so onNext receives the whole
        // HttpResponse and checks the result itself.
        addDisposable(model.publishMoment(body)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<MomentEntity>>(this) {
                    @Override
                    public void onNext(HttpResponse<MomentEntity> response) {
                        // With no result there is no success message, no draft deletion and no
                        // setResult, so the page stays as it is.
                        if (response.getResult() == null) {
                            return;
                        }

                        emitNavigation("发布成功！");

                        // Only a page opened from a draft deletes it: the draft is looked up by id
                        // and the first match is removed.
                        if (-1L != draftId) {
                            List<DraftEntity> list = model.queryDrafts(draftId).list();
                            if (list != null) {
                                model.deleteDrafts(list.get(0));
                            }
                        }
                        // Hands result code 1001 back to the caller once the moment is published.
                        setResult(null, 1001);
                    }
                }));
    }

    /**
     * Skips a topic whose content text equals that of one already in the list. Adding "A" twice
     * leaves a single "A".
     */
    public void addTopic(TopicBean bean) {
        //查找是否重复
        boolean exist = false;
        for (int i = 0; i < topics.size(); i++) {
            TopicBean old = topics.get(i);
            if (old.getTopicContent().equals(bean.getTopicContent())) {
                exist = true;
            }
        }
        if (!exist) {
            topics.add(bean);
        }
    }

    /**
     * Unlike addTopic, this wraps raw text in a new TopicBean and adds it without a duplicate
     * check.
     */
    public void addTopicText(String topicText) {
        TopicBean bean = new TopicBean();
        bean.setTopicContent(topicText);
        topics.add(bean);
    }

    /**
     * Does nothing when no draft has this id. Otherwise it adds to whatever the lists already hold
     * rather than replacing them.
     */
    public void loadDraft(Long draftId) {
        DraftEntity draftEntity = model.queryDrafts(draftId).unique();
        if (draftEntity == null) {
            return;
        }
        // Set only after the draft is found, so an unknown id keeps -1 and a later save inserts a
        // new draft.
        this.draftId = draftId;

        if (draftEntity.getImageList() != null) {
            selectedImages.addAll(draftEntity.getImageList());
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < selectedImages.size(); i++) {
                list.add(selectedImages.get(i).getPath());
            }
            imagePathsEvent.setValue(list);
        }

        if (StringUtils.isNotEmpty(draftEntity.getContent())) {
            content.set(draftEntity.getContent());
        }

        if (draftEntity.getTopicList() != null) {
            topics.addAll(draftEntity.getTopicList());
        }
        if (draftEntity.getReprint() != null) {
            reprintInfo.set(draftEntity.getReprint());
        }
    }

    /**
     * Builds a fresh entity from the current state. When the page came from a draft, the entity
     * carries that draftId and is updated; otherwise it is inserted. The page then closes.
     */
    public void saveDraft() {
        DraftEntity entity = new DraftEntity();
        if (-1L != draftId) {
            entity.setDraftId(draftId);
        }
        // The stored content is never null; empty input is saved as an empty string.
        entity.setContent(StringUtils.nullToEmpty(content.get()));
        //保存时间
        entity.setDate(DateUtils.formatNow(DateUtils.FORMAT_DATETIME));
        if (reprintInfo.get() != null) {
            entity.setReprint(reprintInfo.get());
        }
        if (selectedImages != null && selectedImages.size() > 0) {
            entity.setImageList(selectedImages);

        }
        if (topics != null && topics.size() > 0) {
            entity.setTopicList(topics);
        }
        if (-1L != draftId) {
            model.updateDrafts(entity);
        } else {
            model.insertDrafts(entity);
        }
        emitNavigation("保存成功");
        finishActivity();
    }

    /**
     * Used as back handling: with nothing entered the page closes directly; otherwise backEvent
     * lets the view handle the unsent input.
     */
    @Override
    public void refresh() {
        if (StringUtils.isEmpty(content.get()) && reprintInfo.get() == null && selectedImages.size() == 0) {
            finishActivity();
        } else {
            backEvent.call();
        }
    }
}
