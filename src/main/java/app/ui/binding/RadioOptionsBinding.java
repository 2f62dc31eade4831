package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View holder for a ConstraintLayout root with one RadioGroup and three RadioButtons; it can only
 * be built through bind.
 */
public final class RadioOptionsBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout rootLayout;
    public final RadioGroup radioGroup;
    public final RadioButton radioButton;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;

    /**
     * Arguments are stored in order, and bind passes the root view twice, so root and rootLayout
     * are always the same object when built by bind.
     */
    public RadioOptionsBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout1, RadioGroup radioGroup, RadioButton radioButton, RadioButton radioButton1, RadioButton radioButton2) {
        this.root = constraintLayout;
        this.rootLayout = constraintLayout1;
        this.radioGroup = radioGroup;
        this.radioButton = radioButton;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
}

    public static RadioOptionsBinding bind(View view) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // instead of the missing-view error.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Reassigned before each lookup so the exception names the first ID that came back null.
        int missingId = 2131363514;
        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, 2131363514);
        if (radioGroup != null) {
            missingId = 2131364188;
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, 2131364188);
            if (radioButton != null) {
                missingId = 2131364196;
                RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, 2131364196);
                if (radioButton2 != null) {
                    missingId = 2131364266;
                    RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(view, 2131364266);
                    if (radioButton3 != null) {
                        return new RadioOptionsBinding(constraintLayout, constraintLayout, radioGroup, radioButton, radioButton2, radioButton3);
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
