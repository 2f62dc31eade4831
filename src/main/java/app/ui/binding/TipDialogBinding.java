/*
 * Binds a ShapeConstraintLayout root that holds two ImageViews, a LinearLayout, two TextViews and
 * a ShapeTextView. Both inflate overloads route through bind. bind looks the six children up in
 * constructor order, advancing missingId before each lookup. It constructs the binding only if all
 * are present and otherwise throws naming the first missing ID. Some IDs are numeric and others
 * come from library R classes, and all are searched in the same view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yunxin.kit.conversationkit.ui.R;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TipDialogBinding implements ViewBinding {

    public final ShapeConstraintLayout root;
    public final ImageView imageView;
    /**
     * Filled from the iv_close ID in an imported library's R class rather than a numeric literal.
     */
    public final ImageView ivClose;
    public final LinearLayout linearLayout;
    public final TextView textView;
    /**
     * Filled from a tv_tip ID in a different library R class than ivClose uses.
     */
    public final TextView tvTip;
    public final ShapeTextView shapeTextView;

    /**
     * Arguments map by position only.
     */
    public TipDialogBinding(ShapeConstraintLayout shapeConstraintLayout, ImageView imageView, ImageView ivClose, LinearLayout linearLayout, TextView textView, TextView tvTip, ShapeTextView shapeTextView) {
        this.root = shapeConstraintLayout;
        this.imageView = imageView;
        this.ivClose = ivClose;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.tvTip = tvTip;
        this.shapeTextView = shapeTextView;
}

    public static TipDialogBinding bind(View view) {
        // missingId begins at the first lookup's ID because nothing earlier sets it. Each later
        // lookup overwrites it first.
        int missingId = 2131362828;
        // The same numeric ID fills imageView3 in the main screen binding, so both layouts declare
        // it.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362828);
        if (imageView != null) {
            missingId = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
            if (ivClose != null) {
                missingId = 2131363081;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363081);
                if (linearLayout != null) {
                    missingId = 2131363981;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363981);
                    if (textView != null) {
                        // Two different R classes supply the close-icon and tip IDs, so the layout
                        // must declare both.
                        missingId = com.netease.yunxin.kit.chatkit.ui.R.id.tv_tip;
                        TextView tvTip = (TextView) ViewBindings.findChildViewById(view, com.netease.yunxin.kit.chatkit.ui.R.id.tv_tip);
                        if (tvTip != null) {
                            missingId = 2131364504;
                            // The last lookup. Its cast assumes a ShapeTextView under this ID, and
                            // any other class raises ClassCastException instead of the
                            // missing-view error.
                            ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, 2131364504);
                            if (shapeTextView != null) {
                                // Reached only when all six lookups succeeded. The root is cast
                                // here, after the children are checked.
                                return new TipDialogBinding((ShapeConstraintLayout) view, imageView, ivClose, linearLayout, textView, tvTip, shapeTextView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns missingId into a readable resource name and throws
        // Resources.NotFoundException if the ID is unknown to these resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static TipDialogBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the root gets no container layout params and stays detached.
        return inflate(layoutInflater, null, false);
    }

    public static TipDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the new root is returned. attachToParent true needs a non-null
        // viewGroup for addView.
        View inflate = layoutInflater.inflate(2131558673, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ShapeConstraintLayout getRoot() {
        // Returns the ShapeConstraintLayout that bind received.
        return this.root;
}
}
