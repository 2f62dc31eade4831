/*
 * Binds a layout whose root is a HorizontalScrollView, exposing a header container, a banner
 * image, a shaped container, a list and a title. Only the three-argument inflate exists here, so
 * callers always supply the parent and the attach flag, with a null parent allowed only when the
 * flag is false. That method inflates without attaching, optionally adds the root, and calls bind.
 * bind checks the five children in a fixed order and throws, naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.game.busibase.view.ShapeConstraintLayout;

public final class ScrollPanelBinding implements ViewBinding {
    public final HorizontalScrollView rootScroll;
    public final RelativeLayout layoutHeader;
    public final ImageView imageBanner;
    public final ShapeConstraintLayout shapeContainer;
    public final RecyclerView recyclerList;
    public final TextView textTitle;

    public ScrollPanelBinding(final HorizontalScrollView rootScroll, final RelativeLayout layoutHeader, final ImageView imageBanner, final ShapeConstraintLayout shapeContainer, final RecyclerView recyclerList, final TextView textTitle) {
        this.rootScroll = rootScroll;
        this.layoutHeader = layoutHeader;
        this.imageBanner = imageBanner;
        this.shapeContainer = shapeContainer;
        this.recyclerList = recyclerList;
        this.textTitle = textTitle;
    }

    /**
     * Passing false to inflate lets the parent supply layout parameters without attaching; the
     * explicit addView below then attaches only on request.
     */
    public static ScrollPanelBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(2131559217, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollPanelBinding bind(final View rootView) {
        // id tracks the lookup in progress; for example, if the header and banner are found but
        // the shaped container is not, the message names the shaped container and the list and
        // title are never searched.
        int id = 2131362286;
        final RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, 2131362286);
        if (layoutHeader != null) {
            id = 2131362951;
            final ImageView imageBanner = ViewBindings.findChildViewById(rootView, 2131362951);
            if (imageBanner != null) {
                id = 2131363239;
                final ShapeConstraintLayout shapeContainer = ViewBindings.findChildViewById(rootView, 2131363239);
                if (shapeContainer != null) {
                    id = 2131363481;
                    final RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, 2131363481);
                    if (recyclerList != null) {
                        id = 2131364256;
                        final TextView textTitle = ViewBindings.findChildViewById(rootView, 2131364256);
                        if (textTitle != null) {
                            // A HorizontalScrollView accepts a single direct child, so the five
                            // views found above sit below that child; findChildViewById still
                            // reaches them because it searches each child's own subtree.
                            return new ScrollPanelBinding((HorizontalScrollView) rootView, layoutHeader, imageBanner, shapeContainer, recyclerList, textTitle);
                        }
                    }
                }
            }
        }
        // getResourceName converts the stored ID into its resource name for the exception text; it
        // throws Resources.NotFoundException itself if the ID is unknown to these resources.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public HorizontalScrollView getRoot() {
        return this.rootScroll;
    }
}
