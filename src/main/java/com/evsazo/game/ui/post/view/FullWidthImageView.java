/*
 * A zoomable image view that, once it has a drawable, takes the full width it is offered and a
 * height matching the drawable's intrinsic aspect ratio; without a drawable it measures as usual.
 */
package com.evsazo.game.ui.post.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.chrisbanes.photoview.PhotoView;

public class FullWidthImageView extends PhotoView {

    public FullWidthImageView(Context context) {
        super(context);
    }

    public FullWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullWidthImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);

            //按图片的原始比例计算高度
            int height = Math.round((float) width / drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight());
            setMeasuredDimension(width, height);

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
