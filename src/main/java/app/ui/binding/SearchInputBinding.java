/*
 * Binds a ConstraintLayout root holding an EditText and three ImageViews. inflate creates the
 * layout, optionally attaches it, and passes it to bind. bind checks the four children in order
 * and builds the binding only when all exist, throwing with the first missing ID otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchInputBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final EditText messageInput;
    public final ImageView firstIcon;
    public final ImageView spreadShrink;
    public final ImageView imageView3;

    public SearchInputBinding(ConstraintLayout constraintLayout, EditText messageInput, ImageView firstIcon, ImageView spreadShrink, ImageView imageView3) {
        this.root = constraintLayout;
        this.messageInput = messageInput;
        this.firstIcon = firstIcon;
        this.spreadShrink = spreadShrink;
        this.imageView3 = imageView3;
}

    public static SearchInputBinding bind(View view) {
        // missingId starts at the EditText's ID and is overwritten before each later lookup.
        // Example: if the EditText and firstIcon exist but spreadShrink does not, the message
        // names spreadShrink's ID.
        int missingId = 2131363221;
        EditText messageInput = (EditText) ViewBindings.findChildViewById(view, 2131363221);
        if (messageInput != null) {
            missingId = 2131363682;
            ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(view, 2131363682);
            if (firstIcon != null) {
                missingId = 2131363740;
                ImageView spreadShrink = (ImageView) ViewBindings.findChildViewById(view, 2131363740);
                if (spreadShrink != null) {
                    missingId = 2131364664;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131364664);
                    if (imageView3 != null) {
                        // The root is cast only once every child is found. A wrong root class
                        // raises ClassCastException only after all four lookups succeed.
                        return new SearchInputBinding((ConstraintLayout) view, messageInput, firstIcon, spreadShrink, imageView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static SearchInputBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the new root. addView below needs a
        // non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(2131559200, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind received, typed narrower than View.
        return this.root;
}
}
