/*
 * Binds a layout whose root is a shaped constraint layout holding an avatar image, a back image, a
 * list and an action text view. Either inflate overload ends in bind, which resolves the four
 * children in declaration order and fails fast on the first one that is absent. The resulting
 * holder exposes them as public final fields that stay fixed for its lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ListShapeBinding implements ViewBinding {
    public final ShapeConstraintLayout rootLayout;
    public final AppCompatImageView imageAvatar;
    public final ImageView imageBack;
    public final RecyclerView listView;
    public final ShapeTextView textAction;

    public ListShapeBinding(final ShapeConstraintLayout rootLayout, final AppCompatImageView imageAvatar, final ImageView imageBack, final RecyclerView listView, final ShapeTextView textAction) {
        this.rootLayout = rootLayout;
        this.imageAvatar = imageAvatar;
        this.imageBack = imageBack;
        this.listView = listView;
        this.textAction = textAction;
    }

    /**
     * Convenience form with no parent: the root gets no layout parameters from a container and is
     * not attached anywhere.
     */
    public static ListShapeBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListShapeBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(2131558683, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListShapeBinding bind(final View rootView) {
        // Each lookup first sets id, so the message built below reports the view that broke the
        // chain; for example, if the avatar and back image exist but the list does not, id is left
        // at the list's ID and the action text is never searched.
        int id = 2131362164;
        final AppCompatImageView imageAvatar = ViewBindings.findChildViewById(rootView, 2131362164);
        if (imageAvatar != null) {
            id = 2131362791;
            final ImageView imageBack = ViewBindings.findChildViewById(rootView, 2131362791);
            if (imageBack != null) {
                id = 2131363330;
                final RecyclerView listView = ViewBindings.findChildViewById(rootView, 2131363330);
                if (listView != null) {
                    id = 2131363782;
                    final ShapeTextView textAction = ViewBindings.findChildViewById(rootView, 2131363782);
                    if (textAction != null) {
                        // The root is cast rather than looked up, so a layout whose top element is
                        // another type fails here with a ClassCastException instead of the
                        // missing-view message.
                        return new ListShapeBinding((ShapeConstraintLayout) rootView, imageAvatar, imageBack, listView, textAction);
                    }
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ShapeConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
