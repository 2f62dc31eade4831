/*
 * Binds the conversation_fragment layout: a LinearLayout root holding a title bar, top, body and
 * bottom areas, the ConversationView, a divider view and two text views for empty and error
 * states. inflate builds the tree and hands it to bind. bind resolves every child by ID once and
 * passes all eleven references, root included, to the private constructor, so each public field is
 * non-null for the life of the binding. A missing child aborts bind with an exception instead of
 * producing a partial binding.
 */
package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.TitleBarView;
import com.netease.yunxin.kit.conversationkit.ui.R;
import com.netease.yunxin.kit.conversationkit.ui.view.ConversationView;

public final class ConversationFragmentBinding implements ViewBinding {
    public final LinearLayout bodyLayout;
    public final FrameLayout bodyTopLayout;
    public final FrameLayout bottomLayout;
    public final View conversationLine;
    public final ConversationView conversationView;
    public final LinearLayout emptyLayout;
    public final TextView emptyTv;
    public final TextView errorTv;
    /**
     * Kept private and exposed through getRoot, so the root's declared type stays LinearLayout.
     */
    private final LinearLayout rootView;
    public final TitleBarView titleBar;
    public final LinearLayout topLayout;

    /**
     * Parameter order matches the lookup order in bind rather than the field order; the first
     * argument is the root and each of the others is assigned to the field of the same view.
     */
    private ConversationFragmentBinding(LinearLayout linearLayout, LinearLayout linearLayout2, FrameLayout frameLayout, FrameLayout frameLayout2, View view, ConversationView conversationView, LinearLayout linearLayout3, TextView textView, TextView textView2, TitleBarView titleBarView, LinearLayout linearLayout4) {
        this.rootView = linearLayout;
        this.bodyLayout = linearLayout2;
        this.bodyTopLayout = frameLayout;
        this.bottomLayout = frameLayout2;
        this.conversationLine = view;
        this.conversationView = conversationView;
        this.emptyLayout = linearLayout3;
        this.emptyTv = textView;
        this.errorTv = textView2;
        this.titleBar = titleBarView;
        this.topLayout = linearLayout4;
    }

    public static ConversationFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is told not to attach, and attachment is then done by hand. This means a given
     * viewGroup still provides layout params while the caller decides about attachment; a null
     * viewGroup with attachToParent true fails in addView.
     */
    public static ConversationFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.conversation_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * id always holds the ID currently being looked up, so when a lookup returns null the nested
     * checks fall through to the throw and the message names that first missing view. For example,
     * if bodyLayout and bodyTopLayout resolve but bottomLayout does not, the message reports
     * bottomLayout and no later lookup runs.
     */
    public static ConversationFragmentBinding bind(View view) {
        int id = R.id.bodyLayout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.bodyTopLayout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.bottomLayout;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout2 != null) {
                    id = R.id.conversationLine;
                    View findChildViewById = ViewBindings.findChildViewById(view, id);
                    if (findChildViewById != null) {
                        id = R.id.conversationView;
                        ConversationView conversationView = (ConversationView) ViewBindings.findChildViewById(view, id);
                        if (conversationView != null) {
                            id = R.id.emptyLayout;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout2 != null) {
                                id = R.id.empty_tv;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    id = R.id.errorTv;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        id = R.id.titleBar;
                                        TitleBarView titleBarView = (TitleBarView) ViewBindings.findChildViewById(view, id);
                                        if (titleBarView != null) {
                                            id = R.id.topLayout;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (linearLayout3 != null) {
                                                // The root cast assumes bind was given the layout's
                                                // LinearLayout root; any other view type raises
                                                // ClassCastException here, even after all children
                                                // were found.
                                                return new ConversationFragmentBinding((LinearLayout) view, linearLayout, frameLayout, frameLayout2, findChildViewById, conversationView, linearLayout2, textView, textView2, titleBarView, linearLayout3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
