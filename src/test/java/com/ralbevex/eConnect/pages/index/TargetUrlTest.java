package com.ralbevex.eConnect.pages.index;

import android.content.Intent;
import android.net.Uri;
import android.widget.RadioButton;

import com.ralbevex.eConnect.AppJob;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.moment.TopicActivity;
import com.ralbevex.eConnect.pages.msg.SystemMsgDetailActivity;

import org.junit.Test;

import static org.junit.Assert.*;

public class TargetUrlTest extends AppJob {

    @Test
    public void pushOrDeepLinkOpensItsTarget() {
        signIn();
        start(OutsideActivity.class, new Intent(app, OutsideActivity.class)
                .putExtra("JMessageExtra", "{\"n_extras\":{\"jumpType\":\"content\",\"id\":\"m1\"}}"));
        Intent toMain = nextStarted();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity main = start(MainActivity.class, toMain);
        assertTrue(((RadioButton) main.findViewById(R.id.main_rb_msg)).isChecked());
        // The main screen itself starts the follow-up view intent carrying the message id from the
        // payload.
        Intent msg = nextStarted();
        assertEquals(Intent.ACTION_VIEW, msg.getAction());
        assertEquals("app://com.ralbevex.econnect/msg?msgId=m1", msg.getDataString());
        // Resolving through the package manager shows the msg link's intent filter maps to
        // SystemMsgDetailActivity.
        assertEquals(SystemMsgDetailActivity.class.getName(), app.getPackageManager().resolveActivity(msg, 0).activityInfo.name);

        // The same JSON shape arrives here as the intent's data instead of an extra.
        start(OutsideActivity.class, new Intent(app, OutsideActivity.class)
                .setData(Uri.parse("{\"n_extras\":{\"jumpType\":\"url\",\"url\":\"pages/circle/topic?topicId=t1\"}}")));
        Intent topic = nextStarted();
        assertEquals(TopicActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("t1", topic.getStringExtra("topicId"));
    }
}
