/*
 * Binds a ConstraintLayout root holding an image, a guideline and a text view. It has no inflate
 * method, so callers must inflate the layout themselves and pass its root to bind. bind returns a
 * binding only after all three children are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class GuidelineTextBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView imageView;

    public final Guideline guideline;

    public final TextView textView;

    public GuidelineTextBinding(ConstraintLayout constraintLayout, ImageView imageView, Guideline guideline, TextView textView) {
        this.rootView = constraintLayout;
        this.imageView = imageView;
        this.guideline = guideline;
        this.textView = textView;
    }

    /**
     * The children are checked in the order image, guideline, text, and the first one missing is
     * named in the thrown NullPointerException. The cast in the return needs a ConstraintLayout
     * root.
     */
    public static GuidelineTextBinding bind(View view) {
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361937);
        if (imageView != null) {
            Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362675);
            if (guideline != null) {
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131364677);
                if (textView != null) {
                    return new GuidelineTextBinding((ConstraintLayout) view, imageView, guideline, textView);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131364677)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362675)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131361937)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
