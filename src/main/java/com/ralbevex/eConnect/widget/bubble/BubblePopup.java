package com.ralbevex.eConnect.widget.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * 气泡提示：把内容放进带箭头的圆角气泡，显示在锚点视图上方，箭头指向锚点中心。点击外部关闭。
 */
public class BubblePopup {

    public enum BubblePopupPosition { TOP }

    private final Context context;
    private View contentView;
    private View anchor;
    private BubblePopupPosition position = BubblePopupPosition.TOP;

    public BubblePopup(Context context) {
        this.context = context;
    }

    public BubblePopup setContentView(View view) {
        this.contentView = view;
        return this;
    }

    public BubblePopup setPosition(BubblePopupPosition position) {
        this.position = position;
        return this;
    }

    public BubblePopup setAnchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public void show() {
        if (contentView == null || anchor == null || anchor.getWindowToken() == null) return;
        float density = context.getResources().getDisplayMetrics().density;
        int arrow = (int) (6 * density);
        BubbleLayout bubble = new BubbleLayout(context, arrow, 4 * density);
        int pad = (int) (8 * density);
        bubble.setPadding(pad, pad, pad, pad + arrow);
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        bubble.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        PopupWindow window = new PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOutsideTouchable(true);
        window.setFocusable(false);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // TOP: the bubble's bottom edge (arrow tip) sits on the anchor's top edge, centred on it.
        int x = location[0] + anchor.getWidth() / 2 - bubble.getMeasuredWidth() / 2;
        int y = location[1] - bubble.getMeasuredHeight();
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
    }

    /** 绘制气泡背景：圆角矩形加底部居中的三角箭头 **/
    private static class BubbleLayout extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int arrow;
        private final float radius;

        BubbleLayout(Context context, int arrow, float radius) {
            super(context);
            this.arrow = arrow;
            this.radius = radius;
            paint.setColor(Color.parseColor("#EEEEEE"));
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth(), h = getHeight() - arrow;
            path.reset();
            path.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
            path.moveTo(w / 2 - arrow, h);
            path.lineTo(w / 2, h + arrow);
            path.lineTo(w / 2 + arrow, h);
            path.close();
            canvas.drawPath(path, paint);
            super.onDraw(canvas);
        }
    }
}
