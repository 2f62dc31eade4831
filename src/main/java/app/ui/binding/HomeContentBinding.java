/*
 * Binds a home screen layout rooted in a FrameLayout, holding a header, a banner, two
 * RecyclerViews, a tab container, an image, a consecutive scroller, a refresh layout and a list
 * container. inflate creates the layout, optionally adds it to a parent, and delegates to bind,
 * which resolves each child by id in a fixed order. The first child not found stops binding and
 * raises a NullPointerException naming that view's resource, so a binding exists only when all ten
 * children were found. The resulting object is immutable and just exposes the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class HomeContentBinding implements ViewBinding {
    /**
     * The root as passed to bind, cast to FrameLayout; getRoot returns it.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShapeLinearLayout headerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Banner bannerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShapeLinearLayout tabLayout;

    @NonNull
    public final RecyclerView gridRecyclerView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConsecutiveScrollerLayout scrollerLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout listLayout;

    public HomeContentBinding(@NonNull FrameLayout rootView,
                               @NonNull ShapeLinearLayout headerLayout,
                               @NonNull TextView titleText,
                               @NonNull Banner bannerView,
                               @NonNull RecyclerView recyclerView,
                               @NonNull ShapeLinearLayout tabLayout,
                               @NonNull RecyclerView gridRecyclerView,
                               @NonNull ImageView imageView,
                               @NonNull ConsecutiveScrollerLayout scrollerLayout,
                               @NonNull SmartRefreshLayout refreshLayout,
                               @NonNull LinearLayout listLayout) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.bannerView = bannerView;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.gridRecyclerView = gridRecyclerView;
        this.imageView = imageView;
        this.scrollerLayout = scrollerLayout;
        this.refreshLayout = refreshLayout;
        this.listLayout = listLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment, leaving the caller to add the
        // view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeContentBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Passes false to the inflater so the inflated root is returned rather than the parent;
        // attaching is done by hand afterward, and only when the flag asks for it.
        View root = inflater.inflate(2131558820, parent, false);
        // With attachToParent true the parent has to be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeContentBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup jump straight past the return; because id is reassigned
        // before each lookup, the break leaves it holding the failing id. Example: if the header
        // and title are found but the banner is not, id ends as the banner's id and the message
        // names the banner's resource.
        missingId: {
            id = 2131361934;
            ShapeLinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = 2131361941;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362012;
            Banner bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = 2131362287;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362710;
            ShapeLinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = 2131362712;
            RecyclerView gridRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (gridRecyclerView == null) {
                break missingId;
            }

            id = 2131363238;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131363294;
            // findChildViewById returns the view as the declared type, so a view with this id of
            // another class fails with ClassCastException rather than taking the null branch.
            ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollerLayout == null) {
                break missingId;
            }

            id = 2131363719;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131364635;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            // All lookups succeeded; the root must be a FrameLayout or this cast throws.
            return new HomeContentBinding((FrameLayout) rootView, headerLayout, titleText,
                    bannerView, recyclerView, tabLayout, gridRecyclerView, imageView,
                    scrollerLayout, refreshLayout, listLayout);
        }
        // getResourceName throws Resources.NotFoundException if the id does not resolve in this
        // view's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
