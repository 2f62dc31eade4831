package com.evsazo.game.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class NoScrollWebView extends WebView {
    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the height grow to fit all content so the view never scrolls by itself
        int expandedHeightSpec = MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST);
        // The caller's height limit is discarded. 536870911 is Integer.MAX_VALUE >> 2, the largest
        // size that fits beside the MeasureSpec mode bits.
        super.onMeasure(widthMeasureSpec, expandedHeightSpec);
    }
}
