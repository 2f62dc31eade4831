/*
 * Collects the views of a panel layout with a RelativeLayout root: three images, a content
 * container, a sliding tab strip and a pager. inflate builds the tree and calls bind, which
 * resolves the children in sequence and throws on the first absent one. The root is stored twice,
 * as rootLayout and as layoutTop, so both fields always refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.game.ui.custom.ParentViewPager;
import com.evsazo.game.ui.custom.SlidingTabLayout;

public final class MainPanelBinding implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final RelativeLayout layoutTop;
    public final ConstraintLayout layoutContent;
    public final SlidingTabLayout tabLayout;
    public final ParentViewPager viewPager;

    public MainPanelBinding(final RelativeLayout rootLayout, final ImageView imageOne, final ImageView imageTwo, final ImageView imageThree, final RelativeLayout layoutTop, final ConstraintLayout layoutContent, final SlidingTabLayout tabLayout, final ParentViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.layoutTop = layoutTop;
        this.layoutContent = layoutContent;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Inflates with no parent and no attachment; the root gets its layout parameters only when a
     * caller adds it to a container.
     */
    public static MainPanelBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainPanelBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(2131558457, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainPanelBinding bind(final View rootView) {
        // The three image lookups run before the root is cast, so a missing image is reported by
        // its ID even if the root type is also wrong.
        int id = 2131362912;
        final ImageView imageOne = ViewBindings.findChildViewById(rootView, 2131362912);
        if (imageOne != null) {
            id = 2131362953;
            final ImageView imageTwo = ViewBindings.findChildViewById(rootView, 2131362953);
            if (imageTwo != null) {
                id = 2131363415;
                final ImageView imageThree = ViewBindings.findChildViewById(rootView, 2131363415);
                if (imageThree != null) {
                    // The root view also serves as the top layout.
                    final RelativeLayout layoutTop = (RelativeLayout) rootView;
                    // layoutTop needs no null check because it is the root itself; from here on,
                    // id again tracks the next child lookup.
                    id = 2131363540;
                    final ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, 2131363540);
                    if (layoutContent != null) {
                        id = 2131363804;
                        final SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, 2131363804);
                        if (tabLayout != null) {
                            id = 2131364647;
                            final ParentViewPager viewPager = ViewBindings.findChildViewById(rootView, 2131364647);
                            if (viewPager != null) {
                                return new MainPanelBinding(layoutTop, imageOne, imageTwo, imageThree, layoutTop, layoutContent, tabLayout, viewPager);
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; id still holds the ID set just before that check, which
        // is never the root's, since the root is not looked up.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
