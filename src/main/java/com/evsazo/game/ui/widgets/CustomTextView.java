/*
 * A text view that draws an icon at its left, centered on the first line's text, and shifts its
 * text right by the icon's width plus a gap. The constructor reads the icon resource and gap from
 * XML attributes, falling back to a default drawable and 10 px, then init loads the drawable with
 * bounds at its intrinsic size. onDraw paints the icon first, then the text on a translated
 * canvas.
 */
package com.evsazo.game.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.evsazo.game.R;

public class CustomTextView extends AppCompatTextView {
    public int iconResId;
    public Drawable icon;
    public int iconTextGap = 10;

    public CustomTextView(@NonNull Context context) {
        this(context, null);
    }

    public CustomTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        iconResId = typedArray.getResourceId(R.styleable.CustomTextView_ctv_icon, R.drawable.ic_entry_feedback);
        iconTextGap = typedArray.getDimensionPixelSize(R.styleable.CustomTextView_ctv_iconTextGap, 10);
        typedArray.recycle();
        // init must come after the attributes are read, since it loads the drawable by iconResId.
        init();
    }

    public final void drawIcon(Canvas canvas) {
        Layout layout = getLayout();
        // No layout exists before the text is first laid out, so nothing is drawn then.
        if (layout == null) return;

        int baseline = layout.getLineBaseline(0);
        int textHeight = (int) getPaint().getTextSize();
        // The top of the text box is taken as the baseline minus the text size, and the icon is
        // centered in it: baseline 50, size 40 and icon height 24 give 50 - 40 + 8 = 18.
        int iconTop = baseline - textHeight + (textHeight - icon.getIntrinsicHeight()) / 2;

        canvas.save();
        // The icon's bounds start at (0,0), so the translation alone places it at the left
        // padding.
        canvas.translate(getPaddingLeft(), iconTop);
        icon.draw(canvas);
        canvas.restore();
    }

    public final void init() {
        icon = getResources().getDrawable(iconResId);
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawIcon(canvas);
        canvas.save();
        // All text drawing, padding included, is shifted right by the icon width plus the gap; the
        // restore below undoes that for later drawing.
        canvas.translate(icon.getIntrinsicWidth() + iconTextGap, 0);
        super.onDraw(canvas);
        canvas.restore();
    }

    public void setIconTextGap(int iconTextGap) {
        this.iconTextGap = iconTextGap;
        // Only a redraw is requested, since the gap affects drawing and not measurement.
        invalidate();
    }
}
