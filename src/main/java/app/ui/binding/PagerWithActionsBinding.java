/*
 * Binds a layout whose RelativeLayout root holds a BottomActionGroup and a ViewPager2. Both
 * inflate overloads inflate the layout, optionally attach it, and hand it to bind. bind checks the
 * two children in turn and throws on the first one missing. The root is stored twice, as root and
 * rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.evsazo.game.ui.widgets.BottomActionGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PagerWithActionsBinding implements ViewBinding {

    public final RelativeLayout root;
    public final BottomActionGroup bottomActionContainer;
    /**
     * Always the same object as root when built by bind, because bind passes one RelativeLayout
     * for both.
     */
    public final RelativeLayout rootLayout;
    public final ViewPager2 pager;

    public PagerWithActionsBinding(RelativeLayout relativeLayout, BottomActionGroup bottomActionGroup, RelativeLayout rootLayout, ViewPager2 viewPager2) {
        this.root = relativeLayout;
        this.bottomActionContainer = bottomActionGroup;
        this.rootLayout = rootLayout;
        this.pager = viewPager2;
}

    public static PagerWithActionsBinding bind(View view) {
        // Each child has its own throw naming its own ID, instead of a shared missingId variable.
        BottomActionGroup bottomActionGroup = (BottomActionGroup) ViewBindings.findChildViewById(view, 2131362040);
        if (bottomActionGroup != null) {
            // The root is cast only after the action group is found. A missing action group is
            // therefore reported before a wrong root type.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, 2131362593);
            if (viewPager2 != null) {
                return new PagerWithActionsBinding(relativeLayout, bottomActionGroup, relativeLayout, viewPager2);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362593)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362040)));
    }

    public static PagerWithActionsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PagerWithActionsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the inflated root comes back itself. attachToParent true needs
        // a non-null viewGroup for addView.
        View inflate = layoutInflater.inflate(2131558491, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
}
}
