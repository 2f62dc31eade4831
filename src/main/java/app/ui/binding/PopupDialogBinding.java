/*
 * Binds a popup layout with a close image, two other images, a shaped text view and a plain text
 * view under a ConstraintLayout root. inflate and inflateAttached inflate the layout resource and
 * hand the new root to bind. bind confirms every child exists before creating the binding, so
 * callers can use the fields without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.yunxin.kit.conversationkit.ui.R;
import com.evsazo.game.busibase.view.ShapeTextView;

/**
 * Fields are final and set once, so a binding stays tied to the views it was created for.
 */
public final class PopupDialogBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView closeView;

    public final ImageView imageView;

    public final ImageView secondImageView;

    public final ShapeTextView shapeTextView;

    public final TextView textView;

    public PopupDialogBinding(ConstraintLayout rootView, ImageView closeView, ImageView imageView, ImageView secondImageView, ShapeTextView shapeTextView, TextView textView) {
        this.rootView = rootView;
        this.closeView = closeView;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.shapeTextView = shapeTextView;
        this.textView = textView;
    }

    /**
     * The lookup order starts with the close view, so when several children are missing only the
     * close view is reported. The root must be a ConstraintLayout, or the cast at the return
     * throws.
     */
    public static PopupDialogBinding bind(View view) {
        // The close view's ID is read from the imported R class, and the error message for it uses
        // the same constant.
        ImageView closeView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_close);
        if (closeView != null) {
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362974);
            if (imageView != null) {
                ImageView secondImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363707);
                if (secondImageView != null) {
                    ShapeTextView shapeTextView = (ShapeTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131364051);
                    if (shapeTextView != null) {
                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131364288);
                        if (textView != null) {
                            return new PopupDialogBinding((ConstraintLayout) view, closeView, imageView, secondImageView, shapeTextView, textView);
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131364288)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131364051)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363707)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362974)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_close)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * A null parent means the root's layout attributes are dropped, as the inflater cannot create
     * layout params without one.
     */
    public static PopupDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    /**
     * attachToParent stays false so that inflate returns the new view for bind. Adding the view by
     * hand when attachToParent is true needs a non-null viewGroup.
     */
    public static PopupDialogBinding inflateAttached(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // A non-null viewGroup lets the inflater build layout params for the root from that parent
        // even though it does not attach it.
        View inflate = layoutInflater.inflate(2131558742, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
