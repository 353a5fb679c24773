/*
 * Item decoration that reserves height px under each row except the last and paints a filled
 * rectangle of the builder's colour into that gap. getItemOffsets and onDraw apply the same
 * position test, so the reserved space and the drawn line cover the same rows. Instances are made
 * only through builder(); an unset colour is 0 and an unset height is 0, which reserves and draws
 * nothing.
 */
package com.ralbevex.module.base.widget.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal line of the given colour and height between the rows of a vertical list (none
 * after the last row).
 */
public class Divider extends RecyclerView.ItemDecoration {
    private final int height;
    private final Paint paint = new Paint();

    private Divider(Builder builder) {
        this.height = builder.height;
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get the gap below them, while position 4 gets none. A
        // view with NO_POSITION also gets none, for example one being removed.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The line spans the list's inner width, between its left and right padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just under the child's bottom margin and is shifted by the child's
            // vertical translation, so it follows rows while they animate.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            // The rectangle covers exactly the gap reserved in getItemOffsets: from top to top +
            // height.
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    public static class Builder {
        private int color;
        private int height;

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /**
         * Height of the line in px.
         */
        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Divider build() {
            return new Divider(this);
        }
    }
}
