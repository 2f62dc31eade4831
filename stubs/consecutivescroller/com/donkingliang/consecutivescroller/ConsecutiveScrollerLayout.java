// Stand-in for ConsecutiveScroller (com.donkingliang.consecutivescroller, not served): stacks its
// children vertically at their full heights and scrolls them as one column when they are taller
// than the layout.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class ConsecutiveScrollerLayout extends LinearLayout {
    private final int touchSlop;
    private int contentHeight;
    private float lastY;
    private boolean dragging;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        contentHeight = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), resolveSize(contentHeight, heightMeasureSpec));
    }

    /** Scrolls so the given child's top is at the top of the layout, as far as the content allows. */
    public void scrollToChild(android.view.View child) {
        scrollTo(0, Math.max(0, Math.min(contentHeight - getHeight(), child.getTop())));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getY() - lastY) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int maxScroll = Math.max(0, contentHeight - getHeight());
            int target = (int) (getScrollY() + lastY - event.getY());
            scrollTo(0, Math.max(0, Math.min(maxScroll, target)));
        }
        lastY = event.getY();
        return true;
    }
}
