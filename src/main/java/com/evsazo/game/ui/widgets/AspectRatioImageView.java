/*
 * A shaped image view whose height always follows its width by aspectRatio, 16:9 by default,
 * ignoring the height spec.
 */
package com.evsazo.game.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;

public class AspectRatioImageView extends ShapeableImageView {

    public float aspectRatio = 16f/9f;


    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, 1080 wide at 16/9 gives about 607.5, truncated to 607.
        int height = (int) (width / aspectRatio);

        setMeasuredDimension(width, height);
    }

    // 提供设置宽高比例的方法
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        // Requests a new measure so the new ratio takes effect.
        requestLayout();
    }

}
