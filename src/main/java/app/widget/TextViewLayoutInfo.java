/*
 * Adapts a TextView to LayoutInfo by forwarding padding, gravity and layout direction queries to
 * it. Each call reads the view's current values, so later changes to the TextView show through.
 */
package app.widget;

import android.widget.TextView;

import layout.LayoutInfo;

public class TextViewLayoutInfo implements LayoutInfo {
    public final TextView textView;

    public TextViewLayoutInfo(TextView tv) {
        this.textView = tv;
    }

    @Override
    public int getPaddingRight() {
        return textView.getPaddingRight();
    }

    @Override
    public int getPaddingLeft() {
        return textView.getPaddingLeft();
    }

    @Override
    public int getGravity() {
        return textView.getGravity();
    }

    @Override
    public int getLayoutDirection() {
        return textView.getLayoutDirection();
    }

}
