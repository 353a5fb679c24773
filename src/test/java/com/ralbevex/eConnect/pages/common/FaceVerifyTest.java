/*
 * Starts face verification with a name and an ID number, then checks that the activity finishes
 * with result code 412 and the failure toast. It also checks that the server's faces table
 * recorded the same name and ID number, so the request reached the server before the unfinished
 * verification failed.
 */
package com.ralbevex.eConnect.pages.common;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.ralbevex.eConnect.AppJob;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FaceVerifyTest extends AppJob {

    @Test
    public void theCertifyIdComesFromTheServerAndTheUnfinishedVerificationGives412() {
        signIn();
        FaceVerifyActivity verify = start(FaceVerifyActivity.class, new Intent(app, FaceVerifyActivity.class)
                .putExtra("realName", "张三").putExtra("idCard", "110101199001011234"));
        until(verify::isFinishing);
        assertEquals(412, shadowOf(verify).getResultCode());
        assertEquals("人脸核验失败", ShadowToast.getTextOfLatestToast());
        JsonObject face = server.table("faces").get(0);
        assertEquals("张三", face.get("realName").getAsString());
        assertEquals("110101199001011234", face.get("idCard").getAsString());
    }
}
