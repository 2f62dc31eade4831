/*
 * Binds a dialog tree with a ShapeConstraintLayout root to references to five descendants: the
 * ImageView ivClose, two ShapeTextViews, a TextView and the ImageView titleIcon. inflate builds
 * the tree and calls bind. bind looks the five up in a fixed order, throws with the resource name
 * of the first id that has no view, and casts the root only after all are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.conversationkit.ui.R;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeTextView;

public final class TitleDialogBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout root;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ShapeTextView tvCancel;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ShapeTextView tvSee;

    @NonNull
    public final ImageView titleIcon;

    /**
     * Stores the six views unchanged and checks nothing; only bind ensures they are non-null and
     * from one tree.
     */
    public TitleDialogBinding(
            @NonNull final ShapeConstraintLayout rootView,
            @NonNull final ImageView ivClose,
            @NonNull final ShapeTextView tvCancel,
            @NonNull final TextView contentText,
            @NonNull final ShapeTextView tvSee,
            @NonNull final ImageView titleIcon) {
        this.root = rootView;
        this.ivClose = ivClose;
        this.tvCancel = tvCancel;
        this.contentText = contentText;
        this.tvSee = tvSee;
        this.titleIcon = titleIcon;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitleDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params; the root is attached below only on
        // request, which then needs a non-null parent.
        View root = inflater.inflate(2131558726, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Four of the five ids come from R classes imported from other packages and one is an
            // integer literal; all go through the same lookup, cast and null check.
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            ShapeTextView tvCancel = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = 2131364415;
            ShapeTextView tvSee = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSee == null) {
                break missingId;
            }

            // The view at this id is cast to ImageView; a view of any other class there throws
            // ClassCastException rather than the missing-view NullPointerException.
            id = cn.smssdk.gui.R.id.tv_title;
            ImageView titleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (titleIcon == null) {
                break missingId;
            }

            return new TitleDialogBinding((ShapeConstraintLayout) rootView, ivClose, tvCancel,
                    contentText, tvSee, titleIcon);
        }
        // getResourceName throws Resources.NotFoundException instead if the failing id cannot be
        // resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
