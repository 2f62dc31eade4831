/*
 * Binds a LinearLayout root with an icon ImageView, a ViewPager, a SlidingTabLayout and a title
 * TextView. inflate creates the layout and hands it to bind, and bind looks the four children up
 * in order and builds the binding only when all are found. The IDs come from three sources:
 * numeric literals, the app's R.id.container and the tv_title constant in cn.smssdk.gui.R.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evsazo.game.R;
import com.evsazo.game.ui.custom.SlidingTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabPagerBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ImageView iconView;

    public final ViewPager viewPager;

    public final SlidingTabLayout tabLayout;

    public final TextView titleView;

    public TabPagerBinding(LinearLayout linearLayout, ImageView imageView, ViewPager viewPager, SlidingTabLayout slidingTabLayout, TextView textView) {
        this.rootView = linearLayout;
        this.iconView = imageView;
        this.viewPager = viewPager;
        this.tabLayout = slidingTabLayout;
        this.titleView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static TabPagerBinding inflate(LayoutInflater layoutInflater) {
        // Convenience overload with no parent: the root is created detached and without parent
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    public static TabPagerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. Attachment happens through addView below,
        // which needs a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(2131558452, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static TabPagerBinding bind(View view) {
        // missingId holds the ID being looked up so a missing view can be reported
        int missingId = 2131362004;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362004);
        if (imageView != null) {
            // The ViewPager is found through R.id.container rather than a literal, so its ID
            // follows whatever that constant resolves to at build time.
            missingId = R.id.container;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.container);
            if (viewPager != null) {
                missingId = 2131363804;
                SlidingTabLayout slidingTabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(view, 2131363804);
                if (slidingTabLayout != null) {
                    // tv_title comes from cn.smssdk.gui.R. missingId takes the same constant so the
                    // error names it.
                    missingId = cn.smssdk.gui.R.id.tv_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, cn.smssdk.gui.R.id.tv_title);
                    if (textView != null) {
                        // The root is cast only here, after all four lookups, so a root that is
                        // not a LinearLayout throws ClassCastException rather than the
                        // missing-view error.
                        return new TabPagerBinding((LinearLayout) view, imageView, viewPager, slidingTabLayout, textView);
                    }
                }
            }
        }
        // Example: if the ImageView and ViewPager are found but the tab layout is not, missingId
        // is 2131363804 here and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
