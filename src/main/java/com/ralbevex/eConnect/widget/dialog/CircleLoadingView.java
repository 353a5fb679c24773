/*
 * Draws a looping ring of dots by handing its canvas and fill paint to a DotsAnimator bound to
 * this view. Construction reads the color attribute into the paint and creates the animator. The
 * first layout creates the animators, which start themselves, and attach, detach and visibility
 * changes then start, cancel or end them. onAttachedToWindow runs before the first layout, so its
 * first START finds no animator list yet and does nothing. Measurement falls back to 30dp per side
 * unless the parent's spec is exact or smaller.
 */
package com.ralbevex.eConnect.widget.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ralbevex.eConnect.R;

public class CircleLoadingView extends View {

    /**
     * Side length in dp that onMeasure uses unless the parent imposes an exact or smaller size.
     */
    public static final int DEFAULT_SIZE_DP = 30;

    /**
     * Set on the first layout so the animators are created once; each extra createAnimators call
     * would start another set of endlessly repeating animators.
     */
    private boolean mAnimationStarted;

    public int progressColor;

    /**
     * Fill paint shared with the animator, which changes its alpha for every dot it draws.
     */
    public Paint paint;

    public LoadingAnimator mAnimator;

    public CircleLoadingView(Context context) {
        super(context);
        init(null, 0);
    }


    /**
     * 初始化动画
     */
    private void initAnimators() {
        mAnimator.initAnimators();
    }

    /**
     * 创建动画类
     */
    private void createAnimator() {
        // Must run in every constructor path, because the lifecycle and visibility methods
        // dereference mAnimator without a null check.
        mAnimator = new DotsAnimator();
        //view对象
        mAnimator.setView(this);
    }

    /**
     * 适配手机像素，dp转成Px
     */
    private int dpToPx(int dps) {
        // Truncates toward zero: 30dp at density 2.75 gives 82.5 and returns 82.
        return (int) (dps * getContext().getResources().getDisplayMetrics().density);
    }

    public CircleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    /**
     * 绘制动画
     *
     * @param canvas -canvas
     */
    private void drawProgress(Canvas canvas) {
        mAnimator.draw(canvas, paint);
    }

    private void init(AttributeSet attrs, int defStyle) {
        //获取CircleLoadingView自定义属性
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.CircleLoadingView);
        //获得自定义属性
        progressColor = a.getColor(0, Color.BLUE);
        //回收TypeArray
        a.recycle();
        //创建画笔
        paint = new Paint();
        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        //创建动画
        createAnimator();
    }

    public CircleLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * 确定view的长宽
     *
     * @param size     - default view size in px
     * @param measSpec - measure spec from widthMeasureSpec/heightMeasureSpec
     * @return
     */
    private int measureSize(final int size, final int measSpec) {
        // With a 90px default: EXACTLY 200 gives 200, AT_MOST 60 gives 60, AT_MOST 120 gives 90,
        // and UNSPECIFIED gives 90.
        int result = size;
        final int specMode = MeasureSpec.getMode(measSpec);
        final int specSize = MeasureSpec.getSize(measSpec);

        if (specMode == MeasureSpec.EXACTLY) { //must be this size
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(size, specSize);
        } else {
            result = size;
        }
        return result;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        //开始动画
        mAnimator.setAnimationStatus(LoadingAnimator.AnimationAction.START);
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancel stops the dots where they are; reattaching sends START, which restarts every
        // animator that is not running.
        super.onDetachedFromWindow();
        //取消动画
        mAnimator.setAnimationStatus(LoadingAnimator.AnimationAction.CANCEL);
    }

    /**
     * @param canvas - current canvas being drawn
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 初始化动画
        if (!mAnimationStarted) {
            mAnimationStarted = true;
            initAnimators();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The value named height comes from the width spec and is passed first to
        // setMeasuredDimension, so each side follows its own spec.
        final int height = measureSize(dpToPx(DEFAULT_SIZE_DP), widthMeasureSpec);
        final int width = measureSize(dpToPx(DEFAULT_SIZE_DP), heightMeasureSpec);
        setMeasuredDimension(height, width);
    }

    /**
     * 设置动画颜色
     *
     * @param progressbarColor 待设置的颜色值
     */
    public void setProgressbarColor(int progressbarColor) {
        progressColor = progressbarColor;
        paint.setColor(progressbarColor);
        // Redraws with the new color; the animator's next draw sets each dot's alpha again on the
        // shared paint.
        invalidate();
    }


    @Override
    public void setVisibility(int visibility) {
        // Acts only on a real change, so repeated calls with the same value neither restart nor
        // end the animation; hiding uses END, which jumps each animator to its final value.
        if (getVisibility() != visibility) {
            super.setVisibility(visibility);
            if (visibility == GONE || visibility == INVISIBLE) {
                //隐藏动画
                mAnimator.setAnimationStatus(LoadingAnimator.AnimationAction.END);
            } else {
                //播放动画
                mAnimator.setAnimationStatus(LoadingAnimator.AnimationAction.START);
            }
        }
    }

}
