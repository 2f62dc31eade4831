/*
 * Collects thirty-four typed references into one screen layout: the FrameLayout root plus
 * thirty-three required children, among them an app bar, a tab strip, a ViewPager, a toolbar and
 * many text, image and plain views. The instance is built only by bind, reached directly or
 * through inflate. bind looks each child up in a fixed order and constructs the binding only if
 * none is missing, so a returned instance holds no null field. Callers keep the instance and read
 * its final fields; nothing is written after the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.donkingliang.imageselector.R;
import com.google.android.material.appbar.AppBarLayout;
import com.evsazo.game.busibase.view.ShapeLinearLayout;
import com.evsazo.game.ui.custom.SlidingTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainScreenBinding implements ViewBinding {

    /**
     * The view handed to bind, cast to FrameLayout. It is the layout's top view, not one of the
     * looked-up children.
     */
    public final FrameLayout root;
    public final AppBarLayout appBarLayout;
    public final ShapeLinearLayout shapeLinearLayout;
    public final ConstraintLayout constraintLayout;
    /**
     * Filled from the lookup keyed by R.id.container, an ID read from an imported library's R
     * class rather than written as a number.
     */
    public final ViewPager container;
    public final TextView textView;
    public final ImageView imageView;
    /**
     * Receives the constructor's imageView2 argument, which bind fills from the iv_back ID of a
     * second library R class.
     */
    public final ImageView ivBack;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final LinearLayout linearLayout;
    public final SlidingTabLayout slidingTabLayout;
    /**
     * Receives constraintLayout2, the lookup keyed by R.id.toolbar, and not the constraintLayout
     * field above it.
     */
    public final ConstraintLayout toolbar;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    /**
     * Receives the constructor's textView8 argument, which bind fills from a tv_name ID taken from
     * yet another R class.
     */
    public final TextView tvName;
    public final TextView textView9;
    public final TextView textView10;
    public final TextView textView11;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final TextView textView12;
    public final TextView textView13;
    /**
     * The six plain View fields are found without a cast, so any view type under their IDs is
     * accepted. view through view6 take childView1 through childView6 in that order.
     */
    public final View view;
    public final View view2;
    public final View view3;
    public final View view4;
    public final View view5;
    public final View view6;

    /**
     * Each argument is stored in the field at the same position, though a few names differ:
     * imageView2 goes to ivBack, constraintLayout2 to toolbar and textView8 to tvName. No argument
     * is checked here, so only bind guarantees non-null fields.
     */
    public MainScreenBinding(FrameLayout frameLayout, AppBarLayout appBarLayout, ShapeLinearLayout shapeLinearLayout, ConstraintLayout constraintLayout, ViewPager viewPager, TextView textView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, LinearLayout linearLayout, SlidingTabLayout slidingTabLayout, ConstraintLayout constraintLayout2, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, ImageView imageView6, ImageView imageView7, TextView textView12, TextView textView13, View view, View view2, View view3, View view4, View view5, View view6) {
        this.root = frameLayout;
        this.appBarLayout = appBarLayout;
        this.shapeLinearLayout = shapeLinearLayout;
        this.constraintLayout = constraintLayout;
        this.container = viewPager;
        this.textView = textView;
        this.imageView = imageView;
        this.ivBack = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.linearLayout = linearLayout;
        this.slidingTabLayout = slidingTabLayout;
        this.toolbar = constraintLayout2;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.tvName = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
}

    /**
     * Runs thirty-three lookups in constructor-argument order, each nested inside the success of
     * the one before. It constructs the binding only when all of them returned a view. The first
     * null skips every remaining lookup, and control falls out of the nested blocks to the single
     * throw at the end.
     */
    public static MainScreenBinding bind(View view) {
        // missingId is set to each ID just before that ID's lookup, so when a lookup fails it
        // already holds the failing ID. It starts at the first ID because that lookup has no
        // earlier assignment.
        int missingId = 2131361958;
        // Each cast assumes the found view has the expected class. A view of another class under
        // the same ID raises ClassCastException here rather than the missing-view error.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, 2131361958);
        if (appBarLayout != null) {
            missingId = 2131362215;
            ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(view, 2131362215);
            if (shapeLinearLayout != null) {
                missingId = 2131362216;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362216);
                if (constraintLayout != null) {
                    // IDs taken from library R classes are searched in the same view tree as the
                    // numeric ones, so this layout must declare those same IDs.
                    missingId = R.id.container;
                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.container);
                    if (viewPager != null) {
                        // Example: if the first four lookups succeed and the TextView lookup below
                        // returns null, missingId keeps this value, every enclosing if is skipped,
                        // and the message names this resource.
                        missingId = 2131362589;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362589);
                        if (textView != null) {
                            missingId = 2131362636;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362636);
                            if (imageView != null) {
                                missingId = com.netease.yunxin.kit.conversationkit.ui.R.id.iv_back;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, com.netease.yunxin.kit.conversationkit.ui.R.id.iv_back);
                                if (imageView2 != null) {
                                    missingId = 2131362828;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131362828);
                                    if (imageView3 != null) {
                                        missingId = 2131362887;
                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, 2131362887);
                                        if (imageView4 != null) {
                                            missingId = 2131362912;
                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, 2131362912);
                                            if (imageView5 != null) {
                                                missingId = 2131363081;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363081);
                                                if (linearLayout != null) {
                                                    missingId = 2131363804;
                                                    SlidingTabLayout slidingTabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(view, 2131363804);
                                                    if (slidingTabLayout != null) {
                                                        // Both this lookup and the one at 2131362216 are
                                                        // cast to ConstraintLayout, and they fill different
                                                        // fields: toolbar and constraintLayout.
                                                        missingId = R.id.toolbar;
                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                        if (constraintLayout2 != null) {
                                                            missingId = 2131364042;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131364042);
                                                            if (textView2 != null) {
                                                                missingId = 2131364134;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131364134);
                                                                if (textView3 != null) {
                                                                    missingId = 2131364135;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131364135);
                                                                    if (textView4 != null) {
                                                                        missingId = 2131364146;
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131364146);
                                                                        if (textView5 != null) {
                                                                            missingId = 2131364147;
                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131364147);
                                                                            if (textView6 != null) {
                                                                                missingId = 2131364236;
                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131364236);
                                                                                if (textView7 != null) {
                                                                                    // The same tv_name ID is read by the recycler
                                                                                    // binding in this package, so the two layouts share
                                                                                    // that child ID.
                                                                                    missingId = cn.smssdk.gui.R.id.tv_name;
                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, cn.smssdk.gui.R.id.tv_name);
                                                                                    if (textView8 != null) {
                                                                                        missingId = 2131364493;
                                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, 2131364493);
                                                                                        if (textView9 != null) {
                                                                                            missingId = 2131364512;
                                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, 2131364512);
                                                                                            if (textView10 != null) {
                                                                                                missingId = 2131364515;
                                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(view, 2131364515);
                                                                                                if (textView11 != null) {
                                                                                                    missingId = 2131364536;
                                                                                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, 2131364536);
                                                                                                    if (imageView6 != null) {
                                                                                                        missingId = 2131364548;
                                                                                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, 2131364548);
                                                                                                        if (imageView7 != null) {
                                                                                                            // The order here does not follow numeric ID order:
                                                                                                            // this ID is smaller than the one just looked up.
                                                                                                            // When several views are missing, the reported one
                                                                                                            // is the first in this sequence, not the lowest ID.
                                                                                                            missingId = 2131364539;
                                                                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(view, 2131364539);
                                                                                                            if (textView12 != null) {
                                                                                                                missingId = 2131364540;
                                                                                                                TextView textView13 = (TextView) ViewBindings.findChildViewById(view, 2131364540);
                                                                                                                if (textView13 != null) {
                                                                                                                    missingId = 2131364566;
                                                                                                                    // Plain views skip the cast step and are passed
                                                                                                                    // positionally as the last six constructor
                                                                                                                    // arguments.
                                                                                                                    View childView1 = ViewBindings.findChildViewById(view, 2131364566);
                                                                                                                    if (childView1 != null) {
                                                                                                                        missingId = 2131364575;
                                                                                                                        View childView2 = ViewBindings.findChildViewById(view, 2131364575);
                                                                                                                        if (childView2 != null) {
                                                                                                                            missingId = 2131364576;
                                                                                                                            View childView3 = ViewBindings.findChildViewById(view, 2131364576);
                                                                                                                            if (childView3 != null) {
                                                                                                                                missingId = 2131364577;
                                                                                                                                View childView4 = ViewBindings.findChildViewById(view, 2131364577);
                                                                                                                                if (childView4 != null) {
                                                                                                                                    missingId = 2131364583;
                                                                                                                                    View childView5 = ViewBindings.findChildViewById(view, 2131364583);
                                                                                                                                    if (childView5 != null) {
                                                                                                                                        missingId = 2131364611;
                                                                                                                                        View childView6 = ViewBindings.findChildViewById(view, 2131364611);
                                                                                                                                        if (childView6 != null) {
                                                                                                                                            // Reached only when all thirty-three lookups
                                                                                                                                            // succeeded. The root is cast to FrameLayout only
                                                                                                                                            // here, so a wrong root type surfaces after every
                                                                                                                                            // child was found.
                                                                                                                                            return new MainScreenBinding((FrameLayout) view, appBarLayout, shapeLinearLayout, constraintLayout, viewPager, textView, imageView, imageView2, imageView3, imageView4, imageView5, linearLayout, slidingTabLayout, constraintLayout2, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, imageView6, imageView7, textView12, textView13, childView1, childView2, childView3, childView4, childView5, childView6);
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
        // The one exit for every failed lookup. getResourceName turns the numeric ID into its
        // resource name for the message, and throws Resources.NotFoundException itself if these
        // resources do not know the ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static MainScreenBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(layoutInflater, null, false);
    }

    public static MainScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the new root rather than the parent.
        // viewGroup, when given, still supplies the layout params.
        View inflate = layoutInflater.inflate(2131558543, viewGroup, false);
        if (attachToParent) {
            // attachToParent true needs a non-null viewGroup, because addView is called on it.
            viewGroup.addView(inflate);
        }
        // bind runs after any addView. A missing child therefore throws after the view has already
        // joined the parent.
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        // Returns the same FrameLayout that bind received, typed narrower than ViewBinding's View.
        return this.root;
}
}
