/*
 * Binds a FrameLayout root holding a RecyclerView, a ProgressWidget and a SmartRefreshLayout.
 * inflate builds the layout, attaches it if asked, and delegates to bind, and bind can also be
 * called on a view the caller already has. bind finds the three children in order and throws when
 * any lookup returns null, naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerRefreshBinding implements ViewBinding {
    public final FrameLayout rootView;

    /**
     * Filled by bind with the root FrameLayout itself, not with a separate child view.
     */
    public final FrameLayout contentFrame;

    public final RecyclerView recyclerView;

    public final ProgressWidget progressWidget;

    public final SmartRefreshLayout refreshLayout;

    public RecyclerRefreshBinding(FrameLayout frameLayout, FrameLayout contentFrame, RecyclerView recyclerView, ProgressWidget progressWidget, SmartRefreshLayout smartRefreshLayout) {
        this.rootView = frameLayout;
        this.contentFrame = contentFrame;
        this.recyclerView = recyclerView;
        this.progressWidget = progressWidget;
        this.refreshLayout = smartRefreshLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static RecyclerRefreshBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the returned root is detached and has no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    public static RecyclerRefreshBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false. The parent only shapes layout params, and the addView below
        // does the attaching, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131559282, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static RecyclerRefreshBinding bind(View rootView) {
        // This cast runs before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException before any child is checked.
        FrameLayout contentFrame = (FrameLayout) rootView;
        // id holds the ID being looked up so a missing view can be reported
        int id = 2131363071;
        // A null result here leaves id at the RecyclerView's ID for the error message.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363071);
        if (recyclerView != null) {
            id = 2131363435;
            ProgressWidget progressWidget = (ProgressWidget) ViewBindings.findChildViewById(rootView, 2131363435);
            if (progressWidget != null) {
                // id is set before each lookup, so the throw below always names the lookup that
                // just failed.
                id = 2131363486;
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, 2131363486);
                if (refreshLayout != null) {
                    // rootView is cast again here, so contentFrame and rootView end up as the same
                    // instance.
                    return new RecyclerRefreshBinding((FrameLayout) rootView, contentFrame, recyclerView, progressWidget, refreshLayout);
                }
            }
        }
        // getResourceName turns id into the package:type/entry form, so the message shows the
        // resource name rather than the raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
