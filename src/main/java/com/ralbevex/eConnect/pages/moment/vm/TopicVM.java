/*
 * Loads one topic's details into topicInfo for the view to bind, and lets the user start a post on
 * that topic. loadTopic has to succeed first: submitTopic reads topicInfo and passes the topic's
 * id and content as intent extras when it opens the publish page.
 */
package com.ralbevex.eConnect.pages.moment.vm;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import command.BindingCommand;

import com.ralbevex.eConnect.module.repository.local.result.TopicInfoResult;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.pages.moment.PublishActivity;

import http.HttpObserver;

import app.data.repository.DataRepository;

import rx.RxSchedulers;

public class TopicVM extends BaseVM<DataRepository> {

    /**
     * Null until loadTopic's request returns a result.
     */
    public ObservableField<TopicInfoResult> topicInfo = new ObservableField<>();

    public BindingCommand<Void> submitCommand = new BindingCommand<>(this::submitTopic);

    public TopicVM(@NonNull Application application) {
        super(application, DataRepository.getInstance());
    }

    private void submitTopic() {
        TopicInfoResult bean = topicInfo.get();
        // Before the topic has loaded there is nothing to pass, so the submit does nothing.
        if (bean == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("topicId", bean.getTopicId());
        intent.putExtra("topicContent", bean.getTopicContent());
        // The publish page receives the topic under the extras "topicId" and "topicContent".
        navigateToWithIntent(PublishActivity.class.getName(), intent);
    }

    public void loadTopic(String topicId) {
        // Clears the message before each request, as the list view models do.
        clearMessage();
        addDisposable(model.getTopicInfo(topicId)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new HttpObserver<TopicInfoResult>(this) {
                    @Override
                    public void onNext(TopicInfoResult response) {
                        // Setting the field notifies the bound view of the loaded topic.
                        topicInfo.set(response);
                    }
                }));
    }
}
