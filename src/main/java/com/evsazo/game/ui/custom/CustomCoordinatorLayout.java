/*
 * Gives a coordinator layout a pull-down stretch effect on a header view. When the zoom view's top
 * is at screen y 0 and the layout is not scrolled, downward finger movement scaled by zoomRatio
 * enlarges the zoom view and the collapsing toolbar that holds the header. Lifting the finger
 * animates the enlargement back to zero. dispatchTouchEvent tracks the gesture in isZooming and
 * touchStartY, setZoom resizes the views, and resetZoom drives setZoom through a ValueAnimator.
 * zoomView must be set through setmZoomView, and headerView and contentView must be assigned
 * directly, before touches arrive.
 */
package com.evsazo.game.ui.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 *  自定义CoordinatorLayout
 *
 */
public class CustomCoordinatorLayout extends CoordinatorLayout {

    public View zoomView;         //放大的View
    public View contentView;      //内容区域
    public View headerView;        //头布局视图
    public int contentScrollY;     //内容区域滑动的位置
    public int headerScrollY;     //头部视图滑动的位置
    public int zoomViewWidth;      //放大的View初始宽度
    public int zoomViewHeight;     //放大的View初始高度
    /**
     * Fraction of finger travel that becomes extra width: a 100 px drag adds 60 px.
     */
    public float zoomRatio = 0.6f;  //滑动放大缩放比率
    public float touchStartY;      //Touch事件初始位置
    public boolean isZooming;      //是否放大中
    /**
     * Milliseconds of bounce-back animation per pixel of extra width.
     */
    public float animDurationFactor = 0.3f;//动画的时间因子
    public boolean isPullingUp;    //是否正在向上滑动

    public CustomCoordinatorLayout(Context context) {
        super(context);
    }

    public CustomCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * @Description 重置缩放
     */
    public final void resetZoom() {
        //反弹效果
        float destDistance = (zoomView.getMeasuredWidth() - zoomViewWidth);
        // The extra width equals the current zoom amount, because setZoom sets the width to the
        // initial width plus zoom; 60 px of extra width gives an 18 ms bounce.
        long duration = (long) (destDistance * animDurationFactor);
        ValueAnimator bounceBackAnim = ValueAnimator.ofFloat(destDistance, 0f)
                .setDuration(duration);
        bounceBackAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame resizes the views to the animated amount, ending at 0, which restores
                // the initial size.
                setZoom((float) animation.getAnimatedValue());
            }
        });
        bounceBackAnim.start();
        // The scroll positions are restored at once, while the animation is still running.
        headerView.setScrollY(headerScrollY); //恢复头部滑动位置
        contentView.setScrollY(contentScrollY); //恢复内容区域滑动位置
    }

    /**
     * @Description Touch事件分发
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //获取放大View的顶部距离
        int location[] = new int[2];
        // Screen y of the zoom view's top edge; a move event can start or continue zooming only
        // when this is exactly 0.
        zoomView.getLocationOnScreen(location);
        int top = location[1];
        //初始化放大View的宽高
        if (zoomViewWidth <= 0 || zoomViewHeight <= 0) {
            // Sizes are captured from the first event after measurement gives positive values and
            // are kept afterwards; setZoom scales from them.
            zoomViewWidth = zoomView.getMeasuredWidth();
            zoomViewHeight = zoomView.getMeasuredHeight();
        }
        // getAction is compared without masking, so only the plain UP and MOVE codes take these
        // branches, and other actions go to the default dispatch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                //手指离开屏幕时重置放大View
                if (!isPullingUp) {
                    isZooming = false;
                    // Clearing the flag makes the next move take a fresh start position.
                    resetZoom();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //当放大View的顶部大于0时交由父控件滑动
                if (top != 0) {
                    return super.dispatchTouchEvent(event);
                }
                isPullingUp = false;
                //如果不是正在放大中需要将当前Touch事件Y坐标设为初始位置
                if (!isZooming) {
                    //当父控件正在滑动时交由父控件滑动
                    if (getScrollY() != 0) {
                        return super.dispatchTouchEvent(event);
                    }
                    // Until zooming begins, each move resets the start point, so distance is
                    // measured from the move on which zooming was triggered.
                    touchStartY = event.getY();
                }
                //按比例缩放后的手指滑动距离
                int distanceY = (int) ((event.getY() - touchStartY) * zoomRatio);
                //如果是向下滑动则判断为放大事件，否则为向上滑动
                if (distanceY >= 0 || isZooming) {
                    //放大过程
                    isZooming = true;
                    // Once zooming, movement above the start point clamps to 0 instead of
                    // shrinking the view below its initial size; for a start of 300, a current y
                    // of 400 and a ratio of 0.6, the zoom is 60. The event is still passed to the
                    // parent.
                    setZoom(Math.max(distanceY, 0));
                    return super.dispatchTouchEvent(event);
                }
                isPullingUp = true;
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public void setmZoomView(View mZoomView) {
        this.zoomView = mZoomView;
    }

    /**
     * @param zoom 放大的尺寸
     * @Description 设置放大View
     */
    public void setZoom(float zoom) {
        // The width becomes the initial width plus zoom, and the height grows by the same factor.
        // With 1000 x 500 and a zoom of 60 the factor is 1.06, which gives 1060 x 530 and a left
        // margin of -30 that keeps the view centered. The layout params must be
        // MarginLayoutParams. Returns early until positive initial sizes are recorded.
        if (zoomViewWidth <= 0 || zoomViewHeight <= 0) {
            return;
        }
        //获取LayoutParams
        ViewGroup.LayoutParams params = zoomView.getLayoutParams();
        //根据比例设置子元素宽度
        params.width = (int) (zoomViewWidth * ((zoomViewWidth + zoom) / zoomViewWidth));
        //根据比例设置子元素高度
        params.height = (int) (zoomViewHeight * ((zoomViewWidth + zoom) / zoomViewWidth));
        ((ViewGroup.MarginLayoutParams) params).setMargins(
                -((params.width - zoomViewWidth) / 2), 0, 0, 0);
        //设置子元素布局
        zoomView.setLayoutParams(params);
        //同步头部父布局的高度
        try {
            // Keeps the collapsing toolbar as tall as the zoomed view; if headerView's parent is
            // not a CollapsingToolbarLayout, the exception is swallowed and only the zoom view
            // resizes.
            CollapsingToolbarLayout toolBar = (CollapsingToolbarLayout) headerView.getParent();
            ViewGroup.LayoutParams barParams = toolBar.getLayoutParams();
            barParams.height = params.height;
            toolBar.setLayoutParams(barParams);
        } catch (Exception e) {
        }
    }
}
