package com.ralbevex.eConnect.pages.moment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;

import com.ralbevex.eConnect.databinding.ActivityWapBinding;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MomentDetailTest extends MomentJob {
    /**
     * The id is appended to this prefix to form the expected loaded URL.
     */
    private static final String PAGE = "file:///android_asset/h5/index.html#/pages/circle/circleDetail?momentId=";

    @Test
    public void theCircleDetailOpensForTheMomentOfTheExtraOrTheLink() {
        MomentDetailActivity a = start(MomentDetailActivity.class,
                new Intent(app, MomentDetailActivity.class).putExtra("momentId", "m42"));
        ActivityWapBinding b = binding(a);
        assertEquals(PAGE + "m42", shadowOf(b.webView).getLastLoadedUrl());
        boolean[] confirmed = {false};
        // The JsResult records the result its receiver gets, so confirmed[0] turns true only when
        // the dialog confirms.
        shadowOf(b.webView).getWebChromeClient().onJsAlert(b.webView, PAGE, "已删除", new JsResult(r -> confirmed[0] = r.getResult()) {});
        assertNotNull(text(dialog().getWindow().getDecorView(), "已删除"));
        click(dialog().getWindow().getDecorView(), "确定");
        assertTrue(confirmed[0]);

        MomentDetailActivity byLink = start(MomentDetailActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("app://com.ralbevex.econnect/moment?momentId=m43"), app, MomentDetailActivity.class));
        assertEquals(PAGE + "m43", shadowOf(((ActivityWapBinding) binding(byLink)).webView).getLastLoadedUrl());
    }
}
