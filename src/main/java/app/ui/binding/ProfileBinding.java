package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds direct references to the views of one inflated layout. bind returns an instance only after
 * every required view is found, so no field built by bind is ever null.
 */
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
    public final LinearLayout rootView;
    public final ConstraintLayout signupCard;
    public final ConstraintLayout signupCard2;
    public final ConstraintLayout signupCard3;
    public final LinearLayout signupContainer;
    public final ConstraintLayout topInfo;
    /**
     * This is not a separate child. bind passes the root here too, so container and rootView are
     * the same LinearLayout.
     */
    public final LinearLayout container;

    /**
     * The parameter order follows the lookup order in bind, not the field order. Twelve TextView
     * parameters sit side by side, so a swapped argument still compiles and quietly ties a field
     * to the wrong view. Keep this list and the call in bind in step.
     */
    public ProfileBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, LinearLayout linearLayout2, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, LinearLayout linearLayout3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12) {
        this.rootView = linearLayout;
        this.topInfo = constraintLayout;
        this.container = linearLayout2;
        this.signupCard = constraintLayout2;
        this.signupCard2 = constraintLayout3;
        this.signupCard3 = constraintLayout4;
        this.signupContainer = linearLayout3;
        this.buyCount = textView;
        this.categoryInfo = textView2;
        this.downCount = textView3;
        this.fileSize = textView4;
        this.gameIntro = textView5;
        this.gameVersion = textView6;
        this.juheName = textView7;
        this.authorInfo = textView8;
        this.gamePrice = textView9;
        this.gameStatus = textView10;
        this.linkInfo = textView11;
        this.moreInfo = textView12;
    }

    @Override
    public LinearLayout getRoot() {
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
        return bind(inflate);
    }

    /**
     * Every child listed here is required. The first null lookup ends the method with an
     * exception, so nothing is ever returned partly bound.
     */
    public static ProfileBinding bind(View view) {
        // missingId holds the ID being looked up so a missing view can be reported
        int missingId = 2131363006;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363006);
        if (constraintLayout != null) {
            // The root is cast only after the first child is found. A root that is not a
            // LinearLayout therefore fails here with ClassCastException, not with the missing-view
            // error.
            LinearLayout linearLayout = (LinearLayout) view;
            // Reassign missingId before each lookup. A new lookup added without this would make the
            // error name the previous ID.
            missingId = 2131363010;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363010);
            if (constraintLayout2 != null) {
                missingId = 2131363018;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363018);
                if (constraintLayout3 != null) {
                    missingId = 2131363020;
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363020);
                    if (constraintLayout4 != null) {
                        missingId = 2131363363;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363363);
                        if (linearLayout2 != null) {
                            missingId = 2131364084;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131364084);
                            if (textView != null) {
                                missingId = 2131364085;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131364085);
                                if (textView2 != null) {
                                    missingId = 2131364138;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131364138);
                                    if (textView3 != null) {
                                        missingId = 2131364139;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131364139);
                                        if (textView4 != null) {
                                            missingId = 2131364208;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131364208);
                                            if (textView5 != null) {
                                                missingId = 2131364209;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131364209);
                                                if (textView6 != null) {
                                                    missingId = 2131364213;
                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131364213);
                                                    if (textView7 != null) {
                                                        missingId = 2131364216;
                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, 2131364216);
                                                        if (textView8 != null) {
                                                            missingId = 2131364430;
                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, 2131364430);
                                                            if (textView9 != null) {
                                                                missingId = 2131364477;
                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, 2131364477);
                                                                if (textView10 != null) {
                                                                    missingId = 2131364479;
                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(view, 2131364479);
                                                                    if (textView11 != null) {
                                                                        missingId = 2131364480;
                                                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(view, 2131364480);
                                                                        if (textView12 != null) {
                                                                            // linearLayout is passed twice because the root
                                                                            // fills both rootView and container.
                                                                            return new ProfileBinding(linearLayout, constraintLayout, linearLayout, constraintLayout2, constraintLayout3, constraintLayout4, linearLayout2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12);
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
