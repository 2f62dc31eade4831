/*
 * Binds a layout with a RelativeLayout root to seven required children: a CheckBox, two TextViews,
 * a LinearLayout, an ImageView, a ConstraintLayout and a CustomTextView. The inflate overloads
 * create the tree and pass it to bind, which resolves every child id one after another before
 * building the binding. A binding exists only once all seven lookups succeed. If any lookup fails,
 * bind throws and returns no partial object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evsazo.game.R;
import com.evsazo.game.ui.widgets.CustomTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckableItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    @NonNull
    public final CustomTextView customTextView;

    @NonNull
    public final TextView valueText;

    /**
     * Stores the views exactly as given. bind is the usual way to get them, because it checks each
     * one for null before calling this constructor.
     */
    public CheckableItemBinding(@NonNull RelativeLayout rootLayout,
            @NonNull CheckBox checkBox, @NonNull TextView titleText, @NonNull LinearLayout contentLayout,
            @NonNull ImageView imageView, @NonNull ConstraintLayout toolbarLayout,
            @NonNull CustomTextView customTextView, @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.toolbarLayout = toolbarLayout;
        this.customTextView = customTextView;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached. addView then runs only under the caller's flag, so a
        // true flag with a null parent fails at that call.
        View root = inflater.inflate(2131558448, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckableItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order of the constructor arguments. The first null breaks out of the
        // labelled block, and id is left holding that failed id, which the error message then
        // reports.
        missingId: {
            id = 2131361930;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = 2131362089;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = 2131363078;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = 2131363415;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            // This id comes from a named R constant rather than a numeric literal. Lookup only
            // needs the integer to match an id in the inflated tree.
            id = R.id.toolbar;
            ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            id = 2131363941;
            CustomTextView customTextView = ViewBindings.findChildViewById(rootView, id);
            if (customTextView == null) {
                break missingId;
            }
            id = 2131364117;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout only after every child has been found. A missing
            // child is therefore reported before a wrong root type is.
            return new CheckableItemBinding((RelativeLayout) rootView, checkBox, titleText, contentLayout, imageView, toolbarLayout, customTextView, valueText);
        }
        // Turns the failed integer id into its resource name so the exception text names the view.
        // For example, if the CheckBox lookup fails, the message carries that first id's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
