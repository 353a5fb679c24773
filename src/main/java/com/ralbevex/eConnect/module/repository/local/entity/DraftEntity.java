/*
 * Holds a post draft: text, a date string, an optional reprinted share, and lists of picked media
 * and topics. The three nested converters turn the object-typed fields into JSON strings and back,
 * using a new Gson on each call, so those fields fit text columns. Each converter is symmetric:
 * what convertToDatabaseValue writes, convertToEntityProperty reads back into the same type.
 */
package com.ralbevex.eConnect.module.repository.local.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralbevex.eConnect.module.repository.local.bean.ShareInfo;
import com.ralbevex.eConnect.module.repository.local.bean.TopicBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 动态草稿，表 DRAFT_ENTITY；draftId 为主键，转发、图片和话题以 JSON 文本入库
 */
public class DraftEntity {
    private Long draftId;
    private String content;
    private String date;
    private ShareInfo reprint;
    private List<LocalMedia> imageList;
    private List<TopicBean> topicList;

    public Long getDraftId() {
        return draftId;
    }

    public void setDraftId(Long draftId) {
        this.draftId = draftId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ShareInfo getReprint() {
        return reprint;
    }

    public void setReprint(ShareInfo reprint) {
        this.reprint = reprint;
    }

    public List<LocalMedia> getImageList() {
        return imageList;
    }

    public void setImageList(List<LocalMedia> imageList) {
        this.imageList = imageList;
    }

    public List<TopicBean> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicBean> topicList) {
        this.topicList = topicList;
    }

    public static class ReprintConverter implements PropertyConverter<ShareInfo, String> {
        @Override
        public ShareInfo convertToEntityProperty(String databaseValue) {
            // Gson.fromJson returns null for a null string and for the text "null", so a NULL
            // column or a stored null reprint both read back as a null reprint.
            return new Gson().fromJson(databaseValue, ShareInfo.class);
        }

        @Override
        public String convertToDatabaseValue(ShareInfo entityProperty) {
            // A null reprint is written as the text "null", which the method above reads back as
            // null.
            return new Gson().toJson(entityProperty);
        }
    }

    public static class MediaListConverter implements PropertyConverter<List<LocalMedia>, String> {
        @Override
        public List<LocalMedia> convertToEntityProperty(String databaseValue) {
            // The anonymous TypeToken subclass keeps the List<LocalMedia> element type at runtime.
            // With a plain List.class, Gson would return generic maps instead of LocalMedia
            // objects.
            return new Gson().fromJson(databaseValue, new TypeToken<List<LocalMedia>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<LocalMedia> entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }

    public static class TopicListConverter implements PropertyConverter<List<TopicBean>, String> {
        @Override
        public List<TopicBean> convertToEntityProperty(String databaseValue) {
            // The same TypeToken approach yields TopicBean elements. For example, a stored "[]"
            // reads back as an empty list.
            return new Gson().fromJson(databaseValue, new TypeToken<List<TopicBean>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<TopicBean> entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }
}
