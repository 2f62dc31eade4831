/*
 * A ViewPager sized to the height of the child whose index equals the current item. onMeasure
 * measures that child with an unbounded height and passes the result to the pager as an exact
 * height. updateHeight repeats the same measurement using the stored measureWidth as the width
 * spec and writes the result into the pager's own layout params. A missing child, or one that
 * measures zero, gives height 0.
 */
package com.evsazo.game.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public class ContentWrappingViewPager extends ViewPager {

    /**
     * Passed as-is as a width measure spec in updateHeight; the default 0 works as an unspecified
     * width of size 0.
     */
    public int measureWidth = 0;

    public ContentWrappingViewPager(Context context) {
        super(context);
    }

    public ContentWrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public void updateHeight() {
        try {
            int height = 0;
            // When no child exists at the current item's index, height stays 0.
            if (getChildCount() > getCurrentItem()) {
                View child = getChildAt(getCurrentItem());
                child.measure(measureWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                if (h > 0) {
                    height = h;
                }
            }
            // 重新设置 height
            int newHeight = height;
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = newHeight;
            setLayoutParams(params);
        } catch (Exception e) {
            // Any failure, such as absent layout params, is printed and the height is left
            // unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        if(getChildCount()>getCurrentItem()) {
            View child = getChildAt(getCurrentItem());
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > 0) {
                height = h;
            }
        }
        // An exact spec forces the pager to the child's height, whatever its parent offered.
        int newHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, newHeight);
    }
}
