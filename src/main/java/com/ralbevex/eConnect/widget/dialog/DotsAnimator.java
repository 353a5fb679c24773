/*
 * Animates eight dots spaced evenly on a circle. createAnimators starts two endlessly repeating
 * ValueAnimators per dot, one scaling 1 to 0.4 and back, the other fading alpha 255 to 77 and
 * back, each over 1000ms. Each animator writes its dot's slot in scales or alphas and asks the
 * view to redraw. draw reads those arrays each frame, so the arrays are what links the animators
 * to the drawing. Dot i starts 120ms after dot i-1, giving a wave that moves around the ring.
 */
package com.ralbevex.eConnect.widget.dialog;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class DotsAnimator extends LoadingAnimator {


    /**
     * 点的状态
     */
    public static final float FULL_SCALE = 1.0f;//完全显示
    /**
     * Opaque alpha; together with FULL_SCALE it fills the arrays so every dot draws at full size
     * and opacity before the animators first update.
     */
    public static final int FULL_ALPHA = 255;//点的透明度

    public float[] scales = new float[]{
            FULL_SCALE,
            FULL_SCALE,
            FULL_SCALE,
            FULL_SCALE,
            FULL_SCALE,
            FULL_SCALE,
            FULL_SCALE,
            FULL_SCALE
    };

    /**
     * 点的透明度
     */
    public int[] alphas = new int[]{
            FULL_ALPHA,
            FULL_ALPHA,
            FULL_ALPHA,
            FULL_ALPHA,
            FULL_ALPHA,
            FULL_ALPHA,
            FULL_ALPHA,
            FULL_ALPHA
    };

    /**
     * 创建值动画
     *
     * @return
     */
    @Override
    public List<Animator> createAnimators() {
        List<Animator> animators = new ArrayList<>();
        //每个点动画的延迟时间
        int[] delays = new int[]{0, 120, 240, 360, 480, 600, 720, 840, 960};
        for (int i = 0; i < 8; i++) {
            // Copied into a final local so each listener writes its own dot's slot.
            final int index = i;
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.4f, 1);
            scaleAnim.setDuration(1000);
            // -1 is ValueAnimator.INFINITE, so these animators run until ended or cancelled
            // through setAnimationStatus.
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[index]);
            scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scales[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            scaleAnim.start();

            ValueAnimator alphaAnimation = ValueAnimator.ofInt(255, 77, 255);
            alphaAnimation.setDuration(1000);
            alphaAnimation.setRepeatCount(-1);
            alphaAnimation.setStartDelay(delays[index]);
            alphaAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    alphas[index] = (int) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            alphaAnimation.start();
            animators.add(scaleAnim);
            animators.add(alphaAnimation);
        }
        return animators;
    }

    /**
     * 在圆周上绘制八个点
     *
     * @param canvas
     * @param paint
     */
    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Integer division, after which the ring radius is half the width minus the dot radius;
        // with width 90 the dot radius is 9 and the ring radius 36, so dot 0's center sits at x 81
        // and its edge reaches the view's right edge at 90.
        final float radius = getWidth() / 10;
        for (int i = 0; i < 8; i++) {
            canvas.save();
            // Angles step by 45 degrees from the positive x axis; since canvas y grows downward,
            // dot 2 sits straight below the center and increasing i runs clockwise on screen.
            Point point = getPointOnCircle(getWidth(), getHeight(), (getWidth() / 2) - radius, Math.PI / 4 * i);

            // Translating to the dot before scaling makes each dot shrink around its own center,
            // and save and restore keep this transform from carrying over to the next dot.
            canvas.translate(point.x, point.y);
            canvas.scale(scales[i], scales[i]);
            paint.setAlpha(alphas[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    /**
     * 计算点的位置
     * 以控件中心为圆心，点与圆心的连线与x轴的夹角为angle
     *
     * @param width
     * @param height
     * @param radius
     * @param angle
     * @return
     */
    public Point getPointOnCircle(int width, int height, float radius, double angle) {
        // width / 2 is integer division, so a 91px width puts the center at 45.
        float x = (float) (width / 2 + radius * Math.cos(angle));
        float y = (float) (height / 2 + radius * Math.sin(angle));
        return new Point(x, y);
    }

    public final class Point {
        public float x;
        public float y;

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

}
