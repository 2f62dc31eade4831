// Stand-in for the NetEase IM UIKit common UI (com.netease.yunxin.kit.common, not served): a title
// bar with a back button at the start, a centred title and an action image at the end.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class BackTitleBar extends FrameLayout {
    private final ImageView backImageView;
    private final TextView titleTextView;
    private final ImageView rightImageView;

    public BackTitleBar(Context context) {
        this(context, null);
    }

    public BackTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backImageView = new ImageView(context);
        backImageView.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        addView(backImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        titleTextView = new TextView(context);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rightImageView = new ImageView(context);
        addView(rightImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public ImageView getBackImageView() {
        return backImageView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public void setLeftActionListener(View.OnClickListener listener) {
        backImageView.setOnClickListener(listener);
    }

    public void setActionImg(int resId) {
        rightImageView.setImageResource(resId);
        rightImageView.setVisibility(VISIBLE);
    }
}
