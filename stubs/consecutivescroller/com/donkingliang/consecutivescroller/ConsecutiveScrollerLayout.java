// Stand-in for ConsecutiveScroller (com.donkingliang.consecutivescroller, not served): stacks its
// children vertically and scrolls them as one column when they are taller than the layout. As in the
// library, a scrolling child (a list, a web page) is laid out within the layout's own height and
// scrolls its own rest once its top has reached the layout's top; other children keep their full
// heights.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

public class ConsecutiveScrollerLayout extends LinearLayout {
    private final int touchSlop;
    private int contentHeight;
    private int ownHeightSpec;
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

    private static boolean scrolls(View child) {
        return child instanceof ScrollingView || child instanceof WebView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ownHeightSpec = heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        contentHeight = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        if (!scrolls(child) || MeasureSpec.getMode(ownHeightSpec) == MeasureSpec.UNSPECIFIED) {
            super.measureChildWithMargins(child, widthSpec, widthUsed, heightSpec, heightUsed);
            return;
        }
        // The layout's height less its padding and the child's margins, unless the child has its own size: up to it for a child
        // that wraps its content (an empty or short list keeps its own height), the whole of it for one that fills it or for a
        // list of fixed size (its size does not follow its rows).
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int height = Math.max(0, MeasureSpec.getSize(ownHeightSpec) - getPaddingTop() - getPaddingBottom() - lp.topMargin - lp.bottomMargin);
        boolean wraps = lp.height == LayoutParams.WRAP_CONTENT && !(child instanceof RecyclerView && ((RecyclerView) child).hasFixedSize());
        child.measure(getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width),
                MeasureSpec.makeMeasureSpec(lp.height >= 0 ? lp.height : height, wraps ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY));
    }

    /** Scrolls so the given child's top is at the top of the layout, as far as the content allows. */
    public void scrollToChild(View child) {
        scrollTo(0, Math.max(0, Math.min(contentHeight - getHeight(), child.getTop())));
    }

    /**
     * Moves the column by dy: the layout until a scrolling child's top reaches its top, then that child; back the other way round.
     * With move false it only tells whether the column can move that way.
     */
    private boolean scrollColumn(int dy, boolean move) {
        int limit = Math.max(0, contentHeight - getHeight());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!scrolls(child) || child.getBottom() <= getScrollY()) continue;
            if (child.getTop() <= getScrollY() && child.canScrollVertically(dy)) {
                if (move) child.scrollBy(0, dy);
                return true;
            }
            if (dy > 0 && child.getTop() > getScrollY()) limit = Math.min(limit, child.getTop());
            break;
        }
        int y = Math.max(0, Math.min(limit, getScrollY() + dy));
        if (y == getScrollY()) return false;
        if (move) scrollTo(0, y);
        return true;
    }

    /** As the column moves: a parent (a refresh layout) lets a drag through while this or its scrolling child can still move that way. */
    @Override
    public boolean canScrollVertically(int direction) {
        return scrollColumn(direction, false);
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
            scrollColumn((int) (lastY - event.getY()), true);
        }
        lastY = event.getY();
        return true;
    }
}
