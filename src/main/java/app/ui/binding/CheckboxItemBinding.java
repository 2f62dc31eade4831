/*
 * Wraps an inflated row layout whose root is a ConstraintLayout and gives typed references to its
 * checkbox and three text views. inflate builds the view tree and passes it to bind. bind looks up
 * every child by resource id and fails fast if any is absent. The resulting object holds those
 * views for the caller to read.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.smssdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Minimal view binding helper for a layout whose root is a {@link ConstraintLayout}.
 */
public final class CheckboxItemBinding implements ViewBinding {

    /**
     * The same object getRoot returns. It is the view handed to bind, cast rather than looked up
     * by id.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView couponName;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView detail;

    @NonNull
    public final TextView title;

    public CheckboxItemBinding(@NonNull ConstraintLayout root,
                                @NonNull TextView couponName,
                                @NonNull CheckBox checkbox,
                                @NonNull TextView detail,
                                @NonNull TextView title) {
        this.root = root;
        this.couponName = couponName;
        this.checkbox = checkbox;
        this.detail = detail;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below, and parent must be non-null when attachToParent is
        // true, or addView is called on null.
        View root = inflater.inflate(2131559021, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckboxItemBinding bind(@NonNull View rootView) {
        // The ids are checked in the order of the lookups below, and the first missing one throws.
        // A layout lacking two of them therefore reports only the earlier one in the exception
        // message.
        int contentId = 2131361950;
        int checkboxId = R.id.checkbox;
        int markId = 2131362326;
        int titleId = 2131364520;

        TextView couponName = (TextView) ViewBindings.findChildViewById(rootView, contentId);
        if (couponName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(contentId));
        }

        CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, checkboxId);
        if (checkbox == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(checkboxId));
        }

        TextView detail = (TextView) ViewBindings.findChildViewById(rootView, markId);
        if (detail == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(markId));
        }

        TextView title = (TextView) ViewBindings.findChildViewById(rootView, titleId);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(titleId));
        }

        // The cast comes after all lookups, so a root of the wrong type fails with
        // ClassCastException only once every child has been found.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // couponName, detail and title are all TextViews, so swapping them here
        // would still compile.
        return new CheckboxItemBinding(root, couponName, checkbox, detail, title);
    }
}
