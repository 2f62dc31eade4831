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

/**
 * View holder whose root is a ShapeConstraintLayout. When built by bind, root and rootLayout are
 * always the same object, while shapeConstraintLayout is the separate view returned for
 * 2131362242.
 */
public final class RecyclerProgressBinding implements ViewBinding {

    public final ShapeConstraintLayout root;
    public final ShapeConstraintLayout shapeConstraintLayout;
    public final ShapeConstraintLayout rootLayout;
    public final ProgressWidget progressWidget;
    public final RecyclerView recyclerView;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView tvName;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;

    /**
     * Arguments map strictly by position. The fifth TextView argument, textView5, fills tvName, so
     * the numbered TextView fields skip 5.
     */
    public RecyclerProgressBinding(ShapeConstraintLayout shapeConstraintLayout, ShapeConstraintLayout shapeConstraintLayout2, ShapeConstraintLayout shapeConstraintLayout3, ProgressWidget progressWidget, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        this.root = shapeConstraintLayout;
        this.shapeConstraintLayout = shapeConstraintLayout2;
        this.rootLayout = shapeConstraintLayout3;
        this.progressWidget = progressWidget;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.tvName = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
}

    public static RecyclerProgressBinding bind(View view) {
        // Reassigned before each lookup so the final throw names the first ID that came back null.
        int missingId = 2131362242;
        ShapeConstraintLayout shapeConstraintLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(view, 2131362242);
        if (shapeConstraintLayout != null) {
            // The root cast comes after the first lookup. A wrong root type only shows up once
            // 2131362242 has been found; before that, the missing-view error is thrown instead.
            ShapeConstraintLayout shapeConstraintLayout2 = (ShapeConstraintLayout) view;
            missingId = 2131363435;
            ProgressWidget progressWidget = (ProgressWidget) ViewBindings.findChildViewById(view, 2131363435);
            if (progressWidget != null) {
                // The recyclerview ID comes from an imported R class.
                missingId = R.id.recyclerview;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerview);
                if (recyclerView != null) {
                    missingId = 2131363998;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363998);
                    if (textView != null) {
                        missingId = 2131363999;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363999);
                        if (textView2 != null) {
                            missingId = 2131364194;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131364194);
                            if (textView3 != null) {
                                missingId = 2131364242;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131364242);
                                if (textView4 != null) {
                                    // tv_name comes from another imported R class;
                                    // MainScreenBinding requires the same constant.
                                    missingId = cn.smssdk.gui.R.id.tv_name;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, cn.smssdk.gui.R.id.tv_name);
                                    if (textView5 != null) {
                                        missingId = 2131364282;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131364282);
                                        if (textView6 != null) {
                                            missingId = 2131364285;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131364285);
                                            if (textView7 != null) {
                                                missingId = 2131364509;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, 2131364509);
                                                if (textView8 != null) {
                                                    // Argument order is root, then the view returned for
                                                    // 2131362242, then root again. Swapping the first
                                                    // two would make root and getRoot return that view
                                                    // instead of the layout root.
                                                    return new RecyclerProgressBinding(shapeConstraintLayout2, shapeConstraintLayout, shapeConstraintLayout2, progressWidget, recyclerView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Null parent, so no layout params come from a parent and the root is never attached.
     */
    public static RecyclerProgressBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static RecyclerProgressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params, and attaching is done by hand below. With
        // attachToParent true and a null parent, addView throws NullPointerException.
        View inflate = layoutInflater.inflate(2131558717, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the view passed to bind, which is the same object as rootLayout.
     */
    @Override
    public ShapeConstraintLayout getRoot() {
        return this.root;
}
}
