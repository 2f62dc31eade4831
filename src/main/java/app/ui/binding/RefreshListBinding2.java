/*
 * Binds a layout whose root view is itself a SmartRefreshLayout containing a ProgressWidget and a
 * RecyclerView. inflate builds the tree and calls bind. bind looks up the two children in order
 * and then uses the root as the refresh layout. A missing child stops the lookups and throws an
 * exception that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding2 implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout rootLayout;

    /**
     * Refers to the same object as rootLayout, because bind passes the cast root for both.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ProgressWidget progressWidget;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The constructor lists refreshLayout last, although the field sits second. Callers must
     * follow this argument order, not the field order.
     */
    public RefreshListBinding2(@NonNull SmartRefreshLayout rootLayout,
            @NonNull ProgressWidget progressWidget, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.progressWidget = progressWidget;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(2131559203, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding2 bind(@NonNull View rootView) {
        int id;
        // Two lookups at most. If the ProgressWidget is missing, the RecyclerView is never
        // searched, and the message names the ProgressWidget's id.
        missingId: {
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

            // The root is cast instead of looked up, so it has no missing-id check. A root of
            // another type throws ClassCastException.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
            return new RefreshListBinding2(refreshLayout, progressWidget, recyclerView,
                    refreshLayout);
        }
        // Converts the failed id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
