/*
 * Wraps one small inflated layout that has a LinearLayout root and four child views. inflate
 * creates the tree from a fixed layout id and passes it to bind, which looks the children up by id
 * and builds the binding only when all four are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.evsazo.game.busibase.view.ShapeTextView;

public final class TipItemBinding implements ViewBinding {
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayout rootLayout;
    public final ShapeTextView tipButton;
    public final TextView tipText;

    /**
     * The root arrives as rootView but is stored in rootLayout, which getRoot returns.
     */
    public TipItemBinding(LinearLayout rootView, ImageView leftIcon, ImageView rightIcon, ShapeTextView tipButton, TextView tipText) {
        this.rootLayout = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.tipButton = tipButton;
        this.tipText = tipText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static TipItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, and the view is added before bind runs.
     */
    public static TipItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558502, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first missing view, and id names it in the error. The root must be a
     * LinearLayout; otherwise the cast fails, but only after all four lookups succeed.
     */
    public static TipItemBinding bind(View rootView) {
        int id = 2131362903;
        ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131362903);
        if (leftIcon != null) {
            id = 2131363415;
            // Uses the same id value as nextButton in PostDetailBinding; only the tree passed in
            // decides what this lookup finds.
            ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131363415);
            if (rightIcon != null) {
                id = 2131364237;
                ShapeTextView tipButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, 2131364237);
                if (tipButton != null) {
                    // Taken from another package's R class; the assignment and the lookup use the
                    // same constant, which keeps the reported id correct.
                    id = R.id.tv_tip;
                    TextView tipText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tip);
                    if (tipText != null) {
                        return new TipItemBinding((LinearLayout) rootView, leftIcon, rightIcon, tipButton, tipText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Any absent child ends here, with its resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
