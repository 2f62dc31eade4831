/*
 * Binds a layout rooted in a NestedScrollView that shows an image and a text. Both inflate
 * overloads lead to bind. bind casts the root, resolves the two children by id and reuses the root
 * as switcherView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.netease.yunxin.kit.chatkit.ui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Minimal view binding helper for {@code R.layout.switcher_empty_middle}.
 */
public final class SwitcherBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView root;

    /**
     * Always the same instance as root, because bind passes the root view for both arguments.
     */
    @NonNull
    public final NestedScrollView switcherView;

    @NonNull
    public final ImageView switcherIvImage;

    @NonNull
    public final TextView switcherTvText;

    public SwitcherBinding(@NonNull NestedScrollView root,
                            @NonNull NestedScrollView switcherView,
                            @NonNull ImageView switcherIvImage,
                            @NonNull TextView switcherTvText) {
        this.root = root;
        this.switcherView = switcherView;
        this.switcherIvImage = switcherIvImage;
        this.switcherTvText = switcherTvText;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static SwitcherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitcherBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The layout is named through the imported R class rather than a literal id. Attaching is
        // left to the addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.switcher_empty_middle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitcherBinding bind(@NonNull View rootView) {
        // The root view is also exposed as switcherView.
        NestedScrollView root = (NestedScrollView) rootView;
        // The root is cast before any lookup. A root of the wrong class fails with
        // ClassCastException even if both children are present.
        int imageId = R.id.switcher_iv_image;
        int textId = R.id.switcher_tv_text;

        // findChildViewById never matches the root itself. That is why switcherView is not looked
        // up by id but set from the cast root.
        ImageView switcherIvImage = (ImageView) ViewBindings.findChildViewById(rootView, imageId);
        if (switcherIvImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(imageId));
        }

        TextView switcherTvText = (TextView) ViewBindings.findChildViewById(rootView, textId);
        if (switcherTvText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(textId));
        }

        // root appears twice. Swapping the image and text arguments would not compile, because
        // their types differ.
        return new SwitcherBinding(root, root, switcherIvImage, switcherTvText);
    }
}
