/*
 * Binds a small layout made of a message text and an icon under a ConstraintLayout root; inflate
 * creates the views and bind resolves both children or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.game.R;

public final class MessageBinding implements ViewBinding {
    public final TextView messageText;
    public final ImageView messageIcon;
    public final ConstraintLayout rootLayout;

    public MessageBinding(ConstraintLayout root, TextView text, ImageView icon) {
        this.rootLayout = root;
        this.messageText = text;
        this.messageIcon = icon;
    }

    /**
     * The message text is looked up before the icon, so when both are absent the exception names
     * the message ID; the root is cast to ConstraintLayout only after both are found.
     */
    public static MessageBinding bind(View root) {
        final int idMessage = R.id.message;
        final int idIvIcon = 2131363758;
        TextView text = (TextView) ViewBindings.findChildViewById(root, idMessage);
        if (text != null) {
            ImageView icon = (ImageView) ViewBindings.findChildViewById(root, idIvIcon);
            if (icon != null) {
                return new MessageBinding((ConstraintLayout) root, text, icon);
            }
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idIvIcon));
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idMessage));
    }

    public static MessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout's own root comes back for bind; it is added to
        // parent afterwards only when attachToParent is true, which then requires a non-null
        // parent.
        View view = inflater.inflate(2131558713, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
