/*
 * Binds a ShapeConstraintLayout root holding a nested ShapeConstraintLayout, a ProgressWidget, a
 * RecyclerView and eight TextViews. The views are reached through inflate or directly through
 * bind. bind runs eleven required lookups in a fixed order, advancing missingId before each one,
 * and throws naming the first ID that finds nothing. The root appears twice in the result: root
 * and rootLayout always hold the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerProgressBinding implements ViewBinding {

    /**
     * The root view passed to bind, also stored in rootLayout.
     */
    public final ShapeConstraintLayout root;
    /**
     * A child container found by ID, distinct from the root even though it has the same class.
     */
    public final ShapeConstraintLayout shapeConstraintLayout;
    /**
     * Same object as root when built by bind, since bind passes rootLayout into both positions.
     */
    public final ShapeConstraintLayout rootLayout;
    public final ProgressWidget progress;
    public final RecyclerView recyclerView;
    public final TextView textOne;
    public final TextView textView2;
    public final TextView textThree;
    public final TextView textView4;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textView7;
    public final TextView textEight;

    /**
     * Arguments map strictly by position.
     */
    public RecyclerProgressBinding(ShapeConstraintLayout root, ShapeConstraintLayout shapeConstraintLayout, ShapeConstraintLayout rootLayout, ProgressWidget progress, RecyclerView recyclerView, TextView textOne, TextView textView2, TextView textThree, TextView textView4, TextView textFive, TextView textSix, TextView textView7, TextView textEight) {
        this.root = root;
        this.shapeConstraintLayout = shapeConstraintLayout;
        this.rootLayout = rootLayout;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.textOne = textOne;
        this.textView2 = textView2;
        this.textThree = textThree;
        this.textView4 = textView4;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textView7 = textView7;
        this.textEight = textEight;
}

    public static RecyclerProgressBinding bind(View view) {
        // Starts with the nested container's ID because that is the first lookup. Each later step
        // overwrites missingId just before its own lookup.
        int missingId = 2131362242;
        ShapeConstraintLayout shapeConstraintLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(view, 2131362242);
        if (shapeConstraintLayout != null) {
            // The root cast happens only after the nested container is found. With a missing
            // container, the error is about the ID rather than the root type.
            ShapeConstraintLayout rootLayout = (ShapeConstraintLayout) view;
            missingId = 2131363435;
            ProgressWidget progress = (ProgressWidget) ViewBindings.findChildViewById(view, 2131363435);
            if (progress != null) {
                // This ID comes from an imported library's R class, so the layout must declare a
                // child with that same ID.
                missingId = R.id.recyclerview;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerview);
                if (recyclerView != null) {
                    missingId = 2131363998;
                    TextView textOne = (TextView) ViewBindings.findChildViewById(view, 2131363998);
                    if (textOne != null) {
                        missingId = 2131363999;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363999);
                        if (textView2 != null) {
                            missingId = 2131364194;
                            TextView textThree = (TextView) ViewBindings.findChildViewById(view, 2131364194);
                            if (textThree != null) {
                                missingId = 2131364242;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131364242);
                                if (textView4 != null) {
                                    // The same tv_name ID also appears in the main screen binding.
                                    // Here it fills textFive, the fifth text argument.
                                    missingId = cn.smssdk.gui.R.id.tv_name;
                                    TextView textFive = (TextView) ViewBindings.findChildViewById(view, cn.smssdk.gui.R.id.tv_name);
                                    if (textFive != null) {
                                        missingId = 2131364282;
                                        TextView textSix = (TextView) ViewBindings.findChildViewById(view, 2131364282);
                                        if (textSix != null) {
                                            missingId = 2131364285;
                                            // Lookups run in argument order, so if both this view
                                            // and textEight are missing, only this one's ID is
                                            // reported.
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131364285);
                                            if (textView7 != null) {
                                                missingId = 2131364509;
                                                TextView textEight = (TextView) ViewBindings.findChildViewById(view, 2131364509);
                                                if (textEight != null) {
                                                    // The first and third arguments are the same
                                                    // rootLayout. Passing them in another order would
                                                    // swap which field holds the child container.
                                                    return new RecyclerProgressBinding(rootLayout, shapeConstraintLayout, rootLayout, progress, recyclerView, textOne, textView2, textThree, textView4, textFive, textSix, textView7, textEight);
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
        // getResourceName turns missingId into a readable resource name. It throws
        // Resources.NotFoundException if the ID is unknown to this view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static RecyclerProgressBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the root gets no container layout params and is not attached.
        return inflate(layoutInflater, null, false);
    }

    public static RecyclerProgressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the root itself. Adding it to viewGroup
        // happens only when asked, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131558717, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ShapeConstraintLayout getRoot() {
        // Returns the same object as rootLayout.
        return this.root;
}
}
