/*
 * Binds a form layout rooted in a LinearLayout, exposing a constraint container, an image, a panel
 * container, a text input, an action row and a label. inflate builds the tree and passes its root
 * to bind. bind looks up six children by id and reuses the root itself for a seventh slot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.game.community.ui.widget.SoftPanelViewContainer;

/**
 * Minimal view binding helper for a layout whose root is a {@link LinearLayout}.
 */
public final class LinearFormBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ConstraintLayout formContainer;

    @NonNull
    public final ImageView image;

    @NonNull
    public final SoftPanelViewContainer panel;

    @NonNull
    public final EditText replyEdit;

    @NonNull
    public final LinearLayout actionRow;

    /**
     * Always the same instance as root, because bind passes the root view for both constructor
     * arguments.
     */
    @NonNull
    public final LinearLayout toolsContainer;

    @NonNull
    public final TextView label;

    /**
     * actionRow, toolsContainer and root all share the LinearLayout type, so the compiler cannot
     * catch them being passed in the wrong order.
     */
    public LinearFormBinding(@NonNull LinearLayout root,
                              @NonNull ConstraintLayout formContainer,
                              @NonNull ImageView image,
                              @NonNull SoftPanelViewContainer panel,
                              @NonNull EditText replyEdit,
                              @NonNull LinearLayout actionRow,
                              @NonNull LinearLayout toolsContainer,
                              @NonNull TextView label) {
        this.root = root;
        this.formContainer = formContainer;
        this.image = image;
        this.panel = panel;
        this.replyEdit = replyEdit;
        this.actionRow = actionRow;
        this.toolsContainer = toolsContainer;
        this.label = label;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinearFormBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Attaching is done by the addView below, not by the inflater. parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(2131558691, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearFormBinding bind(@NonNull View rootView) {
        // Each id appears twice as a literal, once for the lookup and once for the error message,
        // so both must change together.
        ConstraintLayout formContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362286);
        if (formContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362286));
        }
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, 2131362870);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362870));
        }
        SoftPanelViewContainer panel = (SoftPanelViewContainer) ViewBindings.findChildViewById(rootView, 2131363326);
        if (panel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363326));
        }
        EditText replyEdit = (EditText) ViewBindings.findChildViewById(rootView, 2131363497);
        if (replyEdit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363497));
        }
        LinearLayout actionRow = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363498);
        if (actionRow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363498));
        }
        // The root layout also serves as the tools container.
        LinearLayout root = (LinearLayout) rootView;
        // The root cast sits between lookups here. A root that is not a LinearLayout throws
        // ClassCastException before the label is looked up, and a missing label is reported only
        // when the root has the right type.
        TextView label = (TextView) ViewBindings.findChildViewById(rootView, 2131363682);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363682));
        }
        // root is passed twice, once as the root and once as toolsContainer. findChildViewById
        // never returns the root itself, so the root could not be found by id.
        return new LinearFormBinding(root, formContainer, image, panel, replyEdit, actionRow, root, label);
    }
}
