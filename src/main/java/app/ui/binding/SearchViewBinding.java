/*
 * Binds a layout with a ConstraintLayout root to eleven required children: a nested
 * ConstraintLayout, an EditText, three ImageViews, a plain View, four TextViews and a Button. The
 * inflate overloads create the tree and pass it to bind. bind looks up the children strictly in
 * constructor order and builds the binding only when all eleven are found. On the first missing
 * one it stops and throws, naming that id. The field order, the constructor order and the lookup
 * order all match.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.smssdk.gui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final ImageView clearIcon;

    /**
     * Typed as a plain View, so any widget class found under its id is accepted without a cast.
     */
    @NonNull
    public final View separatorView;

    @NonNull
    public final ImageView leadingIcon;

    /**
     * Looked up under the same id as WebPageBinding's closeIcon and CheckableItemBinding's
     * imageView.
     */
    @NonNull
    public final ImageView trailingIcon;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button submitButton;

    /**
     * All twelve arguments are stored as given. Several share a type, such as the three ImageViews
     * and four TextViews, so the order is all that keeps each argument tied to its field.
     */
    public SearchViewBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout containerLayout, @NonNull EditText searchEditText,
            @NonNull ImageView clearIcon, @NonNull View separatorView,
            @NonNull ImageView leadingIcon, @NonNull ImageView trailingIcon,
            @NonNull TextView valueText, @NonNull TextView tipText, @NonNull TextView subtitleText,
            @NonNull TextView titleText, @NonNull Button submitButton) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.searchEditText = searchEditText;
        this.clearIcon = clearIcon;
        this.separatorView = separatorView;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.valueText = valueText;
        this.tipText = tipText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation stays detached and addView runs only under the flag. A true flag with a null
        // parent fails there.
        View root = inflater.inflate(2131558843, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchViewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search so that, after a break, it identifies the view that
        // returned null. If the first six views resolve but the valueText lookup fails, the
        // message names that id, and the remaining lookups never run.
        missingId: {
            id = 2131362238;
            ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }
            id = 2131362463;
            EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }
            // This id is read from a named R constant, not a literal. Lookup only needs the
            // integer to equal an id in the inflated tree.
            id = R.id.iv_clear;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }
            id = 2131362900;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }
            id = 2131362944;
            ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }
            id = 2131363415;
            ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }
            id = 2131364374;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            // Also taken from a named constant in another R class. WebPageBinding's tipText uses
            // the same constant.
            id = com.netease.yunxin.kit.chatkit.ui.R.id.tv_tip;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }
            id = 2131364466;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = 2131364537;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every child has been found. A wrong
            // root type then throws ClassCastException, not the missing-view exception.
            return new SearchViewBinding((ConstraintLayout) rootView, containerLayout, searchEditText, clearIcon, separatorView, leadingIcon, trailingIcon, valueText, tipText, subtitleText, titleText, submitButton);
        }
        // Maps the failed integer back to its resource name, so the thrown text identifies the
        // view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
