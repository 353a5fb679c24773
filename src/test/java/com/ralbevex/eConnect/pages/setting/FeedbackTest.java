/*
 * Clicks the three feedback rows and checks each started intent in order: the service link, the
 * survey link, then a dial intent for the service number.
 */
package com.ralbevex.eConnect.pages.setting;

import android.content.Intent;

import com.ralbevex.eConnect.R;

import org.junit.Test;

import static org.junit.Assert.*;

public class FeedbackTest extends SettingJob {

    @Test
    public void serviceSurveyAndPhoneOpenTheirTargets() {
        signIn();
        SugActivity s = start(SugActivity.class);
        s.findViewById(R.id.sug_que).performClick();
        idle();
        Intent service = nextStarted();
        assertEquals("https://work.weixin.qq.com/kfid/KF_ID", service.getDataString());
        s.findViewById(R.id.sug_comment).performClick();
        idle();
        assertEquals("https://wenjuan.feishu.cn/m?t=SURVEY_ID", nextStarted().getDataString());
        // The dial intent is read without an idle call, unlike the two links.
        s.findViewById(R.id.sug_tel).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }
}
