/*
 * Binds the conversation_select_activity layout: a LinearLayout root with a BackTitleBar, a
 * ConversationView and a subtitle TextView. Callers either call inflate, which creates the tree
 * and passes it to bind, or bind an existing root. bind looks up the three children in a fixed
 * order and builds the binding only when all are present, so its public fields are never null.
 */
package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;
import com.netease.yunxin.kit.conversationkit.ui.R;
import com.netease.yunxin.kit.conversationkit.ui.view.ConversationView;

public final class ConversationSelectActivityBinding implements ViewBinding {
    public final BackTitleBar conversationSelectorTitleBar;
    public final ConversationView conversationSelectorView;
    public final TextView conversationSubtitleTv;
    private final LinearLayout rootView;

    private ConversationSelectActivityBinding(LinearLayout linearLayout, BackTitleBar backTitleBar, ConversationView conversationView, TextView textView) {
        this.rootView = linearLayout;
        this.conversationSelectorTitleBar = backTitleBar;
        this.conversationSelectorView = conversationView;
        this.conversationSubtitleTv = textView;
    }

    public static ConversationSelectActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation; attachment is done afterwards by
     * addView, which requires viewGroup to be non-null when attachToParent is true.
     */
    public static ConversationSelectActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.conversation_select_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * id is reassigned before each lookup. For example, with the title bar found but
     * conversation_selector_view absent, the thrown message names conversation_selector_view and
     * the subtitle lookup is never attempted.
     */
    public static ConversationSelectActivityBinding bind(View view) {
        int id = R.id.conversation_selector_title_bar;
        BackTitleBar backTitleBar = (BackTitleBar) ViewBindings.findChildViewById(view, id);
        if (backTitleBar != null) {
            id = R.id.conversation_selector_view;
            ConversationView conversationView = (ConversationView) ViewBindings.findChildViewById(view, id);
            if (conversationView != null) {
                id = R.id.conversation_subtitle_tv;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // Casting the root fails with ClassCastException if bind receives a view that
                    // is not a LinearLayout.
                    return new ConversationSelectActivityBinding((LinearLayout) view, backTitleBar, conversationView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
