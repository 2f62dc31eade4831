/*
 * Wraps a dialog layout whose root ConstraintLayout holds a frame, a close image, two further
 * images and a Lottie animation view. Only bind is offered, so the caller supplies an already
 * inflated root. The root is cast before any lookup and then stored twice, once as rootView and
 * once as constraintLayout, so both fields point to one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.yunxin.kit.conversationkit.ui.R;

public final class LottieDialogBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * The same object as rootView, because bind passes the root for both parameters.
     */
    public final ConstraintLayout constraintLayout;

    public final FrameLayout frameLayout;

    /**
     * Its ID comes from the imported R class rather than a numeric literal.
     */
    public final ImageView closeView;

    public final ImageView imageView;

    public final ImageView secondImageView;

    public final LottieAnimationView lottieView;

    public LottieDialogBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView closeView, ImageView imageView, ImageView secondImageView, LottieAnimationView lottieAnimationView) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.frameLayout = frameLayout;
        this.closeView = closeView;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.lottieView = lottieAnimationView;
    }

    /**
     * The root is cast before any child lookup, so a root of the wrong type fails with
     * ClassCastException even when every child exists. The remaining checks stop at the first
     * missing view and report its resource name.
     */
    public static LottieDialogBinding bind(View view) {
        // The root view is also exposed as its own layout field
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362562);
        if (frameLayout != null) {
            ImageView closeView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_close);
            if (closeView != null) {
                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362869);
                if (imageView != null) {
                    ImageView secondImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362890);
                    if (secondImageView != null) {
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363154);
                        if (lottieAnimationView != null) {
                            // Passing constraintLayout twice makes any change made through one
                            // field visible through the other.
                            return new LottieDialogBinding(constraintLayout, constraintLayout, frameLayout, closeView, imageView, secondImageView, lottieAnimationView);
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363154)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362890)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362869)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_close)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362562)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
