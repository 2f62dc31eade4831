/*
 * Lets its first child, a HorizontalScrollView, take taps and horizontal drags until the child
 * cannot scroll further in the drag's direction, and then intercepts the gesture. Vertical and
 * small moves always go to the child.
 */
package com.evsazo.game.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

/**
 * 水平滚动视图的父视图
 */
public class HorizontalScrollViewParent extends FrameLayout {
    public HorizontalScrollView scrollView;
    public float downX;
    public float downY;
    public int touchSlop;

    public HorizontalScrollViewParent(Context context) {
        super(context);
    }

    public HorizontalScrollViewParent(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The one-argument constructor leaves touchSlop at 0, so any movement passes the
        // threshold.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The first child must be a HorizontalScrollView, or this cast throws.
        this.scrollView = (HorizontalScrollView) this.getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float offsetX;
        float offsetY;
        int direction;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Raw screen coordinates, so offsets stay right even if the child scrolls.
                downX = ev.getRawX();
                downY = ev.getRawY();
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                offsetX = ev.getRawX() - downX;
                offsetY = ev.getRawY() - downY;
                if (Math.abs(offsetX) <= this.touchSlop && Math.abs(offsetY) <= this.touchSlop) {
                    return false;
                } else {
                    // 水平滑动且子视图无法继续滚动时拦截事件
                    if (Math.abs(offsetX) > Math.abs(offsetY)) {
                        // A rightward drag, where offsetX > 0, asks whether the content can scroll
                        // left, and the gesture is intercepted only when it cannot.
                        direction = (int) -offsetX;
                        return !this.scrollView.canScrollHorizontally(direction);
                    } else {
                        return false;
                    }
                }
            }
            default:
                return false;
        }
    }
}
