/*
 * Binds a HorizontalScrollView root that wraps one LinearLayout. The single inflate overload
 * inflates the layout, adds it to the parent if asked, and passes it to bind. bind throws if the
 * LinearLayout is missing. The scroll view is stored twice, as root and scrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollableTabsBinding implements ViewBinding {

    public final HorizontalScrollView root;
    public final LinearLayout linearLayout;
    public final HorizontalScrollView scrollView;

    public ScrollableTabsBinding(HorizontalScrollView horizontalScrollView, LinearLayout linearLayout, HorizontalScrollView scrollView) {
        this.root = horizontalScrollView;
        this.linearLayout = linearLayout;
        this.scrollView = scrollView;
}

    public static ScrollableTabsBinding bind(View view) {
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363072);
        if (linearLayout != null) {
            HorizontalScrollView horizontalScrollView = (HorizontalScrollView) view;
            // The same HorizontalScrollView fills both root and scrollView. It is cast only after
            // the LinearLayout is found.
            return new ScrollableTabsBinding(horizontalScrollView, linearLayout, horizontalScrollView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363072)));
    }

    public static ScrollableTabsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Only this three-argument inflate exists. attachToParent true needs a non-null viewGroup,
        // and viewGroup otherwise only supplies layout params.
        View inflate = layoutInflater.inflate(2131559257, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public HorizontalScrollView getRoot() {
        return this.root;
}
}
