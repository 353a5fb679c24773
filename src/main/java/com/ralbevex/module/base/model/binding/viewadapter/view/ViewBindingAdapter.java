package com.ralbevex.module.base.model.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import command.BindingCommand;

/**
 * Click binding: a click on the view executes the command. With throttleFirst, clicks within a
 * second of the last accepted one are dropped (against double taps).
 */
public class ViewBindingAdapter {
    private static final long THROTTLE_MS = 1000;

    public static void bindCommand(View view, BindingCommand clickCommand, boolean throttleFirst) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        long[] last = {0};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (throttleFirst && last[0] != 0 && now - last[0] < THROTTLE_MS) {
                return;
            }
            last[0] = now;
            clickCommand.execute();
        });
    }
}
