/*
 * Read-only survey configuration: id, type, question count and the question list.
 */
package com.ralbevex.eConnect.module.repository.local.result;

import java.util.ArrayList;
import java.util.List;

/**
 * 问卷配置：surveyType "1" 评分条，"2" 1-10 分列表；surveyConfigId 为空时不弹问卷
 */
public class SurveyResult {
    private String surveyConfigId;
    private String surveyType;
    private int questionCount;
    /**
     * Starts as an empty list, so the getter returns a usable list rather than null when the field
     * is never assigned.
     */
    private List<SurveyQuesBean> surveyQuestionVOList = new ArrayList<>();

    public String getSurveyConfigId() {
        return surveyConfigId;
    }

    public String getSurveyType() {
        return surveyType;
    }

    /**
     * A primitive int, so it is 0 when never assigned.
     */
    public int getQuestionCount() {
        return questionCount;
    }

    public List<SurveyQuesBean> getSurveyQuestionVOList() {
        return surveyQuestionVOList;
    }
}
