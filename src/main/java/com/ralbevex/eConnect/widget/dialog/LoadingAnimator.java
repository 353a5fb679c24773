/*
 * Binds a view to the animators a subclass builds in createAnimators and uses in draw. setView
 * must come before getWidth, getHeight or postInvalidate, which dereference the view.
 * initAnimators stores the list, and setAnimationStatus then starts, ends or cancels its members.
 * Before initAnimators the list is null and status changes are ignored.
 */
package com.ralbevex.eConnect.widget.dialog;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/**
 * 动画类
 */
public abstract class LoadingAnimator {

    private List<Animator> animators;


    private View view;

    //播放动画，停止动画，取消动画枚举
    public enum AnimationAction {
        START,
        END,
        CANCEL;
    }

    //返回view的高度
    public int getHeight() {
        return view.getHeight();
    }

    //返回view对象
    public View getView() {
        return view;
    }

    //返回view宽度
    public int getWidth() {
        return view.getWidth();
    }


    //创建动画列表
    public void initAnimators() {
        // Replaces any earlier list; only animators in the current list are reached by
        // setAnimationStatus.
        this.animators = createAnimators();
    }

    //实现类实现绘制方法
    public abstract void draw(Canvas canvas, Paint paint);

    //实现类实现创建动画方法
    public abstract List<Animator> createAnimators();

    public void setAnimationStatus(AnimationAction action) {
        //动画为null就直接返回
        if (animators == null) return;
        //获得动画个数
        int count = animators.size();
        //遍历动画列表
        for (int i = 0; i < count; i++) {
            //获取每一个动画对象
            Animator animator = animators.get(i);
            //判断动画是否正在运行
            boolean isStarted = animator.isRunning();
            //枚举
            switch (action) {
                // isRunning is false while an animator waits out its start delay, so START calls
                // start again on such an animator, and END or CANCEL skip it.
                case START:
                    //若没有播放动画，则开始动画
                    if (!isStarted) {
                        animator.start();
                    }
                    break;
                case END:
                    //若动画已经播放，则结束动画
                    if (isStarted) {
                        // end jumps a ValueAnimator to its final value, which leaves a dot at full
                        // size and alpha, whereas cancel stops it at its current value.
                        animator.end();
                    }
                    break;
                case CANCEL:
                    //若动画已播放，则取消动画
                    if (isStarted) {
                        animator.cancel();
                    }
                    break;
            }
        }
    }

    /**
     * 重画view
     */
    public void postInvalidate() {
        view.postInvalidate();
    }

    public void setView(View view) {
        this.view = view;
    }
}
