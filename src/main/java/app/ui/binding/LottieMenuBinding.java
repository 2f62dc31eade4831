/*
 * Binds a menu layout rooted in a ConstraintLayout containing an image, three LinearLayouts, two
 * ImageFilterViews, a Lottie animation view and a text view. The class offers only bind, so the
 * caller must already have the root view and pass it in. bind finds the eight children one after
 * another by id and either builds the binding with all of them or throws a NullPointerException
 * naming the first one not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;

public final class LottieMenuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout feedLayout;

    @NonNull
    public final LinearLayout centerLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final ImageFilterView avatarView;

    /**
     * Held like any other view; the binding neither loads nor starts animations.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView systemReply;

    @NonNull
    public final ImageFilterView badgeView;

    public LottieMenuBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ImageView imageView,
                              @NonNull LinearLayout feedLayout,
                              @NonNull LinearLayout centerLayout,
                              @NonNull LinearLayout rightLayout,
                              @NonNull ImageFilterView avatarView,
                              @NonNull LottieAnimationView animationView,
                              @NonNull TextView systemReply,
                              @NonNull ImageFilterView badgeView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.feedLayout = feedLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
        this.avatarView = avatarView;
        this.animationView = animationView;
        this.systemReply = systemReply;
        this.badgeView = badgeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a ConstraintLayout whose descendants carry all eight ids; the root itself
     * is not searched, only what lies beneath it.
     */
    @NonNull
    public static LottieMenuBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so that, when a lookup fails, the break leaves it set
        // to that id for the message below.
        missingId: {
            id = 2131361937;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131362535;
            LinearLayout feedLayout = ViewBindings.findChildViewById(rootView, id);
            if (feedLayout == null) {
                break missingId;
            }

            id = 2131362634;
            LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
            if (centerLayout == null) {
                break missingId;
            }

            id = 2131362678;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = 2131363054;
            ImageFilterView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = 2131363127;
            // A view with this id that is not a LottieAnimationView raises ClassCastException here
            // instead of reaching the null check.
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = 2131363799;
            TextView systemReply = ViewBindings.findChildViewById(rootView, id);
            if (systemReply == null) {
                break missingId;
            }

            id = 2131364532;
            ImageFilterView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            // The root cast happens only after every child was found, so an absent child is
            // reported before a wrong root type would be.
            return new LottieMenuBinding((ConstraintLayout) rootView, imageView, feedLayout,
                    centerLayout, rightLayout, avatarView, animationView, systemReply, badgeView);
        }
        // Only reached by break; turns the failed id into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
