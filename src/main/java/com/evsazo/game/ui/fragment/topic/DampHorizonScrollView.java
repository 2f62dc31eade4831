/*
 * A horizontal scroll view that lets the user drag its first child sideways against resistance at
 * either end of the scroll range, springs it back on release, and paints a light rectangle just
 * past the child's right edge. onTouchEvent passes each event to handleTouch before normal
 * scrolling. On move at an end, the child is shifted by a third of the finger's movement through
 * layout, and its resting bounds are kept in originalBounds. On up, animateBack animates that
 * shift back to zero and restores the bounds. Flings run at half their velocity.
 */
package com.evsazo.game.ui.fragment.topic;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.Nullable;

public class DampHorizonScrollView extends HorizontalScrollView {

    public View content;
    /**
     * Resting bounds of the content; empty means no pull is in progress, which is what hasOffset
     * checks.
     */
    public Rect originalBounds = new Rect();
    /**
     * Stays false until the first move of a drag, so that move, made against a stale lastTouchX,
     * shifts nothing.
     */
    public boolean isDragging = false;
    public float lastTouchX;
    /**
     * Set by checkCanPull and cleared only on up, so once a drag reaches an end it keeps pulling
     * for the rest of that drag.
     */
    public boolean isPulling = false;
    public Rect shadowRect = new Rect();

    public Paint paint = new Paint();
    public int offsetX;

    public DampHorizonScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public final void initPaint() {
        paint.setColor(Color.parseColor("#f1f1f1"));
        paint.setAntiAlias(true);
    }

    /**
     * Pulling is enabled only at an end of the horizontal scroll, where the row cannot scroll further
     * one way.
     */
    public void checkCanPull() {
        // At the left end canScrollHorizontally(-1) is false; a row too short to scroll at all is
        // pullable both ways.
        if (!canScrollHorizontally(-1) || !canScrollHorizontally(1)) {
            isPulling = true;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (content != null) {
            Log.d("harbor","onDraw right="+content.getRight());
            // The rectangle is 200 px wide, starts at the content's current right edge, and spans
            // the content's height.
            shadowRect.set(content.getRight(), content.getTop(),content.getRight()+200,content.getBottom());
            canvas.drawRect(shadowRect, paint);
        }
    }

    @Override
    public void onFinishInflate() {
        // 假设 ScrollView 中的内容 View 是 ScrollView 的第一个子 View
        if (getChildCount() > 0) {
            // Without a child, content stays null and touch handling and the rectangle are skipped.
            content = getChildAt(0);
        }
    }

    @Override
    public void fling(int velocityX) {
        // Halving the velocity shortens every fling.
        super.fling(velocityX / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content != null) {
            handleTouch(ev);
        }
        return super.onTouchEvent(ev);
    }

    public void handleTouch(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                // The delta is truncated to whole pixels on each move event.
                final int deltaX = (int) (x - lastTouchX);
                // 首次移动时不计偏移
                int dx = isDragging ? deltaX : 0;
                checkCanPull();
                if (isPulling) {
                    if (originalBounds.isEmpty()) {
                        originalBounds.set(content.getLeft(), content.getTop(),
                                content.getRight(), content.getBottom());
                    }
                    // Integer division on each event means a 7 px move shifts the content by 2 px
                    // and moves under 3 px shift nothing; left and right move together, so the
                    // width is kept.
                    content.layout(content.getLeft() + dx/3, content.getTop(),
                            content.getRight() + dx/3, content.getBottom());
                    offsetX += dx/6;

                }
                isDragging = true;
                lastTouchX = x;
                break;
            case MotionEvent.ACTION_UP:
                isPulling = false;
                // A drag that did not pull has no spring-back to reset this for the next drag.
                isDragging = false;
                // A spring-back runs only when a pull recorded resting bounds.
                if (hasOffset()) {
                    animateBack();
                }
                break;
        }
    }

    public boolean hasOffset() {
        return !originalBounds.isEmpty();
    }

    public void animateBack() {
        // A detached, throwaway view is the animation target; only the animated value is used, and
        // the listener applies it to content through layout.
        View view = new View(getContext());
        // Starts from the current shift away from rest: a content left of 60 against a resting
        // left of 0 animates from 60 to 0 over 200 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, content.getLeft() - originalBounds.left, 0);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取动画更新的 translationX 值
                float translationX = (float) animation.getAnimatedValue();
                Log.d("harbor","onAnimationUpdate="+translationX);
                int moveWidth = (int)translationX;
                content.layout(originalBounds.left + moveWidth, originalBounds.top,
                        originalBounds.right + moveWidth, originalBounds.bottom);
                Log.d("harbor","onAnimationUpdate right="+content.getRight());
            }
        });
        animator.addListener(new Animator.AnimatorListener(){

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Snaps exactly back to rest, then empties the bounds so the next pull records
                // them again.
                content.layout(originalBounds.left, originalBounds.top,
                        originalBounds.right, originalBounds.bottom);
                originalBounds.setEmpty();
                isDragging = false;
                lastTouchX = 0;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }


}
