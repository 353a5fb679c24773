/*
 * Starts payment for a product with first-buy and invite-code extras. It then checks that the
 * activity finishes with result code 312 and that the server's first order row holds the product,
 * the invite code and the unpaid status; the orderProId extra is recorded there under productId.
 */
package com.ralbevex.eConnect.pages.common;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.ralbevex.eConnect.AppJob;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PayTest extends AppJob {

    @Test
    public void theOrderIsCreatedOnTheServerAndTheUnpaidAnswerGives312() {
        signIn();
        PayActivity pay = start(PayActivity.class, new Intent(app, PayActivity.class)
                .putExtra("orderProId", "vip-year").putExtra("firstBuy", true).putExtra("inviteCode", "INV9"));
        until(pay::isFinishing);
        assertEquals(312, shadowOf(pay).getResultCode());
        JsonObject order = server.table("orders").get(0);
        assertEquals("vip-year", order.get("productId").getAsString());
        assertEquals("INV9", order.get("inviteCode").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
    }
}
