/*
 * Binds a layout rooted in a HorizontalScrollView that holds four ShapeConstraintLayout sections,
 * a RecyclerView, eight text labels and a divider. inflate creates the tree and hands its root to
 * bind. bind reads fourteen ids into locals and resolves each child in that order, throwing
 * NullPointerException naming the first missing resource. It then casts the root and builds the
 * holder. All fields are final, so a binding always refers to the views of the tree it was built
 * from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Minimal view binding helper for a layout whose root is a {@link HorizontalScrollView}.
 */
public final class ScrollShapeBinding implements ViewBinding {

    /**
     * The view given to bind, cast last. The fourteen other fields are its descendants.
     */
    @NonNull
    public final HorizontalScrollView root;

    @NonNull
    public final ShapeConstraintLayout layoutComment;

    @NonNull
    public final ShapeConstraintLayout layoutGlobal;

    @NonNull
    public final ShapeConstraintLayout layoutOnline;

    @NonNull
    public final ShapeConstraintLayout layoutPlaytime;

    @NonNull
    public final RecyclerView recyclerview;

    /**
     * label1 through label8 are filled in the order the text ids are declared in bind. labelN
     * therefore maps to the Nth text-id local, from countTicketId through txtZero2Id.
     */
    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    @NonNull
    public final TextView label5;

    @NonNull
    public final TextView label6;

    @NonNull
    public final TextView label7;

    @NonNull
    public final TextView label8;

    /**
     * Typed as plain View, so any view class under its id is accepted, and bind applies no cast.
     */
    @NonNull
    public final View divider;

    /**
     * Twelve parameters come in runs of the same type (eight TextView, four
     * ShapeConstraintLayout), so passing them in another order still compiles. The order must
     * match the fields.
     */
    public ScrollShapeBinding(@NonNull HorizontalScrollView root,
                               @NonNull ShapeConstraintLayout layoutComment,
                               @NonNull ShapeConstraintLayout layoutGlobal,
                               @NonNull ShapeConstraintLayout layoutOnline,
                               @NonNull ShapeConstraintLayout layoutPlaytime,
                               @NonNull RecyclerView recyclerview,
                               @NonNull TextView label1,
                               @NonNull TextView label2,
                               @NonNull TextView label3,
                               @NonNull TextView label4,
                               @NonNull TextView label5,
                               @NonNull TextView label6,
                               @NonNull TextView label7,
                               @NonNull TextView label8,
                               @NonNull View divider) {
        this.root = root;
        this.layoutComment = layoutComment;
        this.layoutGlobal = layoutGlobal;
        this.layoutOnline = layoutOnline;
        this.layoutPlaytime = layoutPlaytime;
        this.recyclerview = recyclerview;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.divider = divider;
    }

    @NonNull
    @Override
    public HorizontalScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ScrollShapeBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The parent only supplies layout params to the inflater. The explicit addView below
        // attaches, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131559228, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollShapeBinding bind(@NonNull View rootView) {
        // Each local pairs an id with the variable it fills. The first four go to the four
        // sections, recyclerId goes to the list, the next eight go to label1 through label8 in
        // order, and dividerId goes to the divider.
        int dislikeId = 2131363003;
        int fiveId = 2131363014;
        int fourId = 2131363023;
        int lumbierId = 2131363027;
        // The only id taken from the imported R class. The rest are literals, but all are resolved
        // under the same rootView.
        int recyclerId = R.id.recyclerview;
        int countTicketId = 2131364055;
        int txtDislikeId = 2131364058;
        int txtFiveId = 2131364183;
        int txtFourId = 2131364184;
        int txtLessId = 2131364282;
        int txtOneId = 2131364283;
        int txtZeroId = 2131364342;
        int txtZero2Id = 2131364343;
        int dividerId = 2131364649;

        // Each lookup searches only the descendants of rootView, never the root itself. The cast
        // assumes the class named here, so a view of another class under the id fails with
        // ClassCastException instead of the missing-view message.
        ShapeConstraintLayout layoutComment = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, dislikeId);
        if (layoutComment == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(dislikeId));
        }
        ShapeConstraintLayout layoutGlobal = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, fiveId);
        if (layoutGlobal == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(fiveId));
        }
        ShapeConstraintLayout layoutOnline = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, fourId);
        if (layoutOnline == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(fourId));
        }
        ShapeConstraintLayout layoutPlaytime = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, lumbierId);
        if (layoutPlaytime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(lumbierId));
        }
        RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, recyclerId);
        if (recyclerview == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(recyclerId));
        }
        // The eight TextView lookups all follow one pattern. Adding a label means a new id local,
        // a lookup block, a field, a constructor parameter and a place in the final call, all in
        // the same position.
        TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, countTicketId);
        if (label1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(countTicketId));
        }
        TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, txtDislikeId);
        if (label2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(txtDislikeId));
        }
        TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, txtFiveId);
        if (label3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(txtFiveId));
        }
        TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, txtFourId);
        if (label4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(txtFourId));
        }
        TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, txtLessId);
        if (label5 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(txtLessId));
        }
        TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, txtOneId);
        if (label6 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(txtOneId));
        }
        TextView label7 = (TextView) ViewBindings.findChildViewById(rootView, txtZeroId);
        if (label7 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(txtZeroId));
        }
        TextView label8 = (TextView) ViewBindings.findChildViewById(rootView, txtZero2Id);
        if (label8 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(txtZero2Id));
        }
        // This is the last lookup, and any earlier missing view throws first. So this one is only
        // checked once all thirteen views before it were found.
        View divider = ViewBindings.findChildViewById(rootView, dividerId);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(dividerId));
        }

        // The root cast comes after every lookup, so a wrong root type is reported only when all
        // fourteen children exist.
        HorizontalScrollView root = (HorizontalScrollView) rootView;
        return new ScrollShapeBinding(root, layoutComment, layoutGlobal, layoutOnline, layoutPlaytime, recyclerview,
                label1, label2, label3, label4, label5, label6,
                label7, label8, divider);
    }
}
