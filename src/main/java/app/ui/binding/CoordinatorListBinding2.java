/*
 * Binds a layout whose root is a CoordinatorLayout to four required children: an ImageView, a
 * ProgressWidget, a RecyclerView and a SmartRefreshLayout. inflate builds the tree and calls bind.
 * bind looks up the children in order and either returns a binding with all of them or throws,
 * naming the first one that is absent. The ProgressWidget and RecyclerView are found under the
 * same ids that RefreshListBinding2 uses.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorListBinding2 implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressWidget progressWidget;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public CoordinatorListBinding2(@NonNull CoordinatorLayout rootLayout,
            @NonNull ImageView imageView, @NonNull ProgressWidget progressWidget,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.progressWidget = progressWidget;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CoordinatorListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoordinatorListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation stays detached whatever the flag is. Attaching through addView afterwards
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131558786, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoordinatorListBinding2 bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before it searches, so the catch-up path below always resolves
        // the id of the view that returned null. If the ImageView and ProgressWidget are found but
        // the RecyclerView is not, the message names the RecyclerView's id.
        missingId: {
            id = 2131362802;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = 2131363435;
            ProgressWidget progressWidget = ViewBindings.findChildViewById(rootView, id);
            if (progressWidget == null) {
                break missingId;
            }
            id = 2131363481;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = 2131363486;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root is taken by casting rather than by a lookup. A root that is not a
            // CoordinatorLayout throws ClassCastException here, after every child check has
            // passed.
            return new CoordinatorListBinding2((CoordinatorLayout) rootView, imageView,
                    progressWidget, recyclerView, refreshLayout);
        }
        // getResourceName maps the integer id back to its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
