/*
 * Binds a layout whose root is a ProgressWidget containing a sliding tab layout and a ViewPager.
 * The root is cast before any lookup and stored twice, so rootView and progressIndicator are one
 * object. inflate and inflateAttached create the layout and pass its root to bind, which requires
 * both children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.evsazo.game.ui.custom.SlidingScaleTabLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

public final class TabPagerBinding7 implements androidx.viewbinding.ViewBinding {

    /**
     * Identical to progressIndicator, since bind passes the root for both.
     */
    public final ProgressWidget rootView;

    public final ProgressWidget progressIndicator;

    public final SlidingScaleTabLayout tabLayout;

    public final ViewPager viewPager;

    public TabPagerBinding7(ProgressWidget progressWidget, ProgressWidget progressIndicator, SlidingScaleTabLayout slidingScaleTabLayout, ViewPager viewPager) {
        this.rootView = progressWidget;
        this.progressIndicator = progressIndicator;
        this.tabLayout = slidingScaleTabLayout;
        this.viewPager = viewPager;
    }

    /**
     * The cast runs first, so a root of the wrong type fails before the tab layout and pager are
     * checked. Only the first missing child is reported.
     */
    public static TabPagerBinding7 bind(View view) {
        // The root view is itself the progress widget
        ProgressWidget progressWidget = (ProgressWidget) view;
        SlidingScaleTabLayout slidingScaleTabLayout = (SlidingScaleTabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363715);
        if (slidingScaleTabLayout != null) {
            ViewPager viewPager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131364646);
            if (viewPager != null) {
                // Passing the root twice means progressIndicator needs no lookup of its own.
                return new TabPagerBinding7(progressWidget, progressWidget, slidingScaleTabLayout, viewPager);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131364646)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363715)));
    }

    @Override
    public ProgressWidget getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent the root's layout attributes are not applied.
     */
    public static TabPagerBinding7 inflate(LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    /**
     * Inflating detached and adding afterwards keeps bind working on the new view instead of the
     * parent. attachToParent true requires a non-null viewGroup.
     */
    public static TabPagerBinding7 inflateAttached(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558809, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
