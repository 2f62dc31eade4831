/*
 * Holds typed references to a screen built on a LinearLayout root, with a top section, three card
 * ConstraintLayouts, a signupContainer LinearLayout and twelve TextViews. inflate creates the
 * layout and passes the view to bind, which looks up each required child one at a time in a fixed
 * order. Each successful lookup nests one level deeper, so a binding is constructed only when all
 * seventeen lookups return non-null. The first null lookup drops out of the nest to a single throw
 * that reports the ID held in missingId.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileBinding implements ViewBinding {
    public final TextView authorInfo;
    public final TextView buyCount;
    public final TextView categoryInfo;
    public final TextView downCount;
    public final TextView fileSize;
    public final TextView gameIntro;
    public final TextView gamePrice;
    public final TextView gameStatus;
    public final TextView gameVersion;
    public final TextView juheName;
    public final TextView linkInfo;
    public final TextView moreInfo;
    /**
     * Refers to the same object as container, so changes made through either field show in both.
     */
    public final LinearLayout rootView;
    public final ConstraintLayout signupCard;
    public final ConstraintLayout signupCard2;
    public final ConstraintLayout signupCard3;
    public final LinearLayout signupContainer;
    public final ConstraintLayout topInfo;
    /**
     * Not found by a child lookup. bind stores the root LinearLayout here, which findChildViewById
     * could not return because it searches only below the root.
     */
    public final LinearLayout container;

    /**
     * Parameter order differs from field declaration order. Assignment is by name, so a caller
     * must pass views in this parameter order, as bind does.
     */
    public ProfileBinding(LinearLayout rootView, ConstraintLayout topInfo, LinearLayout container, ConstraintLayout signupCard, ConstraintLayout signupCard2, ConstraintLayout signupCard3, LinearLayout signupContainer, TextView buyCount, TextView categoryInfo, TextView downCount, TextView fileSize, TextView gameIntro, TextView gameVersion, TextView juheName, TextView authorInfo, TextView gamePrice, TextView gameStatus, TextView linkInfo, TextView moreInfo) {
        this.rootView = rootView;
        this.topInfo = topInfo;
        this.container = container;
        this.signupCard = signupCard;
        this.signupCard2 = signupCard2;
        this.signupCard3 = signupCard3;
        this.signupContainer = signupContainer;
        this.buyCount = buyCount;
        this.categoryInfo = categoryInfo;
        this.downCount = downCount;
        this.fileSize = fileSize;
        this.gameIntro = gameIntro;
        this.gameVersion = gameVersion;
        this.juheName = juheName;
        this.authorInfo = authorInfo;
        this.gamePrice = gamePrice;
        this.gameStatus = gameStatus;
        this.linkInfo = linkInfo;
        this.moreInfo = moreInfo;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that container holds.
        return this.rootView;
    }

    /**
     * Inflating with attachToRoot false means the parent only supplies layout params for the root.
     * The view is then added by hand when attachToParent is true. If attachToParent is true and
     * viewGroup is null, addView throws NullPointerException.
     */
    public static ProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558719, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so if a child is missing the exception is thrown while the view
        // may already be inside viewGroup.
        return bind(inflate);
    }

    public static ProfileBinding bind(View view) {
        // missingId holds the ID being looked up so a missing view can be reported
        int missingId = 2131363006;
        // A null here leaves missingId at its starting value, so the error names this first ID.
        ConstraintLayout topInfo = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363006);
        if (topInfo != null) {
            // The root is cast only after topInfo is found. A root that is not a LinearLayout
            // throws ClassCastException here rather than the missing-view error.
            LinearLayout rootView = (LinearLayout) view;
            // Reassign missingId before each lookup. A new lookup added without this would make the
            // error name the previous ID.
            missingId = 2131363010;
            // From here each lookup is guarded by its own null check, and a null at any depth
            // skips every remaining lookup.
            ConstraintLayout signupCard = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363010);
            if (signupCard != null) {
                missingId = 2131363018;
                ConstraintLayout signupCard2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363018);
                if (signupCard2 != null) {
                    missingId = 2131363020;
                    ConstraintLayout signupCard3 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363020);
                    if (signupCard3 != null) {
                        missingId = 2131363363;
                        LinearLayout signupContainer = (LinearLayout) ViewBindings.findChildViewById(view, 2131363363);
                        if (signupContainer != null) {
                            missingId = 2131364084;
                            // Worked trace: if every lookup through signupContainer succeeds but
                            // this one returns null, missingId is 2131364084 when control reaches
                            // the throw, so the message names that resource.
                            TextView buyCount = (TextView) ViewBindings.findChildViewById(view, 2131364084);
                            if (buyCount != null) {
                                missingId = 2131364085;
                                TextView categoryInfo = (TextView) ViewBindings.findChildViewById(view, 2131364085);
                                if (categoryInfo != null) {
                                    missingId = 2131364138;
                                    TextView downCount = (TextView) ViewBindings.findChildViewById(view, 2131364138);
                                    if (downCount != null) {
                                        missingId = 2131364139;
                                        TextView fileSize = (TextView) ViewBindings.findChildViewById(view, 2131364139);
                                        if (fileSize != null) {
                                            missingId = 2131364208;
                                            // The IDs are looked up in ascending numeric order.
                                            // When several children are absent, only the first in
                                            // this order is reported, because the search stops at
                                            // the first null.
                                            TextView gameIntro = (TextView) ViewBindings.findChildViewById(view, 2131364208);
                                            if (gameIntro != null) {
                                                missingId = 2131364209;
                                                TextView gameVersion = (TextView) ViewBindings.findChildViewById(view, 2131364209);
                                                if (gameVersion != null) {
                                                    missingId = 2131364213;
                                                    TextView juheName = (TextView) ViewBindings.findChildViewById(view, 2131364213);
                                                    if (juheName != null) {
                                                        missingId = 2131364216;
                                                        TextView authorInfo = (TextView) ViewBindings.findChildViewById(view, 2131364216);
                                                        if (authorInfo != null) {
                                                            missingId = 2131364430;
                                                            TextView gamePrice = (TextView) ViewBindings.findChildViewById(view, 2131364430);
                                                            if (gamePrice != null) {
                                                                missingId = 2131364477;
                                                                TextView gameStatus = (TextView) ViewBindings.findChildViewById(view, 2131364477);
                                                                if (gameStatus != null) {
                                                                    missingId = 2131364479;
                                                                    TextView linkInfo = (TextView) ViewBindings.findChildViewById(view, 2131364479);
                                                                    if (linkInfo != null) {
                                                                        missingId = 2131364480;
                                                                        TextView moreInfo = (TextView) ViewBindings.findChildViewById(view, 2131364480);
                                                                        // Reaching the constructor means all seventeen
                                                                        // looked-up fields are non-null, so code using a
                                                                        // returned binding needs no null checks on them.
                                                                        if (moreInfo != null) {
                                                                            // rootView is passed twice because the root
                                                                            // fills both rootView and container.
                                                                            return new ProfileBinding(rootView, topInfo, rootView, signupCard, signupCard2, signupCard3, signupContainer, buyCount, categoryInfo, downCount, fileSize, gameIntro, gameVersion, juheName, authorInfo, gamePrice, gameStatus, linkInfo, moreInfo);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and missingId still holds that ID. If
        // missingId is not a valid resource ID, getResourceName throws Resources.NotFoundException
        // instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
