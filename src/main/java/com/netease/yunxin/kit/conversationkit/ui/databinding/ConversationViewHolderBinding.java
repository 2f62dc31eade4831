/*
 * Binds the conversation_view_holder layout for a single row: a FrameLayout root containing a
 * ContactAvatarView, five TextViews, an ImageView, three FrameLayouts and a SlideSlipGroupView.
 * inflate creates the row and forwards it to bind. bind finds each of the eleven children by ID in
 * a fixed order and builds the binding only when every lookup succeeds. The outer inflated view
 * and an inner child whose ID is rootView are held in two separate fields, which must not be
 * confused.
 */
package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.conversationkit.ui.R;
import com.evsazo.game.busibase.view.SlideSlipGroupView;

public final class ConversationViewHolderBinding implements ViewBinding {
    public final TextView aitTv;
    public final FrameLayout avatarLayout;
    public final ContactAvatarView avatarView;
    public final FrameLayout contentLayout;
    public final TextView messageTv;
    public final ImageView muteIv;
    public final TextView nameTv;
    /**
     * The inflated outer FrameLayout itself; getRoot returns this field, not the rootView field.
     */
    private final FrameLayout root;
    /**
     * A descendant found by the ID rootView, distinct from the root passed to bind; it is a
     * FrameLayout nested inside that root.
     */
    public final FrameLayout rootView;
    public final SlideSlipGroupView slide;
    public final TextView timeTv;
    public final TextView unreadTv;

    /**
     * The first argument becomes root and the ninth becomes rootView. Arguments follow the lookup
     * order in bind, so swapping two FrameLayout arguments would still compile but bind the wrong
     * views.
     */
    private ConversationViewHolderBinding(FrameLayout frameLayout, TextView textView, FrameLayout frameLayout2, ContactAvatarView contactAvatarView, FrameLayout frameLayout3, TextView textView2, ImageView imageView, TextView textView3, FrameLayout frameLayout4, SlideSlipGroupView slideSlipGroupView, TextView textView4, TextView textView5) {
        this.root = frameLayout;
        this.aitTv = textView;
        this.avatarLayout = frameLayout2;
        this.avatarView = contactAvatarView;
        this.contentLayout = frameLayout3;
        this.messageTv = textView2;
        this.muteIv = imageView;
        this.nameTv = textView3;
        this.rootView = frameLayout4;
        this.slide = slideSlipGroupView;
        this.timeTv = textView4;
        this.unreadTv = textView5;
    }

    public static ConversationViewHolderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation uses the parent only for layout params; when attachToParent is true the row is
     * added by addView, so viewGroup must be non-null in that case.
     */
    public static ConversationViewHolderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.conversation_view_holder, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup assigns id first, so the exception reports the first absent child. For example,
     * if aitTv through nameTv resolve but no view has the ID rootView, the message names rootView
     * and the slide, timeTv and unreadTv lookups never run.
     */
    public static ConversationViewHolderBinding bind(View view) {
        int id = R.id.aitTv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.avatarLayout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.avatarView;
                ContactAvatarView contactAvatarView = (ContactAvatarView) ViewBindings.findChildViewById(view, id);
                if (contactAvatarView != null) {
                    id = R.id.contentLayout;
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (frameLayout2 != null) {
                        id = R.id.messageTv;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.muteIv;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView != null) {
                                id = R.id.nameTv;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    // The search runs below the passed view, so this matches the
                                    // inner child with ID rootView and never the outer view
                                    // itself.
                                    id = R.id.rootView;
                                    FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                    if (frameLayout3 != null) {
                                        id = R.id.slide;
                                        SlideSlipGroupView slideSlipGroupView = (SlideSlipGroupView) ViewBindings.findChildViewById(view, id);
                                        if (slideSlipGroupView != null) {
                                            id = R.id.timeTv;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView4 != null) {
                                                id = R.id.unreadTv;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView5 != null) {
                                                    // The outer view is cast to FrameLayout for the root
                                                    // field, separately from frameLayout3, which becomes
                                                    // rootView.
                                                    return new ConversationViewHolderBinding((FrameLayout) view, textView, frameLayout, contactAvatarView, frameLayout2, textView2, imageView, textView3, frameLayout3, slideSlipGroupView, textView4, textView5);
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
        }
        // Reached only after a failed lookup; the message carries the resource name of the ID
        // stored in id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the outer view given to bind; use rootView only when the inner child is meant.
     */
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.root;
    }
}
