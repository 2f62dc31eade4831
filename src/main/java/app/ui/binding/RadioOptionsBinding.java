/*
 * Binds an already inflated ConstraintLayout holding a RadioGroup and three RadioButtons. There is
 * no inflate method here, so callers must supply the view. bind verifies the group and then each
 * button in order, constructing the binding only when all four exist. Otherwise it throws naming
 * the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioOptionsBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout layoutCommentTitle;
    public final RadioGroup rgSort;
    public final RadioButton mRbHot;
    public final RadioButton mRbNew;
    public final RadioButton mRbSup;

    /**
     * Arguments are stored in order, and bind passes the root view twice, so root and layoutCommentTitle
     * are always the same object when built by bind.
     */
    public RadioOptionsBinding(ConstraintLayout constraintLayout, ConstraintLayout layoutCommentTitle, RadioGroup rgSort, RadioButton mRbHot, RadioButton mRbNew, RadioButton mRbSup) {
        // A direct call may pass two different layouts here; only bind links root and
        // layoutCommentTitle.
        this.root = constraintLayout;
        this.layoutCommentTitle = layoutCommentTitle;
        this.rgSort = rgSort;
        this.mRbHot = mRbHot;
        this.mRbNew = mRbNew;
        this.mRbSup = mRbSup;
}

    public static RadioOptionsBinding bind(View view) {
        // The root is cast before any lookup. A view that is not a ConstraintLayout therefore
        // fails with ClassCastException even when every child exists.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // missingId is advanced before each lookup. Example: if the group and the first button
        // exist but the second button is absent, missingId stays at the second button's ID and the
        // message names it.
        int missingId = 2131363514;
        RadioGroup rgSort = (RadioGroup) ViewBindings.findChildViewById(view, 2131363514);
        if (rgSort != null) {
            missingId = 2131364188;
            RadioButton mRbHot = (RadioButton) ViewBindings.findChildViewById(view, 2131364188);
            if (mRbHot != null) {
                missingId = 2131364196;
                RadioButton mRbNew = (RadioButton) ViewBindings.findChildViewById(view, 2131364196);
                if (mRbNew != null) {
                    missingId = 2131364266;
                    RadioButton mRbSup = (RadioButton) ViewBindings.findChildViewById(view, 2131364266);
                    if (mRbSup != null) {
                        // The buttons are found under the root, not only under the group, so this
                        // does not check that they sit inside rgSort.
                        return new RadioOptionsBinding(constraintLayout, constraintLayout, rgSort, mRbHot, mRbNew, mRbSup);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
}
}
