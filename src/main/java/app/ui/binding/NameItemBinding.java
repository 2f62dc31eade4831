/*
 * Binds a small row layout rooted in a RelativeLayout, with a back image, a divider view and a
 * title text. bind finds the three children by id, takes the root itself as containerLayout, and
 * throws a NullPointerException naming the first child it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NameItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final View divider;

    /**
     * The same object as rootView; bind assigns it from the cast root.
     */
    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final TextView tvTitle;

    public NameItemBinding(@NonNull RelativeLayout rootView,
                            @NonNull ImageView ivBack,
                            @NonNull View divider,
                            @NonNull RelativeLayout containerLayout,
                            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.divider = divider;
        this.containerLayout = containerLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NameItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131362004;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = 2131362391;
            // Typed only as View, so any view class with this id is accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Cast, not lookup: a root that is not a RelativeLayout fails here with
            // ClassCastException, after the first two children were already found.
            RelativeLayout containerLayout = (RelativeLayout) rootView;

            // This id comes from the R class of another package and must be present in this layout
            // for the lookup to succeed.
            id = cn.smssdk.gui.R.id.tv_name;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new NameItemBinding((RelativeLayout) rootView, ivBack, divider,
                    containerLayout, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
