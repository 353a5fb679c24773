/*
 * Base for the moment tests, adding helpers on top of AppJob. It reads an activity's data binding
 * and the feed's view model, and posts moments or JSON to the test server as the signed-in
 * account. It also lays out a RecyclerView row so its view exists and skips started intents to the
 * one of a given class. The token is read from the default store at each call, so server helpers
 * need a prior sign-in.
 */
package com.ralbevex.eConnect.pages.moment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ralbevex.eConnect.AppJob;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.FragmentMomentBinding;
import com.ralbevex.eConnect.pages.index.fragment.MomentFragment;
import com.ralbevex.eConnect.pages.index.vm.MomentVM;
import com.ralbevex.module.base.utils.SpUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Helpers of the moment, topic and publish job tests. */
abstract class MomentJob extends AppJob {

    /**
     * Unchecked cast: the caller picks the binding type, and a wrong choice fails with
     * ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    static <B extends ViewDataBinding> B binding(Activity a) {
        return (B) DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    static String token() {
        // Read on every call, so helpers always send whatever token is stored at that moment,
        // including after a refresh.
        return SpUtils.getDefault().getString("sp_token");
    }

    /** Publishes straight to the server as the signed-in account; extra is more form fields. */
    protected void publishOnServer(String text, String extra) {
        // The text is URL-encoded but extra is appended as-is, so it must begin with "&".
        post("moments", "momentContent=" + Uri.encode(text) + "&token=" + token() + extra);
    }

    /** A JSON POST to the server as the signed-in account; returns the answer's result. */
    protected JsonElement postJson(String path, String json) {
        try {
            // The path is appended straight to the base_url resource with no separator added.
            HttpURLConnection c = (HttpURLConnection) new URL(app.getString(R.string.base_url) + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("Authorization", "Bearer " + token());
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            // Only the answer's "result" member is returned; an error status makes getInputStream
            // throw, which ends up in the catch below.
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("result");
        } catch (Exception e) {
            // Any failure becomes an AssertionError, failing the calling test with the cause
            // attached.
            throw new AssertionError(e);
        }
    }

    static FragmentMomentBinding feed(MomentActivity a) {
        // The fragment is found by its class-name tag; if it is absent, f is null and getView
        // throws.
        MomentFragment f = (MomentFragment) a.getSupportFragmentManager().findFragmentByTag(MomentFragment.class.getName());
        return DataBindingUtil.getBinding(f.getView());
    }

    /** The laid-out row of an adapter position, scrolled into view. */
    static View row(RecyclerView rv, int position) {
        // Scrolls first, then measures and lays out at a fixed 1080x1920, so the holder at that
        // position is bound and findViewHolderForAdapterPosition does not return null.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next started activity of that class (others started before it are skipped). */
    protected Intent started(Class<?> cls) {
        // Consumes started intents until one names cls; intents for other classes are dropped, and
        // it throws once none are left.
        for (Intent i; (i = nextStarted()) != null; ) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return i;
        }
        throw new AssertionError("not started: " + cls.getSimpleName());
    }

    static MomentVM vm(MomentActivity a) {
        return feed(a).getViewModel();
    }
}
