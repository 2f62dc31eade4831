/*
 * Binds an existing view tree whose root is a ConstraintLayout holding an ImageView and a
 * TextView, and exposes them as final fields. bind is the only factory here: it looks up each
 * child, and when a lookup returns null it throws with the ID it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemImageTextBinding implements ViewBinding {
    public final ConstraintLayout frame;

    public final ImageView img;

    public final ConstraintLayout rootView;

    public final TextView tex;

    public ItemImageTextBinding(ConstraintLayout rootView, ConstraintLayout frame, ImageView img, TextView tex) {
        this.rootView = rootView;
        this.frame = frame;
        this.img = img;
        this.tex = tex;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemImageTextBinding bind(View rootView) {
        // the root view itself is the frame
        ConstraintLayout frame = (ConstraintLayout) rootView;
        int id = 2131362874;
        ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, 2131362874);
        if (img != null) {
            // id moves on only after the image lookup succeeds, so if the image is missing the
            // exception names the image ID, not the text ID.
            id = 2131364154;
            TextView tex = (TextView) ViewBindings.findChildViewById(rootView, 2131364154);
            if (tex != null) {
                // frame and rootView receive the same ConstraintLayout, so both fields refer to
                // one instance.
                return new ItemImageTextBinding(frame, frame, img, tex);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
