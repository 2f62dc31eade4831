/*
 * Binds a tree whose root is a SmartRefreshLayout to references to that root, kept in both root
 * and refreshLayout, plus a ProgressWidget and a RecyclerView found by id. Either inflate overload
 * builds the tree and calls bind. bind checks the ProgressWidget first, then the RecyclerView, and
 * throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

public final class RefreshListBinding5 implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout root;

    @NonNull
    public final ProgressWidget progressWidget;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public RefreshListBinding5(
            @NonNull final SmartRefreshLayout rootView,
            @NonNull final ProgressWidget progressWidget,
            @NonNull final RecyclerView recyclerView,
            @NonNull final SmartRefreshLayout refreshLayout) {
        this.root = rootView;
        this.progressWidget = progressWidget;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static RefreshListBinding5 inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: nothing is attached and the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding5 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done after inflation, only when asked, and then needs a non-null parent.
        View root = inflater.inflate(2131558851, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding5 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131363435;
            ProgressWidget progressWidget = (ProgressWidget) ViewBindings.findChildViewById(rootView, id);
            if (progressWidget == null) {
                break missingId;
            }

            // The RecyclerView's id comes from an R class in another package; if the
            // ProgressWidget is also missing, only the ProgressWidget's id is reported.
            id = R.id.recyclerview;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast after both lookups and then passed twice to the constructor, as
            // root and as refreshLayout.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            return new RefreshListBinding5(refreshLayout, progressWidget, recyclerView,
                    refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
