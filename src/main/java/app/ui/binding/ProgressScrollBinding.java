/*
 * Binds a tree whose root is a ProgressWidget to references to that widget and two descendants
 * found by id. Either inflate overload builds the tree and calls bind. bind looks up the
 * LinearLayout container and then the NestedScrollView, throws naming the first missing id, and
 * only then casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.game.ui.widgets.ProgressWidget;

/**
 * root and progressWidget are the same ProgressWidget: the layout's root is the progress widget
 * itself, and container and nestGame are looked up under it.
 */
public final class ProgressScrollBinding implements ViewBinding {
    @NonNull
    public final ProgressWidget root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final NestedScrollView nestGame;

    @NonNull
    public final ProgressWidget progressWidget;

    public ProgressScrollBinding(
            @NonNull final ProgressWidget rootView,
            @NonNull final LinearLayout container,
            @NonNull final NestedScrollView nestGame,
            @NonNull final ProgressWidget progressWidget) {
        this.root = rootView;
        this.container = container;
        this.nestGame = nestGame;
        this.progressWidget = progressWidget;
    }

    @Override
    @NonNull
    public ProgressWidget getRoot() {
        return root;
    }

    @NonNull
    public static ProgressScrollBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and no parent layout params are applied to
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressScrollBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params. Attaching happens below, only when
        // asked, and then needs a non-null parent.
        View root = inflater.inflate(2131558792, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressScrollBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order matters for the error: if both children are missing, the exception names
            // container's id, since the block is left at the first null.
            id = 2131363093;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131363287;
            NestedScrollView nestGame = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nestGame == null) {
                break missingId;
            }

            // Cast after both lookups, so a root of another class fails with ClassCastException
            // only once both children are present.
            ProgressWidget progressWidget = (ProgressWidget) rootView;

            return new ProgressScrollBinding(progressWidget, container, nestGame,
                    progressWidget);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
