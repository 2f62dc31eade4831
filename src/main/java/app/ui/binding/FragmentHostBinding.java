/*
 * Gives typed access to a RelativeLayout root and the one FragmentContainerView inside it. The
 * view comes either from inflating a layout resource or from a view that already exists. Both
 * inflate overloads end in bind, which looks up the container and throws if it is absent, so an
 * instance returned by bind or inflate always has both fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHostBinding implements ViewBinding {

    public final RelativeLayout root;
    public final FragmentContainerView fragmentContainerView;

    public FragmentHostBinding(RelativeLayout relativeLayout, FragmentContainerView fragmentContainerView) {
        this.root = relativeLayout;
        this.fragmentContainerView = fragmentContainerView;
}

    public static FragmentHostBinding bind(View view) {
        // findChildViewById searches the views inside view for this ID and gives null when none
        // matches. The cast assumes the match is a FragmentContainerView.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, 2131363275);
        if (fragmentContainerView != null) {
            // The root is cast only after the child is found, so a missing container is reported
            // before a wrong root type would be.
            return new FragmentHostBinding((RelativeLayout) view, fragmentContainerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363275)));
    }

    public static FragmentHostBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentHostBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the new root itself; viewGroup, when
        // given, only supplies its layout params.
        View inflate = layoutInflater.inflate(2131558446, viewGroup, false);
        if (attachToParent) {
            // Attaching is done here, so attachToParent true needs a non-null viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
}
}
