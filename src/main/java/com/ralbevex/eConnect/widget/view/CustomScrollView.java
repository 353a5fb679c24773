/*
 * ScrollView that tells a ScrollEdgeListener when scrolling reaches the top or bottom, at most
 * once per edge within 200 ms. Each edge has a flag that is set when its callback fires and
 * cleared by a delayed Handler message. Repeated scroll events at the same edge therefore call
 * back again only after the delay.
 */
package com.ralbevex.eConnect.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

@SuppressLint("HandlerLeak")
public class CustomScrollView extends ScrollView {
    private static final int topMessage = 1;
    private static final int bottomMessage = 2;
    private ScrollEdgeListener listener;
    private boolean topNotified = false;
    private boolean bottomNotified = false;
    /**
     * Clears the matching edge flag; built with the no-argument constructor, so it uses the looper
     * of the thread that creates the view.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int i = msg.what;
            if (i == topMessage) {
                topNotified = false;
            } else if (i == bottomMessage) {
                bottomNotified = false;
            }
        }
    };

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Edge checks run only while a listener is set. Bottom means the first child's measured
        // height equals the scroll offset plus the view height: a 1000 px child in a 400 px view
        // reaches it at scrollY 600. A scrollY of 0 always counts as top, never bottom.
        if (listener != null) {
            if (getScrollY() == 0) {
                if (!topNotified) {
                    topNotified = true;
                    handler.sendEmptyMessageDelayed(topMessage, 200);
                    listener.onTopReached();
                }
            } else {
                View contentView = getChildAt(0);
                if (contentView != null && contentView.getMeasuredHeight() == getScrollY() + getHeight()) {
                    if (!bottomNotified) {
                        bottomNotified = true;
                        handler.sendEmptyMessageDelayed(bottomMessage, 200);
                        listener.onBottomReached();
                    }
                }
            }
        }
    }

    /**
     * Overloads rather than overrides View.setOnScrollChangeListener, since the parameter type
     * differs; null turns the edge callbacks off.
     */
    public void setOnScrollChangeListener(ScrollEdgeListener listener) {
        this.listener = listener;
    }

    public interface ScrollEdgeListener {
        void onTopReached();

        void onBottomReached();
    }
}
