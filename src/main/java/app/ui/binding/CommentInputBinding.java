/*
 * Wraps a comment entry layout, exposing its avatar, text field, rating bar, scroll area and text
 * views as typed final fields. bind finds ten required children under a ConstraintLayout root in a
 * fixed order and fails fast on the first absent one. inflate and inflateAttached create the
 * layout and route the new root through the same bind, so every path yields a fully populated
 * binding or an exception. Two fields, rootView and constraintLayout, have the same type but refer
 * to different views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.bun.miitmdid.R;
import com.evsazo.game.community.ui.widget.SoftPanelViewContainer;

import per.wsj.library.AndRatingBar;

public final class CommentInputBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The view passed to bind; getRoot returns it.
     */
    public final ConstraintLayout rootView;

    public final ImageView avatarIcon;

    public final EditText content;

    public final SoftPanelViewContainer softPanel;

    public final TextView footerText;

    public final AndRatingBar ratingBar;

    public final NestedScrollView scrollView;

    public final RelativeLayout relativeLayout;

    public final TextView pushComment;

    /**
     * A child ConstraintLayout found by ID inside the root, not the root itself.
     */
    public final ConstraintLayout constraintLayout;

    public final TextView subtitleText;

    /**
     * Parameters are stored in the order received, so callers must match the position of each
     * view; textView2 becomes pushComment and textView3 becomes subtitleText.
     */
    public CommentInputBinding(ConstraintLayout constraintLayout, ImageView avatarIcon, EditText editText, SoftPanelViewContainer softPanelViewContainer, TextView footerText, AndRatingBar andRatingBar, NestedScrollView nestedScrollView, RelativeLayout relativeLayout, TextView textView2, ConstraintLayout constraintLayout2, TextView textView3) {
        this.rootView = constraintLayout;
        this.avatarIcon = avatarIcon;
        this.content = editText;
        this.softPanel = softPanelViewContainer;
        this.footerText = footerText;
        this.ratingBar = andRatingBar;
        this.scrollView = nestedScrollView;
        this.relativeLayout = relativeLayout;
        this.pushComment = textView2;
        this.constraintLayout = constraintLayout2;
        this.subtitleText = textView3;
    }

    /**
     * Lookups run in a fixed order, and the first missing ID is the only one reported, as a
     * NullPointerException carrying its resource name. A root that is not a ConstraintLayout
     * passes every lookup and then fails at the final cast with ClassCastException.
     */
    public static CommentInputBinding bind(View view) {
        ImageView avatarIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362004);
        if (avatarIcon != null) {
            // This ID comes from the imported R class constant instead of a number, and the error
            // branch for it uses the same constant.
            EditText editText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.content);
            if (editText != null) {
                SoftPanelViewContainer softPanelViewContainer = (SoftPanelViewContainer) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363326);
                if (softPanelViewContainer != null) {
                    TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363445);
                    if (footerText != null) {
                        AndRatingBar andRatingBar = (AndRatingBar) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363610);
                        if (andRatingBar != null) {
                            NestedScrollView nestedScrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363623);
                            if (nestedScrollView != null) {
                                RelativeLayout relativeLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363894);
                                if (relativeLayout != null) {
                                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131364154);
                                    if (textView2 != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131364638);
                                        if (constraintLayout != null) {
                                            TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131364640);
                                            if (textView3 != null) {
                                                // Positional arguments must line up with the
                                                // constructor; the child ConstraintLayout goes
                                                // second to last so that it is not confused with the
                                                // root.
                                                return new CommentInputBinding((ConstraintLayout) view, avatarIcon, editText, softPanelViewContainer, footerText, andRatingBar, nestedScrollView, relativeLayout, textView2, constraintLayout, textView3);
                                            }
                                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131364640)));
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131364638)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131364154)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363894)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363623)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363610)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363445)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363326)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.content)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362004)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent the root's layout attributes are not applied, because the inflater has no
     * parent to create layout params from.
     */
    public static CommentInputBinding inflate(LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    /**
     * The inflater never attaches the view itself, so bind receives the new root rather than the
     * parent. Passing z as true with a null viewGroup throws NullPointerException at addView.
     */
    public static CommentInputBinding inflateAttached(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558475, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
