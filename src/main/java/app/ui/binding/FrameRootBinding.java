/*
 * Wraps an inflated layout whose root is a FrameLayout and exposes that root through getRoot. The
 * inflate overloads turn the layout resource into a view, attach it to a parent if asked, and hand
 * it to bind, which rejects null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameRootBinding implements ViewBinding {

    public final FrameLayout rootView;

    public FrameRootBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FrameRootBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the view gets no parent layout params and stays
        // detached.
        return inflate(layoutInflater, null, false);
    }

    public static FrameRootBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131559207, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FrameRootBinding bind(View view) {
        if (view != null) {
            return new FrameRootBinding((FrameLayout) view);
        }
        // A non-null view of another type fails the cast above with ClassCastException instead.
        throw new NullPointerException("rootView");
    }
}
