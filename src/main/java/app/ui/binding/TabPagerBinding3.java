/*
 * Binds a layout with a LinearLayout root holding a frame container, a tab row, a sliding tab
 * strip, two text views and a ViewPager. inflate produces the tree, and bind resolves the six
 * children in order. bind builds the holder only when all six are present and otherwise throws
 * with the name of the first missing one. One ID is read from an imported R class in another
 * package rather than from a literal, so that lookup depends on the resources that class
 * describes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.evsazo.game.ui.custom.SlidingTabLayout;

public final class TabPagerBinding3 implements ViewBinding {
    public final LinearLayout rootLayout;
    public final FrameLayout frameContainer;
    public final LinearLayout layoutTabs;
    public final SlidingTabLayout slidingTab;
    public final TextView textFirst;
    public final TextView textSecond;
    public final ViewPager pager;

    public TabPagerBinding3(final LinearLayout rootLayout, final FrameLayout frameContainer, final LinearLayout layoutTabs, final SlidingTabLayout slidingTab, final TextView textFirst, final TextView textSecond, final ViewPager pager) {
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.layoutTabs = layoutTabs;
        this.slidingTab = slidingTab;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.pager = pager;
    }

    public static TabPagerBinding3 inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachment off and attaches manually afterwards, so the parent provides layout
     * parameters either way; a null parent combined with true fails at addView.
     */
    public static TabPagerBinding3 inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(2131558507, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabPagerBinding3 bind(final View rootView) {
        // Each lookup stores its ID in id first, so a failure anywhere in the chain leaves id at
        // the view that was missing; for example, if only the pager is absent, id ends at the
        // pager's ID.
        int id = 2131362042;
        final FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, 2131362042);
        if (frameContainer != null) {
            id = 2131362746;
            final LinearLayout layoutTabs = ViewBindings.findChildViewById(rootView, 2131362746);
            if (layoutTabs != null) {
                id = 2131363715;
                final SlidingTabLayout slidingTab = ViewBindings.findChildViewById(rootView, 2131363715);
                if (slidingTab != null) {
                    // This ID comes from the imported R class; it is assigned to id like the
                    // others, so a failure here is reported under its name too.
                    id = R.id.tv_desc;
                    final TextView textFirst = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
                    if (textFirst != null) {
                        id = 2131364398;
                        final TextView textSecond = ViewBindings.findChildViewById(rootView, 2131364398);
                        if (textSecond != null) {
                            id = 2131364659;
                            final ViewPager pager = ViewBindings.findChildViewById(rootView, 2131364659);
                            if (pager != null) {
                                // Reached only when all six children exist; the root is cast to
                                // LinearLayout, and a different root type throws
                                // ClassCastException here.
                                return new TabPagerBinding3((LinearLayout) rootView, frameContainer, layoutTabs, slidingTab, textFirst, textSecond, pager);
                            }
                        }
                    }
                }
            }
        }
        // Turns the integer ID left in id into its resource name for the exception message; an ID
        // these resources do not know makes this call throw Resources.NotFoundException instead.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
