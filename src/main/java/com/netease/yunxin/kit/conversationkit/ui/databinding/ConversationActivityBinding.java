/*
 * Wraps the conversation_activity layout so callers get its ConstraintLayout root and the
 * conversationContainer FrameLayout without repeated lookups. Callers either call inflate, which
 * builds the view tree and then calls bind, or call bind directly on a root that is already
 * inflated. bind resolves the single child and throws at once if it is absent, so
 * conversationContainer is never null in a built binding.
 */
package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.conversationkit.ui.R;

public final class ConversationActivityBinding implements ViewBinding {
    public final FrameLayout conversationContainer;
    private final ConstraintLayout rootView;

    private ConversationActivityBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.conversationContainer = frameLayout;
    }

    public static ConversationActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attach set to false and adds the view afterwards, so the parent only supplies
     * layout params during inflation; viewGroup may be null only when attachToParent is false,
     * otherwise addView is called on null.
     */
    public static ConversationActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.conversation_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ConversationActivityBinding bind(View view) {
        // The lookup searches below the given view, and the cast on the next lines assumes that
        // view is the layout's ConstraintLayout root.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.conversation_container);
        if (frameLayout != null) {
            return new ConversationActivityBinding((ConstraintLayout) view, frameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.conversation_container)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
