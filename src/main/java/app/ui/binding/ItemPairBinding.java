/*
 * Holds typed references to the views of one inflated layout: a title, left and right texts, left
 * and right icons and a divider, all under a single ConstraintLayout root. inflate builds the view
 * tree and passes it to bind, which looks up each required child by ID and either returns a fully
 * populated binding or throws. The binding keeps no state beyond these final references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.smssdk.gui.R;

public final class ItemPairBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView leftText;
    public final TextView rightText;
    public final TextView titleText;
    public final View dividerView;
    /**
     * Returned by getRoot; when created by bind this is the same object as contentLayout, since
     * bind passes the root view for both.
     */
    public final ConstraintLayout rootLayout;

    public ItemPairBinding(ConstraintLayout root, ConstraintLayout content, ImageView left, ImageView right,
            TextView leftTxt, TextView rightTxt, TextView titleTxt, View divider) {
        this.rootLayout = root;
        this.contentLayout = content;
        this.leftIcon = left;
        this.rightIcon = right;
        this.leftText = leftTxt;
        this.rightText = rightTxt;
        this.titleText = titleTxt;
        this.dividerView = divider;
    }

    /**
     * The root is cast to ConstraintLayout before any lookup, so a root of another type fails with
     * ClassCastException first. Children are then looked up in a fixed order, and the first one
     * not found ends the method with a NullPointerException carrying that ID's resource name;
     * later views are not checked.
     */
    public static ItemPairBinding bind(View root) {
        ConstraintLayout content = (ConstraintLayout) root;
        final int idLeftIcon = 2131362898;
        final int idRightIcon = 2131362951;
        final int idLeftText = R.id.tv_left;
        final int idRightText = R.id.tv_right;
        final int idTitleText = R.id.tv_title;
        final int idDivider = 2131364572;

        ImageView left = (ImageView) ViewBindings.findChildViewById(root, idLeftIcon);
        if (left != null) {
            ImageView right = (ImageView) ViewBindings.findChildViewById(root, idRightIcon);
            if (right != null) {
                TextView leftTxt = (TextView) ViewBindings.findChildViewById(root, idLeftText);
                if (leftTxt != null) {
                    TextView rightTxt = (TextView) ViewBindings.findChildViewById(root, idRightText);
                    if (rightTxt != null) {
                        TextView titleTxt = (TextView) ViewBindings.findChildViewById(root, idTitleText);
                        if (titleTxt != null) {
                            View divider = ViewBindings.findChildViewById(root, idDivider);
                            if (divider != null) {
                                return new ItemPairBinding(content, content, left, right, leftTxt, rightTxt, titleTxt, divider);
                            }
                            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idDivider));
                        }
                        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idTitleText));
                    }
                    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idRightText));
                }
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idLeftText));
            }
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idRightIcon));
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idLeftIcon));
    }

    public static ItemPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root for bind while parent
        // still supplies layout params. Attaching is done separately and before bind runs, so the
        // view is already in parent if bind then throws; when attachToParent is true, parent must
        // be non-null.
        View view = inflater.inflate(2131558638, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
