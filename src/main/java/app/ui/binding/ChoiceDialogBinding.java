/*
 * Holds typed references to the views of a dialog layout whose root is a LinearLayout, with a
 * RadioGroup, three RadioButtons and two TextViews. Callers either inflate the layout through
 * inflate, which then calls bind, or call bind directly on a view they already have. bind looks up
 * each child by id in a fixed order and either returns a fully populated binding or throws. The
 * fields are final and set once in the constructor, so a binding never changes which views it
 * points to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChoiceDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final RadioButton firstRadio;

    @NonNull
    public final TextView okText;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton secondRadio;

    @NonNull
    public final RadioButton thirdRadio;

    public ChoiceDialogBinding(@NonNull LinearLayout rootView,
                                @NonNull TextView cancelText,
                                @NonNull RadioButton firstRadio,
                                @NonNull TextView okText,
                                @NonNull RadioGroup radioGroup,
                                @NonNull RadioButton secondRadio,
                                @NonNull RadioButton thirdRadio) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.firstRadio = firstRadio;
        this.okText = okText;
        this.radioGroup = radioGroup;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the new view gets no layout params from a parent and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The inflater is always told not to attach, so the returned View is this layout's own
        // root rather than the parent; a given parent only supplies layout params. When
        // attachToParent is true, parent must be non-null or the addView call below throws a
        // NullPointerException.
        View root = inflater.inflate(2131558705, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChoiceDialogBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each lookup stores its id in id before the null check, so breaking out on
        // the first null leaves id naming that view. Example: if cancel is found but the next
        // lookup returns null, id still holds that second id when the block ends.
        missingId: {
            id = R.id.cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = 2131363157;
            RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
            if (firstRadio == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView okText = ViewBindings.findChildViewById(rootView, id);
            if (okText == null) {
                break missingId;
            }

            id = 2131363673;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = 2131364530;
            RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
            if (secondRadio == null) {
                break missingId;
            }

            id = 2131364682;
            RadioButton thirdRadio = ViewBindings.findChildViewById(rootView, id);
            if (thirdRadio == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type raises
            // ClassCastException here, after all children were found.
            return new ChoiceDialogBinding((LinearLayout) rootView, cancelText, firstRadio, okText,
                    radioGroup, secondRadio, thirdRadio);
        }
        // Reached only through a break; resolves the saved id to its resource name so the
        // exception names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
