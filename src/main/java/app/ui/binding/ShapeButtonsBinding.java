/*
 * Binds a layout whose root is a LinearLayout containing a ShapeTextView, an ImageView and twelve
 * more ShapeTextViews, and also exposes the root as containerLayout. The inflate overloads create
 * the tree and call bind. bind resolves the first two children, casts the root, then resolves the
 * twelve option buttons in order. The binding is built only when all fourteen lookups succeed.
 * Otherwise bind throws with the name of the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsazo.game.busibase.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeButtonsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ShapeTextView firstButton;

    @NonNull
    public final ImageView iconView;

    /**
     * The same instance as rootLayout, because bind passes the cast root for both fields. Changing
     * one changes the other.
     */
    @NonNull
    public final LinearLayout containerLayout;

    /**
     * The twelve option buttons are numbered by their position in bind's lookup sequence.
     */
    @NonNull
    public final ShapeTextView optionButton1;

    @NonNull
    public final ShapeTextView optionButton2;

    @NonNull
    public final ShapeTextView optionButton3;

    @NonNull
    public final ShapeTextView optionButton4;

    @NonNull
    public final ShapeTextView optionButton5;

    @NonNull
    public final ShapeTextView optionButton6;

    @NonNull
    public final ShapeTextView optionButton7;

    @NonNull
    public final ShapeTextView optionButton8;

    @NonNull
    public final ShapeTextView optionButton9;

    @NonNull
    public final ShapeTextView optionButton10;

    @NonNull
    public final ShapeTextView optionButton11;

    @NonNull
    public final ShapeTextView optionButton12;

    /**
     * Sixteen arguments, fourteen of them of the same type. Because the types match, only the
     * argument order keeps each button in its intended field.
     */
    public ShapeButtonsBinding(@NonNull LinearLayout rootLayout,
            @NonNull ShapeTextView firstButton, @NonNull ImageView iconView,
            @NonNull LinearLayout containerLayout, @NonNull ShapeTextView optionButton1,
            @NonNull ShapeTextView optionButton2, @NonNull ShapeTextView optionButton3,
            @NonNull ShapeTextView optionButton4, @NonNull ShapeTextView optionButton5,
            @NonNull ShapeTextView optionButton6, @NonNull ShapeTextView optionButton7,
            @NonNull ShapeTextView optionButton8, @NonNull ShapeTextView optionButton9,
            @NonNull ShapeTextView optionButton10, @NonNull ShapeTextView optionButton11,
            @NonNull ShapeTextView optionButton12) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.optionButton1 = optionButton1;
        this.optionButton2 = optionButton2;
        this.optionButton3 = optionButton3;
        this.optionButton4 = optionButton4;
        this.optionButton5 = optionButton5;
        this.optionButton6 = optionButton6;
        this.optionButton7 = optionButton7;
        this.optionButton8 = optionButton8;
        this.optionButton9 = optionButton9;
        this.optionButton10 = optionButton10;
        this.optionButton11 = optionButton11;
        this.optionButton12 = optionButton12;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ShapeButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached afterwards only under the flag. A true flag with a null
        // parent fails at addView.
        View root = inflater.inflate(2131559277, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeButtonsBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so after a break id names the view that
        // returned null.
        missingId: {
            id = 2131362047;
            ShapeTextView firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            id = 2131362807;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // Unlike the other bindings, the root is cast in the middle of the sequence. A root
            // that is not a LinearLayout throws ClassCastException here, after firstButton and
            // iconView were found and before any option button is checked.
            LinearLayout containerLayout = (LinearLayout) rootView;
            id = 2131363959;
            // The twelve option lookups follow the same pattern. If optionButton1 through
            // optionButton4 resolve but optionButton5 does not, bind breaks out and the message
            // names the optionButton5 id.
            ShapeTextView optionButton1 = ViewBindings.findChildViewById(rootView, id);
            if (optionButton1 == null) {
                break missingId;
            }
            id = 2131363960;
            ShapeTextView optionButton2 = ViewBindings.findChildViewById(rootView, id);
            if (optionButton2 == null) {
                break missingId;
            }
            id = 2131363961;
            ShapeTextView optionButton3 = ViewBindings.findChildViewById(rootView, id);
            if (optionButton3 == null) {
                break missingId;
            }
            id = 2131363963;
            ShapeTextView optionButton4 = ViewBindings.findChildViewById(rootView, id);
            if (optionButton4 == null) {
                break missingId;
            }
            id = 2131364014;
            ShapeTextView optionButton5 = ViewBindings.findChildViewById(rootView, id);
            if (optionButton5 == null) {
                break missingId;
            }
            id = 2131364015;
            ShapeTextView optionButton6 = ViewBindings.findChildViewById(rootView, id);
            if (optionButton6 == null) {
                break missingId;
            }
            id = 2131364016;
            ShapeTextView optionButton7 = ViewBindings.findChildViewById(rootView, id);
            if (optionButton7 == null) {
                break missingId;
            }
            id = 2131364017;
            ShapeTextView optionButton8 = ViewBindings.findChildViewById(rootView, id);
            if (optionButton8 == null) {
                break missingId;
            }
            id = 2131364018;
            ShapeTextView optionButton9 = ViewBindings.findChildViewById(rootView, id);
            if (optionButton9 == null) {
                break missingId;
            }
            id = 2131364019;
            ShapeTextView optionButton10 = ViewBindings.findChildViewById(rootView, id);
            if (optionButton10 == null) {
                break missingId;
            }
            id = 2131364020;
            ShapeTextView optionButton11 = ViewBindings.findChildViewById(rootView, id);
            if (optionButton11 == null) {
                break missingId;
            }
            id = 2131364021;
            ShapeTextView optionButton12 = ViewBindings.findChildViewById(rootView, id);
            if (optionButton12 == null) {
                break missingId;
            }

            // The cast root is passed twice, once as rootLayout and once as containerLayout.
            return new ShapeButtonsBinding(containerLayout, firstButton, iconView, containerLayout, optionButton1, optionButton2, optionButton3, optionButton4, optionButton5, optionButton6, optionButton7, optionButton8, optionButton9, optionButton10, optionButton11, optionButton12);
        }
        // Reached only by a break, never after the cast, so it always reports a view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
