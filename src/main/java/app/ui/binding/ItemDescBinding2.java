/*
 * Holds typed references to an icon and two text views inside one inflated layout whose root is a
 * ConstraintLayout. inflate builds the view tree and hands it to bind. bind looks up each child in
 * a fixed order and either builds the holder or throws, naming the first child it could not find.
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

import com.netease.yunxin.kit.chatkit.ui.R;

public final class ItemDescBinding2 implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageIcon;
    public final TextView textTitle;
    public final TextView textDesc;

    public ItemDescBinding2(final ConstraintLayout rootLayout, final ImageView imageIcon, final TextView textTitle, final TextView textDesc) {
        this.rootLayout = rootLayout;
        this.imageIcon = imageIcon;
        this.textTitle = textTitle;
        this.textDesc = textDesc;
    }

    /**
     * Inflates with attachment always off, so the parent only supplies layout parameters, then
     * adds the root itself when attachToParent is true; passing a null parent together with true
     * fails at addView.
     */
    public static ItemDescBinding2 inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(2131559315, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDescBinding2 bind(final View rootView) {
        // id always holds the ID of the lookup in progress, so after a failed check it names the
        // first view that was absent.
        int id = 2131362894;
        final ImageView imageIcon = ViewBindings.findChildViewById(rootView, 2131362894);
        if (imageIcon != null) {
            id = R.id.tv_desc;
            final TextView textTitle = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
            if (textTitle != null) {
                id = 2131364533;
                final TextView textDesc = ViewBindings.findChildViewById(rootView, 2131364533);
                if (textDesc != null) {
                    return new ItemDescBinding2((ConstraintLayout) rootView, imageIcon, textTitle, textDesc);
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
