/*
 * Stretches a header view while the list is pulled down from its very top, then springs it back on
 * release. onTouchEvent captures the header's resting size and its RelativeLayout parent's layout
 * height, then turns downward finger travel, scaled by dragRatio, into extra width for setZoom.
 * setZoom grows the header's width and height, and the parent's height, by one shared factor. On
 * up or cancel, resetZoom animates the extra width back to zero through applyZoom. Nothing zooms
 * until zoomView is assigned, and layoutManager must be assigned by then as well.
 */
package com.evsazo.game.ui.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ZoomRecyclerView extends RecyclerView {
    /**
     * Converts finger travel into extra header width: a 200 px drag at 0.3 gives 60 px.
     */
    public float dragRatio = 0.3f;   //滑动幅度
    /**
     * Used by resetZoom as milliseconds per pixel of extra width, so 60 extra px springs back in
     * 18 ms.
     */
    public float scaleRatio = 0.3f;  //恢复速率
    /**
     * Resting header size, captured on the first touch after zoomView has been measured; while
     * either value is zero, setZoom does nothing.
     */
    public int baseWidth;
    public int baseHeight;
    /**
     * Read from the parent's LayoutParams rather than its measured size, and read again on each
     * touch while it is not positive.
     */
    public int parentBaseHeight;
    public View zoomView;
    public LinearLayoutManager layoutManager;
    public float touchStartY = 0;   //touch的起始Y坐标
    public Boolean isZooming = false; //当前RecyclerView是否处于拖拽状态

    public ZoomRecyclerView(Context context) {
        super(context);
    }

    public ZoomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Static entry point used by the spring-back animator's update listener.
     */
    public static void applyZoom(ZoomRecyclerView view, float extraWidth) {
        view.setZoom(extraWidth);
    }

    private void setZoom(float value) {
        if (baseWidth>0&&baseHeight>0) {
            ViewGroup.LayoutParams params = zoomView.getLayoutParams();
            // The factor is computed in float because value is a float, and both sides share it to
            // keep the aspect ratio: base 400x300 with value 60 gives a factor of 1.15 and a size
            // of 460x345.
            params.width = (int) (baseWidth * ((baseWidth + value) / baseWidth));
            params.height = (int) (baseHeight * ((baseWidth + value) / baseWidth));
            zoomView.setLayoutParams(params);
            //同时拉伸RecyclerView的Head部分
            try {
                // If the parent is not a RelativeLayout, the cast throws, the exception is
                // swallowed, and only the header itself is resized.
                RelativeLayout layout = (RelativeLayout) zoomView.getParent();
                ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                layoutParams.height = (int) (parentBaseHeight * ((baseWidth + value) / baseWidth));
                layout.setLayoutParams(layoutParams);
            } catch (Exception e) {
                //ignore
            }
        }
    }

    //以动画把放大的宽度差值f恢复到0
    public final void resetZoom() {
        // Extra width is taken from the last measured width, so it reflects the most recent layout
        // pass.
        float f = zoomView.getMeasuredWidth() - baseWidth;
        // Duration grows with the distance to cover; zero extra width gives a 0 ms animation.
        ValueAnimator positionAnimator = ValueAnimator.ofFloat(f, 0).setDuration((long) (f * scaleRatio));
        positionAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float extraWidth = (float) animation.getAnimatedValue();
                applyZoom(ZoomRecyclerView.this, extraWidth);
            }
        });
        positionAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (null != zoomView) {
            // Sizes are captured lazily on any touch action, including down, because they are
            // unknown before layout.
            if (baseWidth<=0||baseHeight<=0) {
                baseWidth = zoomView.getMeasuredWidth();
                baseHeight = zoomView.getMeasuredHeight();
            }
            if (parentBaseHeight<=0) {
                try {
                    RelativeLayout layout = (RelativeLayout) zoomView.getParent();
                    ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                    parentBaseHeight = layoutParams.height;
                } catch (Exception e) {
                    //ignore
                }
            }
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Only the first move of a zoom gesture checks the top position and records
                    // the start Y; later moves reuse touchStartY until up or cancel clears
                    // isZooming.
                    if (!isZooming) {
                        View firstView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
                        if (firstView == null || firstView.getTop() != 0) {    //第一个可见项未贴顶时不缩放头部，直接跳过
                            return super.onTouchEvent(ev);
                        }
                        //touch的起始Y坐标
                        touchStartY = ev.getY();
                    }
                    //滑动幅度
                    int distance = (int) ((ev.getY() - touchStartY) * dragRatio);
                    // Upward travel gives a negative distance and is ignored, so the header keeps
                    // its last size while the list scrolls as usual.
                    if (distance >= 0) {
                        isZooming = true;
                        setZoom(distance);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Every release or cancel animates back. With no extra width the duration is 0.
                    isZooming = false;
                    resetZoom();
                    break;
                case MotionEvent.ACTION_DOWN:
                default:
                    break;
            }
        }
        // Every event still reaches the normal list handling, so the list scrolls alongside the
        // zoom.
        return super.onTouchEvent(ev);
    }
}
