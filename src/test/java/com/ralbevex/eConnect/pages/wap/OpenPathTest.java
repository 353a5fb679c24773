package com.ralbevex.eConnect.pages.wap;

import android.content.Intent;

import com.ralbevex.eConnect.AppJob;
import com.ralbevex.eConnect.pages.moment.TopicActivity;
import com.ralbevex.eConnect.pages.sign.LoginActivity;
import com.ralbevex.eConnect.utils.AppUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class OpenPathTest extends AppJob {
    /**
     * Base of every local web route: the bundled index page with the route after its hash; the
     * expected econnect_path values are this plus the route.
     */
    private static final String H5 = "file:///android_asset/h5/index.html#/";

    private Intent open(String path) throws InterruptedException {
        Thread.sleep(800); // openWebPage drops a second tap within 800 ms
        AppUtils.openPath(path);
        idle();
        return nextStarted();
    }

    /**
     * Checks that a path lands in WapActivity with the local route as econnect_path; e.g. the
     * appsite article link with articleId=ar1 is expected as
     * pages/specialty/articleDetail?articleId=ar1.
     */
    private void assertPage(String path, String page) throws InterruptedException {
        Intent i = open(path);
        assertEquals(WapActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(H5 + page, i.getStringExtra("econnect_path"));
    }

    @Test
    public void eachRouteLandsOnItsScreen() throws InterruptedException {
        // Signed out, a topic link is expected to send the user to LoginActivity instead of the
        // topic.
        start(WapActivity.class, new Intent(app, WapActivity.class).putExtra("econnect_path", H5 + "pages/index/home"));
        assertEquals(LoginActivity.class.getName(), open("pages/circle/topic?topicId=t1").getComponent().getClassName());
        signIn();
        start(WapActivity.class, new Intent(app, WapActivity.class).putExtra("econnect_path", H5 + "pages/index/home"));
        // After signIn() the same topic route, here with a leading slash, reaches TopicActivity.
        assertEquals(TopicActivity.class.getName(), open("/pages/circle/topic?topicId=t1").getComponent().getClassName());
        assertPage("pages/specialty/articleList", "pages/specialty/articleList");
        assertPage("https://m.appsite.example/pages/index/article?articleId=ar1", "pages/specialty/articleDetail?articleId=ar1");
        assertPage("https://m.cloudsite.example/pages/index/lesson?videoId=vd3", "pages/collage/videoDetail?videoId=vd3");
        // docType picks the route: 0 keeps the query on the specialty document list, 1 drops it
        // and opens the collage index.
        assertPage("app://com.ralbevex.econnect/docList?docType=0", "pages/specialty/docList?docType=0");
        assertPage("app://com.ralbevex.econnect/docList?docType=1", "pages/collage/index");
        // An appsite page with no mapped route is offered to other apps through a chooser wrapping
        // a view intent for the unchanged URL.
        Intent chooser = open("https://m.appsite.example/pages/other");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://m.appsite.example/pages/other", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        // msg links are expected to come back unchanged as the started intent's data.
        assertEquals("app://com.ralbevex.econnect/msg?msgId=m1", open("app://com.ralbevex.econnect/msg?msgId=m1").getDataString());
        Intent ai = open("app://dairy.example/pages/dchat/#/chat");
        assertEquals(AIActivity.class.getName(), ai.getComponent().getClassName());
        assertEquals("https://dairy.example/pages/dchat/#/chat", ai.getStringExtra("url"));
        // A link on a host with no mapping goes out as a plain ACTION_VIEW intent.
        Intent web = open("https://example.org/a");
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.org/a", web.getDataString());
    }
}
