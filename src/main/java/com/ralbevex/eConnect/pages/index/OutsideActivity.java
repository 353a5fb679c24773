/*
 * Trampoline for external links and push taps. It reads a JSON message from the intent's data URI
 * or the JMessageExtra extra, turns its n_extras into a target URL, and finishes at once. If
 * MainActivity is in the stack and a URL was found, the URL is opened directly. Otherwise
 * MainActivity is started in a new task on tab 0, carrying any URL as targetUrl, which
 * MainActivity opens during setup.
 */
package com.ralbevex.eConnect.pages.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.config.application.ActivityStackManager;
import com.ralbevex.module.base.utils.StringUtils;

import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

public class OutsideActivity extends Activity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIncomingLink();
        // finish is called inside onCreate, so this activity never stays on screen.
        finish();
    }

    private void handleIncomingLink() {
        String targetUrl = "";
        String msgStr = "";
        if (getIntent().getData() != null) {
            msgStr = getIntent().getData().toString();
        }
        // The data URI is tried first; the extra is read only when there is no data string.
        if (StringUtils.isEmpty(msgStr) && getIntent().getExtras() != null) {
            msgStr = getIntent().getExtras().getString("JMessageExtra");
        }
        if (StringUtils.isEmpty(msgStr)) return;
        try {
            JSONObject jsonObject = new JSONObject(msgStr);
            JSONObject extra = jsonObject.optJSONObject("n_extras");
            // Messages without n_extras are ignored.
            if (null == extra) return;
            String jumpType = extra.optString("jumpType");
            String url = extra.optString("url");
            String id = extra.optString("id");
            boolean mainRunning = false;
            // 检查主界面是否运行
            Stack<Activity> activityStack = ActivityStackManager.getActivityStack();
            for (int i = 0; i < activityStack.size(); i++) {
                if (activityStack.get(i) instanceof MainActivity) {
                    mainRunning = true;
                    break;
                }
            }
            // 得到目标路径
            if ("url".equals(jumpType) && StringUtils.isNotEmpty(url)) {
                targetUrl = url;
            } else if (("content".equals(jumpType) || "contentUrl".equals(jumpType)) && StringUtils.isNotEmpty(id)) {
                // 消息
                targetUrl = "app://com.ralbevex.econnect/msg?msgId=" + id;
            }
            // 应用界面已经正在运行 直接在其中跳转
            if (mainRunning && StringUtils.isNotEmpty(targetUrl)) {
                AppUtils.openPath(targetUrl);
                return;
            }
            // 应用界面未启动 需先启动
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Requests tab 0, since no econnect_path is set; targetUrl is added only when one was
            // derived.
            intent.putExtra("mainIndex", 0);
            // 传递目标路径
            if (StringUtils.isNotEmpty(targetUrl)) {
                intent.putExtra("targetUrl", targetUrl);
            }
            startActivity(intent);
        } catch (JSONException e) {
            // Malformed JSON is only logged, and nothing is launched.
            e.printStackTrace();
        }
    }

}
