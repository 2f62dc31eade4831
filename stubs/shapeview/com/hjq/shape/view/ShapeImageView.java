// Stand-in for hjq ShapeView (com.hjq.shape, not served): the app uses this view as its plain
// Android base class, setting no shape attribute and calling no shape member.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

public class ShapeImageView extends androidx.appcompat.widget.AppCompatImageView {
    public ShapeImageView(Context context) {
        super(context);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
