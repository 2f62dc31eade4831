/*
 * Binds a layout whose whole content is a single FrameLayout, so bind needs no child lookups and
 * both fields point to the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

/**
 * Minimal view binding helper for a layout whose root is a {@link FrameLayout}.
 */
public final class FrameRootBinding2 implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    /** The root view itself. */
    @NonNull
    public final FrameLayout frameRoot;

    public FrameRootBinding2(@NonNull FrameLayout root, @NonNull FrameLayout frameRoot) {
        this.root = root;
        this.frameRoot = frameRoot;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameRootBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static FrameRootBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent,
                                                                    boolean attachToParent) {
        View root = inflater.inflate(2131558566, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameRootBinding2 bind(@NonNull View rootView) {
        // Casting null succeeds in Java and would store null in both fields, so this check is the
        // only guard against a null root. A non-null view that is not a FrameLayout fails at the
        // cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout frame = (FrameLayout) rootView;
        // The same instance fills root and frameRoot, so getRoot() == frameRoot always holds.
        return new FrameRootBinding2(frame, frame);
    }
}
