/*
 * Binds a layout with a ConstraintLayout root to eight required children: three ShapeTextViews and
 * five TextViews. The two inflate overloads build the tree and pass it to bind. bind resolves the
 * children in a fixed order and returns a binding only when every one is present. Otherwise it
 * throws a NullPointerException with the resource name of the first absent id. The fields are
 * final, so a binding always points at the same views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evsazo.game.busibase.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailInfoBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeTextView primaryButton;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final ShapeTextView secondaryButton;

    @NonNull
    public final TextView valueOne;

    @NonNull
    public final TextView valueTwo;

    /**
     * The argument order matches the field order and bind's lookup order. Swapping two arguments
     * of the same type, such as labelOne and labelTwo, would compile but bind the wrong views.
     */
    public DetailInfoBinding2(@NonNull ConstraintLayout rootLayout,
            @NonNull ShapeTextView primaryButton, @NonNull TextView labelOne,
            @NonNull TextView labelTwo, @NonNull TextView labelThree,
            @NonNull ShapeTextView actionButton, @NonNull ShapeTextView secondaryButton,
            @NonNull TextView valueOne, @NonNull TextView valueTwo) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DetailInfoBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailInfoBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand only when the flag is set. A true flag with a null
        // parent fails at addView.
        View root = inflater.inflate(2131558544, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailInfoBinding2 bind(@NonNull View rootView) {
        int id;
        // The labelled block serves as a single exit for every failed lookup. After a break, id is
        // the one that failed, because it is assigned just before each search and nothing else
        // changes it.
        missingId: {
            id = 2131364012;
            ShapeTextView primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = 2131364227;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }
            id = 2131364228;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }
            id = 2131364229;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }
            // actionButton and secondaryButton are ShapeTextViews, like primaryButton. The
            // lookup's return type is inferred from the local's declared type, so a view of
            // another class under this id would throw ClassCastException, not the missing-view
            // error.
            id = 2131364312;
            ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = 2131364322;
            ShapeTextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = 2131364440;
            TextView valueOne = ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }
            id = 2131364466;
            TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout happens only after all eight children have been
            // found.
            return new DetailInfoBinding2((ConstraintLayout) rootView, primaryButton, labelOne, labelTwo, labelThree, actionButton, secondaryButton, valueOne, valueTwo);
        }
        // Reached only through a break. It names the id that was not found, for example the
        // valueTwo id when every other view resolves.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
