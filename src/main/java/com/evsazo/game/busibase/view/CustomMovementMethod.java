/*
 * A text movement method that runs the ClickableSpan under a tap when the tap is released. When no
 * span is hit, it forwards the release as a click to the text view or its nearest ancestor with a
 * click listener. Touch coordinates are turned into layout coordinates to find the character
 * offset under the finger, and every event is reported as handled. getInstance returns one shared
 * instance created under a lock.
 */
package com.evsazo.game.busibase.view;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class CustomMovementMethod extends BaseMovementMethod {

    private static CustomMovementMethod customMovementMethod;


    public static CustomMovementMethod getInstance() {
        if (customMovementMethod == null) {
            synchronized (CustomMovementMethod.class) {
                if (customMovementMethod == null) customMovementMethod = new CustomMovementMethod();
            }
        }
        return customMovementMethod;
    }


    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent event) {
        int action = event.getAction();
        // Only down and up are examined; a down on a span returns true so the later up arrives,
        // and other actions fall through to the final return.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to text layout coordinates: for example, a tap at x 50
            // with 10 px total left padding and no scroll gives x 40.
            x -= textView.getTotalPaddingLeft();
            y -= textView.getTotalPaddingTop();

            x += textView.getScrollX();
            y += textView.getScrollY();

            Layout layout = textView.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Finds spans covering the touched character; when several overlap, only the first one
            // returned is clicked.
            ClickableSpan[] link = spannable.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(textView);
                }
                return true;
            } else {
                if (action == MotionEvent.ACTION_UP) {
                    // no span hit: pass the click up to the first view or ancestor that handles it
                    View view = textView;
                    // callOnClick returns true only when a click listener was attached and run, so
                    // the walk goes up to the first ancestor that has one.
                    while (!view.callOnClick()) {
                        if (view.getParent() instanceof View) {
                            view = (View) view.getParent();
                            if (view == null) {
                                return true;
                            } else if (view.callOnClick()) {
                                return true;
                            }
                        } else {
                            // A parent that is not a View ends the walk without any click.
                            return true;
                        }
                    }
                    return true;
                }
            }
        }
        // Returning true on every path marks all touch events as consumed by the text view.
        return true;

    }
}
