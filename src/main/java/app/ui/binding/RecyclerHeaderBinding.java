/*
 * Binds an already inflated tree with a ConstraintLayout root to typed references to five
 * descendants and to the root, which is stored twice, as root and as container. bind looks up the
 * RecyclerView, Group and ImageView, casts the root, then looks up the two TextViews, throwing
 * with the resource name of the first id that has no view. There is no inflate method here, so
 * callers inflate the tree themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.smssdk.R;

public final class RecyclerHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Group group;

    @NonNull
    public final ImageView icon;

    /**
     * Not a descendant: bind passes the root itself here, so container and root are the same
     * object.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public RecyclerHeaderBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final RecyclerView recyclerView,
            @NonNull final Group group,
            @NonNull final ImageView icon,
            @NonNull final ConstraintLayout container,
            @NonNull final TextView subtitleText,
            @NonNull final TextView titleText) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.group = group;
        this.icon = icon;
        this.container = container;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131362625;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362664;
            Group group = (Group) ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = 2131362897;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // Cast between lookups, so a root of another class throws ClassCastException before
            // the subtitle and title lookups, while a missing RecyclerView, Group or icon is
            // reported first.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = 2131363237;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // This id comes from an R class imported from another package rather than an integer
            // literal; a view with it must still be under this root.
            id = R.id.title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new RecyclerHeaderBinding(container, recyclerView, group, icon,
                    container, subtitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
