/*
 * Binds a row whose root is a ShapeConstraintLayout holding two LinearLayouts and a TextView. The
 * single inflate method takes an optional parent and an attach flag, inflates the row layout and
 * sends the new root to bind. bind checks the three children in order and fails fast on the first
 * missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ShapeRowBinding implements androidx.viewbinding.ViewBinding {

    public final ShapeConstraintLayout rootView;

    public final LinearLayout linearLayout;

    public final TextView textView;

    public final LinearLayout secondLinearLayout;

    public ShapeRowBinding(ShapeConstraintLayout shapeConstraintLayout, LinearLayout linearLayout, TextView textView, LinearLayout secondLinearLayout) {
        this.rootView = shapeConstraintLayout;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.secondLinearLayout = secondLinearLayout;
    }

    /**
     * Each lookup returns null if no descendant has that ID, which leads to a NullPointerException
     * naming the missing resource. A root of any other type than ShapeConstraintLayout fails the
     * cast with ClassCastException.
     */
    public static ShapeRowBinding bind(View view) {
        LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363093);
        if (linearLayout != null) {
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131364197);
            if (textView != null) {
                LinearLayout secondLinearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131364256);
                if (secondLinearLayout != null) {
                    // linearLayout and secondLinearLayout are different views, so their positions
                    // here must follow the constructor.
                    return new ShapeRowBinding((ShapeConstraintLayout) view, linearLayout, textView, secondLinearLayout);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131364256)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131364197)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363093)));
    }

    @Override
    public ShapeConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * viewGroup may be null only when attachToParent is false, since addView is called on it
     * otherwise. The view is inflated detached so that bind receives it rather than the parent.
     */
    public static ShapeRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup even without attaching lets the inflater apply the root's layout
        // attributes through layout params from that parent.
        View inflate = layoutInflater.inflate(2131559471, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
