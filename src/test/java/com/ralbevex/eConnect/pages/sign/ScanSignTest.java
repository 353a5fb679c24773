/*
 * Checks the screen that confirms or cancels a web login for a scanned QR code, reading the code's
 * status straight from the server's qrcodes table. scanned creates a code, opens ScanSignActivity
 * with it, reports the scan and waits for status "1". The test first confirms, which gives status
 * "2". On a second code it declines a back press and then cancels, which gives status "3".
 */
package com.ralbevex.eConnect.pages.sign;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonParser;
import com.ralbevex.eConnect.databinding.ActivityScanSignBinding;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ScanSignTest extends SignJob {

    private String status(String code) {
        // Throws NoSuchElementException if the code id is absent from the table.
        return server.table("qrcodes").stream().filter(q -> code.equals(q.get("qrCodeId").getAsString())).findFirst().get().get("status").getAsString();
    }

    /** A web client shows a QR code and the app has scanned it (the scanning screens report it); the page opens. */
    private ScanSignActivity scanned(String[] code) {
        // The one-element array carries the new code id back to the caller, which later reads its
        // status.
        code[0] = JsonParser.parseString(post("admin/qrcode", "")).getAsJsonObject().getAsJsonObject("result").get("qrCodeId").getAsString();
        // The scan is reported through the page's bound view model, reached through the
        // data-binding root under android.R.id.content.
        ScanSignActivity page = open(ScanSignActivity.class, new Intent(app, ScanSignActivity.class).putExtra("scanCode", code[0]));
        ((ActivityScanSignBinding) DataBindingUtil.getBinding(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0))).getViewModel().reportScan();
        until(() -> "1".equals(status(code[0])));
        return page;
    }

    @Test
    public void confirmingLogsTheWebInAndCancellingByButtonOrBackAsksFirst() {
        signIn();
        String[] code = new String[1];
        ScanSignActivity page = scanned(code);
        View root = page.getWindow().getDecorView();
        find(root, Button.class, "确认登录").performClick();
        until(page::isFinishing);
        assertEquals("2", status(code[0]));
        assertEquals("登录成功", toast());

        page = scanned(code);
        // Back asks before leaving; answering 继续登录 keeps the page open.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        click(dialog().getWindow().getDecorView(), "继续登录");
        assertFalse(page.isFinishing());
        find(page.getWindow().getDecorView(), Button.class, "取消登录").performClick();
        idle();
        click(dialog().getWindow().getDecorView(), "确认取消");
        until(page::isFinishing);
        assertEquals("3", status(code[0]));
        assertEquals("已取消登录", toast());
    }
}
