/*
 * Gives typed access to the views of a dialog layout: a content container, a shaped wrapper, an
 * animation view, a title, a body text, and left and right shaped text buttons. inflate produces
 * the view tree and passes its root to bind. bind resolves all seven children one after another
 * and constructs the holder only when every lookup succeeds. Several IDs are read from R classes
 * in other packages rather than from literals, so those lookups depend on the resource
 * declarations those classes describe.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.evsazo.game.busibase.view.ShapeLinearLayout;
import com.evsazo.game.busibase.view.ShapeTextView;

public final class LoadingDialogBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout layoutContent;
    public final ShapeLinearLayout layoutShape;
    public final LottieAnimationView animLoading;
    public final TextView textContent;
    public final ShapeTextView textLeft;
    public final ShapeTextView textRight;
    public final TextView textTitle;

    public LoadingDialogBinding(final ConstraintLayout rootLayout, final ConstraintLayout layoutContent, final ShapeLinearLayout layoutShape, final LottieAnimationView animLoading, final TextView textContent, final ShapeTextView textLeft, final ShapeTextView textRight, final TextView textTitle) {
        this.rootLayout = rootLayout;
        this.layoutContent = layoutContent;
        this.layoutShape = layoutShape;
        this.animLoading = animLoading;
        this.textContent = textContent;
        this.textLeft = textLeft;
        this.textRight = textRight;
        this.textTitle = textTitle;
    }

    /**
     * Inflates without a parent, so the root has no layout parameters from a container until a
     * caller adds it somewhere.
     */
    public static LoadingDialogBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoadingDialogBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(2131558728, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and each writes its ID to id before searching, so when a later
     * one fails the exception names that view; for example, with everything present except the
     * right button, id ends at the right button's ID and the title is never searched.
     */
    public static LoadingDialogBinding bind(final View rootView) {
        int id = 2131362220;
        final ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, 2131362220);
        if (layoutContent != null) {
            id = 2131362229;
            final ShapeLinearLayout layoutShape = ViewBindings.findChildViewById(rootView, 2131362229);
            if (layoutShape != null) {
                id = R.id.iv_loading;
                final LottieAnimationView animLoading = ViewBindings.findChildViewById(rootView, R.id.iv_loading);
                if (animLoading != null) {
                    id = com.netease.yunxin.kit.conversationkit.ui.R.id.tv_content;
                    final TextView textContent = ViewBindings.findChildViewById(rootView, com.netease.yunxin.kit.conversationkit.ui.R.id.tv_content);
                    if (textContent != null) {
                        id = cn.smssdk.gui.R.id.tv_left;
                        final ShapeTextView textLeft = ViewBindings.findChildViewById(rootView, cn.smssdk.gui.R.id.tv_left);
                        if (textLeft != null) {
                            id = cn.smssdk.gui.R.id.tv_right;
                            final ShapeTextView textRight = ViewBindings.findChildViewById(rootView, cn.smssdk.gui.R.id.tv_right);
                            if (textRight != null) {
                                id = cn.smssdk.gui.R.id.tv_title;
                                final TextView textTitle = ViewBindings.findChildViewById(rootView, cn.smssdk.gui.R.id.tv_title);
                                if (textTitle != null) {
                                    // Only reached when all seven children were found, so every
                                    // field of the result is non-null; the root itself must be a
                                    // ConstraintLayout or this cast throws.
                                    return new LoadingDialogBinding((ConstraintLayout) rootView, layoutContent, layoutShape, animLoading, textContent, textLeft, textRight, textTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID back into its package:type/entry form for the
        // message; an ID unknown to these resources would make this line throw
        // Resources.NotFoundException instead.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
