/*
 * Binds a dialog layout rooted in a ConstraintLayout that holds five text views: a title, content,
 * a description and two action labels. The one-argument inflate delegates to inflateWithParent
 * with no parent, which inflates the layout and passes the root to bind. bind resolves each child
 * by id and throws NullPointerException naming the first missing resource. It then builds the
 * holder from the found views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.conversationkit.ui.R;

/**
 * Minimal view binding helper for a layout whose root is a {@link ConstraintLayout}.
 */
public final class ConfirmDialogBinding3 implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView sureText;

    @NonNull
    public final TextView titleText;

    public ConfirmDialogBinding3(@NonNull ConstraintLayout root,
                                  @NonNull TextView cancelText,
                                  @NonNull TextView contentText,
                                  @NonNull TextView descText,
                                  @NonNull TextView sureText,
                                  @NonNull TextView titleText) {
        this.root = root;
        this.cancelText = cancelText;
        this.contentText = contentText;
        this.descText = descText;
        this.sureText = sureText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConfirmDialogBinding3 inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root's layout attributes get no parent
        // to build params from. The root stays detached until the caller adds it somewhere.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ConfirmDialogBinding3 inflateWithParent(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent,
                                                                    boolean attachToParent) {
        // Inflation never attaches by itself here. The manual addView below is the only attach
        // step, and it needs a non-null parent.
        View root = inflater.inflate(2131558734, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmDialogBinding3 bind(@NonNull View rootView) {
        // The ids come from three different generated R classes. All are resolved against the same
        // rootView, so each must exist in the inflated tree whichever class declares it.
        TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
        if (cancelText == null) {
            // getResourceName turns the id into its package:type/name form for the message. It
            // throws Resources.NotFoundException instead if the id is unknown to these resources.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_cancel));
        }
        TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
        if (contentText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_content));
        }
        TextView descText = (TextView) ViewBindings.findChildViewById(rootView, com.netease.yunxin.kit.chatkit.ui.R.id.tv_desc);
        if (descText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.netease.yunxin.kit.chatkit.ui.R.id.tv_desc));
        }
        TextView sureText = (TextView) ViewBindings.findChildViewById(rootView, com.netease.yunxin.kit.chatkit.ui.R.id.tv_sure);
        if (sureText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.netease.yunxin.kit.chatkit.ui.R.id.tv_sure));
        }
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, cn.smssdk.gui.R.id.tv_title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(cn.smssdk.gui.R.id.tv_title));
        }
        // Cast last, after all five children were found. A root passed to bind that is not a
        // ConstraintLayout fails here with ClassCastException.
        ConstraintLayout root = (ConstraintLayout) rootView;
        return new ConfirmDialogBinding3(root, cancelText, contentText, descText, sureText, titleText);
    }
}
