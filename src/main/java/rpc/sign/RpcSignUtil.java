/*
 * Signs RPC content through SignEngine. sign builds a SignRequest from content prepared by g0_2.i
 * and the given key, and switches it to the ATLAS sign type only when isSignEnabled allows. It
 * reports any unsuccessful result as a SIGN_ERROR event. Errors inside sign are caught and logged,
 * so callers get SignResult.failure() instead of an exception, and errors while reporting are
 * caught and logged too.
 */
package rpc.sign;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.common.transport.config.o_2;
import com.alipay.mobile.common.transport.config.p_2;
import com.alipay.mobile.common.transport.utils.b0_2;
import com.alipay.mobile.common.transport.utils.g0_2;
import com.alipay.mobile.common.transport.utils.m1_2;
import com.alipay.mobile.common.transport.utils.z_2;

import monitor.AppLogger;

import monitor.LogEvent;

import signature.SignEngine;
import signature.SignRequest;
import signature.SignResult;

public class RpcSignUtil {
    /**
     * Nothing is reported when b0_2.Q on m1_2.a() is false, the result is null, or signing
     * succeeded; otherwise the event carries the error code and the sign type as text.
     */
    private static void reportSignException(SignRequest signRequest, SignResult signResult) {
        try {
            if (!b0_2.Q(m1_2.a())) return;
            if (signResult == null) return;
            if (signResult.isSuccess()) return;
            LogEvent logEvent = new LogEvent();
            logEvent.setBizType("RPC");
            logEvent.setEventName("SIGN_ERROR");
            logEvent.setSource("RPC");
            logEvent.setLevel("INFO");
            logEvent.setType("SIGN_ERROR");
            logEvent.getParams().put("ERR_CODE", signResult.getErrorCode());
            logEvent.getParams().put("SIGN_TYPE", String.valueOf(signRequest.signType));
            z_2.b("RpcSignUtil", logEvent.toString());
            AppLogger.report(logEvent);
        } catch (Throwable th) {
            z_2.l("RpcSignUtil", "reportSignException ex= " + th.toString());
        }
    }

    /**
     * ATLAS signing needs all four: b0_2.Q(context) true, b0_2.J(context) false, the caller's flag
     * true, and the SIGN_ATLAS_OPEN config value equal to "T"; any miss returns false.
     */
    private static boolean isSignEnabled(Context context, boolean flag) {
        boolean flag2 = true;
        boolean flag3;
        if (!b0_2.Q(context) || b0_2.J(context) || !flag) flag3 = false;
        else flag3 = true;

        if (!flag3) return false;
        if (!TextUtils.equals(p_2.V().m(o_2.SIGN_ATLAS_OPEN), "T")) flag2 = false;
        return flag2;
    }

    /**
     * s is the content and flag is passed with it to g0_2.i; s2 becomes the key; flag2 is the
     * caller's switch for ATLAS signing.
     */
    public static SignResult sign(Context context, String s, boolean flag, String s2, boolean flag2) {
        try {
            SignRequest signRequest = new SignRequest();
            signRequest.content = g0_2.i(s, flag, context);
            signRequest.key = s2;
            // Otherwise signType is left as SignRequest sets it.
            if (isSignEnabled(context, flag2)) {
                signRequest.signType = SignRequest.SIGN_TYPE_ATLAS;
            }
            SignResult signResult = SignEngine.sign(signRequest);
            reportSignException(signRequest, signResult);
            return signResult;
        } catch (Throwable th) {
            z_2.l("RpcSignUtil", "signature ex= " + th.toString());
            return SignResult.failure();
        }
    }
}
