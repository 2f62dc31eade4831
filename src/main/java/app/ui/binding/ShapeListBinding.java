/*
 * Binds an already inflated view tree whose root is a ShapeConstraintLayout to a nested
 * ShapeConstraintLayout, a RecyclerView and a TextView. No inflate method exists here, so the
 * caller must create the tree and pass its root to bind. bind resolves the children in order and
 * fills two fields with the root itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsazo.game.busibase.view.ShapeConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeListBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootLayout;

    /**
     * Found under its own id, so it is a separate view from the root, unlike layoutSampleGame.
     */
    @NonNull
    public final ShapeConstraintLayout consSuggest;

    @NonNull
    public final ShapeConstraintLayout layoutSampleGame;

    @NonNull
    public final RecyclerView recyclerGameType;

    @NonNull
    public final TextView titleText;

    public ShapeListBinding(@NonNull ShapeConstraintLayout rootLayout,
            @NonNull ShapeConstraintLayout consSuggest, @NonNull ShapeConstraintLayout layoutSampleGame,
            @NonNull RecyclerView recyclerGameType, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.consSuggest = consSuggest;
        this.layoutSampleGame = layoutSampleGame;
        this.recyclerGameType = recyclerGameType;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ShapeListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id tracks the lookup in progress, so a break reports the exact view that is absent.
            id = 2131362261;
            ShapeConstraintLayout consSuggest = ViewBindings.findChildViewById(rootView, id);
            if (consSuggest == null) {
                break missingId;
            }
            // The root is cast between the first and second lookups. A root of another type throws
            // ClassCastException before the RecyclerView is searched.
            ShapeConstraintLayout layoutSampleGame = (ShapeConstraintLayout) rootView;
            id = 2131363578;
            RecyclerView recyclerGameType = ViewBindings.findChildViewById(rootView, id);
            if (recyclerGameType == null) {
                break missingId;
            }
            id = 2131364409;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // rootLayout and layoutSampleGame are the same instance; changes through either field
            // affect one view.
            return new ShapeListBinding(layoutSampleGame, consSuggest, layoutSampleGame,
                recyclerGameType, titleText);
        }
        // Names the first id that was not found, for example the TextView's id when both earlier
        // views resolve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
