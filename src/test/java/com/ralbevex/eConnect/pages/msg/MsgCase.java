/*
 * Shared ground for the message tests. It holds the signed-in phone and, once openMsgTab has run,
 * the main screen's message fragment, binding and view model. phone must be set from signIn before
 * send, userId or serverMsgs use it. The static helpers act as a user would: firing a pull,
 * tapping a label's clickable row, laying out a list to reach a row, or finding the newest window.
 * dbMsgs reads the local message table so tests can compare it with the server's copy.
 */
package com.ralbevex.eConnect.pages.msg;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.ralbevex.eConnect.AppJob;
import com.ralbevex.eConnect.databinding.FragmentMsgBinding;
import com.ralbevex.eConnect.module.repository.local.entity.MsgEntity;
import com.ralbevex.eConnect.pages.index.MainActivity;
import com.ralbevex.eConnect.pages.index.fragment.MsgFragment;
import com.ralbevex.eConnect.pages.index.vm.MsgVM;

import java.util.List;

import app.data.repository.DataRepository;

/** Shared steps of the message jobs: a signed-in user, messages sent to them, the message tab. */
abstract class MsgCase extends AppJob {
    /**
     * Two group ids passed as groupId when sending; a detail screen receives the chosen one as its
     * msgType extra.
     */
    static final String SYS = "76f198d5b4444b33b6faaf1d05f06258", FARM = "827445b532834f98a82d5dea8e7bd654";
    String phone;
    MainActivity main;
    MsgFragment fragment;
    FragmentMsgBinding binding;
    MsgVM vm;

    /** The operator sends n messages to the signed-in user; form adds fields (groupId, jumpType, url, content…). */
    void send(int n, String form) {
        // Each message gets a distinct title and profile by index; form is appended raw, so values
        // in it must already be URL-encoded.
        for (int i = 0; i < n; i++) post("admin/messages", "tel=" + phone + "&title=t" + i + "&profile=p" + i + "&" + form);
    }

    String userId() {
        // Finds the user by phone in the server's user table; fails if no user has that phone.
        for (JsonObject u : server.users()) if (phone.equals(u.get("tel").getAsString())) return u.get("userId").getAsString();
        throw new AssertionError("no user " + phone);
    }

    List<JsonObject> serverMsgs() { return server.messages(userId()); }

    /**
     * Every row of the local message table, whatever the user.
     */
    static List<MsgEntity> dbMsgs() { return DataRepository.getInstance().getSession().getMsgEntityDao().loadAll(); }

    static MsgEntity dbMsg(String msgId) {
        for (MsgEntity m : dbMsgs()) if (msgId.equals(m.getMsgId())) return m;
        throw new AssertionError("not stored: " + msgId);
    }

    void openMsgTab() {
        // mainIndex 0 opens the main screen on the tab whose fragment is then found by its
        // class-name tag.
        main = start(MainActivity.class, new Intent(app, MainActivity.class).putExtra("mainIndex", 0));
        fragment = (MsgFragment) main.getSupportFragmentManager().findFragmentByTag(MsgFragment.class.getName());
        binding = DataBindingUtil.getBinding(fragment.getView());
        vm = binding.getViewModel();
    }

    /** A user's pull on the list. */
    static void pull(SwipeRefreshLayout layout) {
        try {
            // The listener field is private, so it is read by reflection; calling it runs the same
            // refresh a swipe would, without a touch gesture.
            java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            // Refreshing is set first, so the screen sees a refresh in progress, as after a real
            // swipe.
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Runs the queued work so the reload has started before the caller waits.
        idle();
    }

    /** The view a user taps for that label: the label or the nearest parent that takes clicks (a list row). */
    static void tap(View root, String label) {
        View v = text(root, label);
        if (v == null) throw new AssertionError("no visible \"" + label + "\"");
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** The view with that content description. */
    static View described(View root, String description) {
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        root.findViewsWithText(out, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Takes the first match; throws IndexOutOfBoundsException when no view has that
        // description.
        return out.get(0);
    }

    /** The content of the window added last (a popup). */
    static View topWindow() {
        try {
            // Reads the platform's internal list of window root views; the last entry is the most
            // recently added window, such as a popup.
            Object g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = g.getClass().getDeclaredField("mViews");
            f.setAccessible(true);
            List<?> views = (List<?>) f.get(g);
            return (View) views.get(views.size() - 1);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static View row(RecyclerView rv, int position) {
        // Width 1080 and at most 1920 in height make the list bind its rows; without layout
        // findViewHolderForAdapterPosition returns null. Only rows that fit are bound, so position
        // must be among them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
