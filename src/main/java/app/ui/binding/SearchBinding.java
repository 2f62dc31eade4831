/*
 * Binds a search screen layout rooted in a LinearLayout. It holds a submit label, two text inputs,
 * a clear icon, a result list, a selector icon with its hint, and three further text views. Both
 * inflate overloads end in bind, and the one-argument form uses no parent. bind reads ten ids into
 * locals and resolves each child under the root, stopping at the first missing one with a
 * NullPointerException that names it. It then casts the root and builds the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.smssdk.gui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Minimal view binding helper for a layout whose root is a {@link LinearLayout}.
 */
public final class SearchBinding implements ViewBinding {

    /**
     * The view given to bind, cast only after all ten children were found.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Typed as TextView, so the caller handles clicks through the TextView API. Nothing in this
     * class wires behaviour to any view.
     */
    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final EditText etSearch2;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final ImageView selectInput;

    @NonNull
    public final TextView selectInputHint;

    @NonNull
    public final TextView txtOne;

    @NonNull
    public final TextView txtTwo;

    @NonNull
    public final TextView txtZero;

    /**
     * Eleven parameters in field order. The TextView, EditText and ImageView parameters come in
     * same-typed groups, so misordering them still compiles.
     */
    public SearchBinding(@NonNull LinearLayout root,
                          @NonNull TextView btnSubmit,
                          @NonNull EditText etSearch,
                          @NonNull EditText etSearch2,
                          @NonNull ImageView ivClear,
                          @NonNull RecyclerView recyclerview,
                          @NonNull ImageView selectInput,
                          @NonNull TextView selectInputHint,
                          @NonNull TextView txtOne,
                          @NonNull TextView txtTwo,
                          @NonNull TextView txtZero) {
        this.root = root;
        this.btnSubmit = btnSubmit;
        this.etSearch = etSearch;
        this.etSearch2 = etSearch2;
        this.ivClear = ivClear;
        this.recyclerview = recyclerview;
        this.selectInput = selectInput;
        this.selectInputHint = selectInputHint;
        this.txtOne = txtOne;
        this.txtTwo = txtTwo;
        this.txtZero = txtZero;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching returns a detached root. Its layout attributes were
        // inflated without a parent to interpret them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // Inflated unattached, because the addView below is the attaching step. addView runs
        // before bind and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131558468, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBinding bind(@NonNull View rootView) {
        // Two ids come from the imported R class and the rest are literals. All of them must be
        // present under rootView in the inflated tree.
        int submitId = R.id.btn_submit;
        int searchId = 2131362459;
        int search2Id = 2131362461;
        int clearId = R.id.iv_clear;
        int recyclerId = 2131363375;
        int selectInputId = 2131363415;
        int hintId = 2131364022;
        int txtOneId = 2131364078;
        int txtTwoId = 2131364271;
        int txtZeroId = 2131364454;

        // Lookups run in the order of the locals above. If both btnSubmit and etSearch were
        // absent, only submitId's resource name would appear in the exception.
        TextView btnSubmit = (TextView) ViewBindings.findChildViewById(rootView, submitId);
        if (btnSubmit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(submitId));
        }

        // Each cast assumes the class named in the code. If an EditText lookup finds a plain
        // TextView under that id, it throws ClassCastException, not the missing-view message.
        EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, searchId);
        if (etSearch == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(searchId));
        }

        EditText etSearch2 = (EditText) ViewBindings.findChildViewById(rootView, search2Id);
        if (etSearch2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(search2Id));
        }

        ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, clearId);
        if (ivClear == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(clearId));
        }

        RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, recyclerId);
        if (recyclerview == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(recyclerId));
        }

        ImageView selectInput = (ImageView) ViewBindings.findChildViewById(rootView, selectInputId);
        if (selectInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(selectInputId));
        }

        // findChildViewById does not match the root itself, so none of these ids may belong to the
        // LinearLayout root.
        TextView selectInputHint = (TextView) ViewBindings.findChildViewById(rootView, hintId);
        if (selectInputHint == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(hintId));
        }

        TextView txtOne = (TextView) ViewBindings.findChildViewById(rootView, txtOneId);
        if (txtOne == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(txtOneId));
        }

        TextView txtTwo = (TextView) ViewBindings.findChildViewById(rootView, txtTwoId);
        if (txtTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(txtTwoId));
        }

        TextView txtZero = (TextView) ViewBindings.findChildViewById(rootView, txtZeroId);
        if (txtZero == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(txtZeroId));
        }

        // Cast after the lookups. A root of another class fails here with ClassCastException.
        LinearLayout root = (LinearLayout) rootView;
        return new SearchBinding(root, btnSubmit, etSearch, etSearch2, ivClear, recyclerview, selectInput, selectInputHint,
                txtOne, txtTwo, txtZero);
    }
}
