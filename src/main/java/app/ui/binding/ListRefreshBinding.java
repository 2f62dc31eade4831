/*
 * Holds typed references to a CoordinatorLayout screen with a progress widget, two RecyclerViews
 * and a SmartRefreshLayout. Callers get an instance either by inflating the layout resource
 * through inflate, which then defers to bind, or by calling bind on a view they already have. bind
 * looks up the four children in a fixed order and stops at the first null, so every field of a
 * returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

public final class ListRefreshBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final RecyclerView recyclerType;

    public final RecyclerView firstRecycler;

    public final SmartRefreshLayout refreshLayout;

    public final ProgressWidget progressWidget;

    public ListRefreshBinding(CoordinatorLayout coordinatorLayout, ProgressWidget progressWidget, RecyclerView recyclerType, RecyclerView firstRecycler, SmartRefreshLayout smartRefreshLayout) {
        this.rootView = coordinatorLayout;
        this.progressWidget = progressWidget;
        this.recyclerType = recyclerType;
        this.firstRecycler = firstRecycler;
        this.refreshLayout = smartRefreshLayout;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience overload with no parent: the root is built without parent layout params and is
     * not attached.
     */
    public static ListRefreshBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ListRefreshBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if any, only supplies layout params here. Attaching is done by addView
        // below, so viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(2131558788, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ListRefreshBinding bind(View view) {
        // missingId holds the ID being looked up so a missing view can be reported
        int missingId = 2131363435;
        // findChildViewById searches below the given view and returns null on no match, which
        // skips every nested block and ends at the throw.
        ProgressWidget progressWidget = (ProgressWidget) ViewBindings.findChildViewById(view, 2131363435);
        if (progressWidget != null) {
            missingId = 2131363478;
            RecyclerView recyclerType = (RecyclerView) ViewBindings.findChildViewById(view, 2131363478);
            if (recyclerType != null) {
                missingId = 2131363480;
                RecyclerView firstRecycler = (RecyclerView) ViewBindings.findChildViewById(view, 2131363480);
                if (firstRecycler != null) {
                    missingId = 2131363486;
                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, 2131363486);
                    if (smartRefreshLayout != null) {
                        // The root is cast only after all four children are found, so a root of
                        // another type throws ClassCastException, not the missing-view error.
                        return new ListRefreshBinding((CoordinatorLayout) view, progressWidget, recyclerType, firstRecycler, smartRefreshLayout);
                    }
                }
            }
        }
        // missingId names the first child that came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
