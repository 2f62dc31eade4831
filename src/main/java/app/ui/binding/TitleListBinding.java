/*
 * Binds a ConstraintLayout root holding a text view, a LinearLayout and a title text view. inflate
 * and inflateAttached inflate the layout resource and send the new root to bind. bind confirms all
 * three children exist, throwing on the first one that does not, so a returned binding never holds
 * null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.smssdk.R;

public final class TitleListBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView textView;

    public final LinearLayout linearLayout;

    public final TextView titleView;

    public TitleListBinding(ConstraintLayout constraintLayout, TextView textView, LinearLayout linearLayout, TextView titleView) {
        this.rootView = constraintLayout;
        this.textView = textView;
        this.linearLayout = linearLayout;
        this.titleView = titleView;
    }

    /**
     * The title lookup uses the imported R class constant, while the other two use numeric IDs. If
     * several views are absent, the exception names only the first in this order. A
     * non-ConstraintLayout root fails the cast at the return.
     */
    public static TitleListBinding bind(View view) {
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363490);
        if (textView != null) {
            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363491);
            if (linearLayout != null) {
                TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title);
                if (titleView != null) {
                    // The root's cast happens only after all three children are found.
                    return new TitleListBinding((ConstraintLayout) view, textView, linearLayout, titleView);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363491)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363490)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The null parent leaves the root's layout attributes unapplied, because no layout params can
     * be made without a parent.
     */
    public static TitleListBinding inflate(LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    /**
     * inflate returns the new view only when the inflater does not attach it, so attaching is done
     * here instead. attachToParent true needs a non-null viewGroup.
     */
    public static TitleListBinding inflateAttached(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Giving the inflater a non-null viewGroup lets it create layout params for the root even
        // though attaching is done separately.
        View inflate = layoutInflater.inflate(2131559048, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
