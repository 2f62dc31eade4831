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

    @NonNull
    public final HorizontalScrollView root;

    @NonNull
    public final ShapeConstraintLayout chipDislike;

    @NonNull
    public final ShapeConstraintLayout chipFive;

    @NonNull
    public final ShapeConstraintLayout chipFour;

    @NonNull
    public final ShapeConstraintLayout chipLumbier;

    @NonNull
    public final RecyclerView chipRecyclerview;

    @NonNull
    public final TextView chipTxtCountTicket;

    @NonNull
    public final TextView chipTxtDislike;

    @NonNull
    public final TextView chipTxtFive;

    @NonNull
    public final TextView chipTxtFour;

    @NonNull
    public final TextView chipTxtLessEquals;

    @NonNull
    public final TextView chipTxtOne;

    @NonNull
    public final TextView chipTxtZero;

    @NonNull
    public final TextView chipTxtZero2;

    @NonNull
    public final View divider;

    /**
     * Takes views already resolved, with no checks. Many adjacent parameters share a type, so
     * argument order must match exactly.
     */
    public ScrollShapeBinding(@NonNull HorizontalScrollView root,
                               @NonNull ShapeConstraintLayout chipDislike,
                               @NonNull ShapeConstraintLayout chipFive,
                               @NonNull ShapeConstraintLayout chipFour,
                               @NonNull ShapeConstraintLayout chipLumbier,
                               @NonNull RecyclerView chipRecyclerview,
                               @NonNull TextView chipTxtCountTicket,
                               @NonNull TextView chipTxtDislike,
                               @NonNull TextView chipTxtFive,
                               @NonNull TextView chipTxtFour,
                               @NonNull TextView chipTxtLessEquals,
                               @NonNull TextView chipTxtOne,
                               @NonNull TextView chipTxtZero,
                               @NonNull TextView chipTxtZero2,
                               @NonNull View divider) {
        this.root = root;
        this.chipDislike = chipDislike;
        this.chipFive = chipFive;
        this.chipFour = chipFour;
        this.chipLumbier = chipLumbier;
        this.chipRecyclerview = chipRecyclerview;
        this.chipTxtCountTicket = chipTxtCountTicket;
        this.chipTxtDislike = chipTxtDislike;
        this.chipTxtFive = chipTxtFive;
        this.chipTxtFour = chipTxtFour;
        this.chipTxtLessEquals = chipTxtLessEquals;
        this.chipTxtOne = chipTxtOne;
        this.chipTxtZero = chipTxtZero;
        this.chipTxtZero2 = chipTxtZero2;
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
        // The parent is used only for layout params. The root is attached below only when
        // requested, which requires a non-null parent.
        View root = inflater.inflate(2131559228, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fourteen required children are looked up in the order of the id locals. The first missing
     * one throws naming its resource id, and later ones are not checked.
     */
    @NonNull
    public static ScrollShapeBinding bind(@NonNull View rootView) {
        int dislikeId = 2131363003;
        int fiveId = 2131363014;
        int fourId = 2131363023;
        int lumbierId = 2131363027;
        // recyclerId comes from an R class of another package. The other ids are plain values that
        // must match the inflated layout.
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

        ShapeConstraintLayout chipDislike = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, dislikeId);
        if (chipDislike == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(dislikeId));
        }
        ShapeConstraintLayout chipFive = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, fiveId);
        if (chipFive == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(fiveId));
        }
        ShapeConstraintLayout chipFour = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, fourId);
        if (chipFour == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(fourId));
        }
        ShapeConstraintLayout chipLumbier = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, lumbierId);
        if (chipLumbier == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(lumbierId));
        }
        RecyclerView chipRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, recyclerId);
        if (chipRecyclerview == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(recyclerId));
        }
        // Eight TextView lookups follow, each with its own id. Pairing a field with the wrong id
        // still compiles and binds the wrong text.
        TextView chipTxtCountTicket = (TextView) ViewBindings.findChildViewById(rootView, countTicketId);
        if (chipTxtCountTicket == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(countTicketId));
        }
        TextView chipTxtDislike = (TextView) ViewBindings.findChildViewById(rootView, txtDislikeId);
        if (chipTxtDislike == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(txtDislikeId));
        }
        TextView chipTxtFive = (TextView) ViewBindings.findChildViewById(rootView, txtFiveId);
        if (chipTxtFive == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(txtFiveId));
        }
        TextView chipTxtFour = (TextView) ViewBindings.findChildViewById(rootView, txtFourId);
        if (chipTxtFour == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(txtFourId));
        }
        TextView chipTxtLessEquals = (TextView) ViewBindings.findChildViewById(rootView, txtLessId);
        if (chipTxtLessEquals == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(txtLessId));
        }
        TextView chipTxtOne = (TextView) ViewBindings.findChildViewById(rootView, txtOneId);
        if (chipTxtOne == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(txtOneId));
        }
        TextView chipTxtZero = (TextView) ViewBindings.findChildViewById(rootView, txtZeroId);
        if (chipTxtZero == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(txtZeroId));
        }
        TextView chipTxtZero2 = (TextView) ViewBindings.findChildViewById(rootView, txtZero2Id);
        if (chipTxtZero2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(txtZero2Id));
        }
        // Typed as plain View, so any view class under this id is accepted without a cast.
        View divider = ViewBindings.findChildViewById(rootView, dividerId);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(dividerId));
        }

        // The root is cast last, so a root that is not a HorizontalScrollView is reported only
        // after every child is found.
        HorizontalScrollView root = (HorizontalScrollView) rootView;
        // Argument order must follow the constructor. With four ShapeConstraintLayouts and eight
        // TextViews in a row, a swap would not be caught by the compiler.
        return new ScrollShapeBinding(root, chipDislike, chipFive, chipFour, chipLumbier, chipRecyclerview,
                chipTxtCountTicket, chipTxtDislike, chipTxtFive, chipTxtFour, chipTxtLessEquals, chipTxtOne,
                chipTxtZero, chipTxtZero2, divider);
    }
}
