// Stand-in for AndRatingBar (per.wsj.library, not served): the app uses it as a plain rating bar
// (rating, indicator mode, change listener), which the platform RatingBar provides.
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

public class AndRatingBar extends AppCompatRatingBar {
    public AndRatingBar(Context context) {
        super(context);
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
