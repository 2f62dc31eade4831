// Stand-in for hjq ShapeView (com.hjq.shape, not served): the app uses this view as its plain
// Android base class, setting no shape attribute and calling no shape member.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

public class ShapeTextView extends androidx.appcompat.widget.AppCompatTextView {
    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
