/*
 * Binds a layout with a ConstraintLayout root that holds two images, a scaling tab strip, a
 * checkable shaped text view, a shaped text view and a ViewPager. Both inflate overloads end in
 * bind, which searches the six children in order, stops at the first absent one and throws with
 * its resource name. Otherwise bind returns a holder whose fields never change. Nothing here
 * connects the tab strip to the pager; they are only located.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evsazo.game.busibase.view.ShapeCheckedTextView;
import com.evsazo.game.busibase.view.ShapeTextView;
import com.evsazo.game.ui.custom.SlidingScaleTabLayout;

public final class ScalingTabBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final SlidingScaleTabLayout scalingTab;
    public final ShapeCheckedTextView checkedTab;
    public final ShapeTextView textTab;
    public final ViewPager pager;

    public ScalingTabBinding(final ConstraintLayout rootLayout, final ImageView imageOne, final ImageView imageTwo, final SlidingScaleTabLayout scalingTab, final ShapeCheckedTextView checkedTab, final ShapeTextView textTab, final ViewPager pager) {
        this.rootLayout = rootLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.scalingTab = scalingTab;
        this.checkedTab = checkedTab;
        this.textTab = textTab;
        this.pager = pager;
    }

    public static ScalingTabBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachment off so the parent only contributes layout parameters, then adds the
     * root manually when attachToParent is true; a null parent is accepted only when that flag is
     * false.
     */
    public static ScalingTabBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(2131558554, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScalingTabBinding bind(final View rootView) {
        // Before each search, id is set to the ID about to be looked up; for example, if both
        // images and the tab strip exist but the checkable text does not, the exception reports
        // that text view's ID and the last two lookups are skipped.
        int id = 2131362832;
        final ImageView imageOne = ViewBindings.findChildViewById(rootView, 2131362832);
        if (imageOne != null) {
            id = 2131363415;
            final ImageView imageTwo = ViewBindings.findChildViewById(rootView, 2131363415);
            if (imageTwo != null) {
                id = 2131363804;
                final SlidingScaleTabLayout scalingTab = ViewBindings.findChildViewById(rootView, 2131363804);
                if (scalingTab != null) {
                    id = 2131364407;
                    final ShapeCheckedTextView checkedTab = ViewBindings.findChildViewById(rootView, 2131364407);
                    if (checkedTab != null) {
                        id = 2131364507;
                        final ShapeTextView textTab = ViewBindings.findChildViewById(rootView, 2131364507);
                        if (textTab != null) {
                            id = 2131364647;
                            final ViewPager pager = ViewBindings.findChildViewById(rootView, 2131364647);
                            if (pager != null) {
                                // Only reached when all six lookups returned non-null; the root
                                // must be a ConstraintLayout or this cast throws
                                // ClassCastException rather than the missing-view error.
                                return new ScalingTabBinding((ConstraintLayout) rootView, imageOne, imageTwo, scalingTab, checkedTab, textTab, pager);
                            }
                        }
                    }
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
