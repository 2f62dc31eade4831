/*
 * Holds typed references to the views of one chat list layout so callers can reach them without
 * repeated lookups. A caller either hands an existing root to bind, or calls inflate or
 * inflateAttached, which inflate the layout resource and pass the new root to bind. bind fetches
 * each required child by ID in a fixed order and throws on the first one absent, so a returned
 * binding has no null fields. The bar child is wrapped in its own ImageTextBinding2 before the
 * binding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.ui.liaoliao.chat.widget.ChatButton;

public final class ChatListBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The exact view given to bind, cast to FrameLayout; getRoot returns it.
     */
    public final FrameLayout rootView;

    public final ChatButton chatButton;

    public final ImageTextBinding2 includedBar;

    public final ImageView avatarView;

    public final RecyclerView recyclerView;

    public final ConstraintLayout constraintLayout;

    public final SmartRefreshLayout refreshLayout;

    /**
     * A child FrameLayout found by its own ID, separate from rootView.
     */
    public final FrameLayout frameLayout;

    public ChatListBinding(FrameLayout frameLayout, ChatButton chatButton, ImageTextBinding2 imageTextBinding2, ImageView avatarView, RecyclerView recyclerView, ConstraintLayout constraintLayout, SmartRefreshLayout refreshLayout, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.chatButton = chatButton;
        this.includedBar = imageTextBinding2;
        this.avatarView = avatarView;
        this.recyclerView = recyclerView;
        this.constraintLayout = constraintLayout;
        this.refreshLayout = refreshLayout;
        this.frameLayout = frameLayout2;
    }

    /**
     * Each findChildViewById call searches the descendants of view, not view itself, and yields
     * null when nothing matches. Because the checks are nested, only the first missing view in
     * this order is named in the NullPointerException. The root must itself be a FrameLayout, or
     * the cast in the return throws ClassCastException.
     */
    public static ChatListBinding bind(View view) {
        ChatButton chatButton = (ChatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362115);
        if (chatButton != null) {
            View barView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362133);
            if (barView != null) {
                // The included layout has its own binding
                ImageTextBinding2 bind = ImageTextBinding2.bind(barView);
                ImageView avatarView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362164);
                if (avatarView != null) {
                    RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363067);
                    if (recyclerView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363353);
                        if (constraintLayout != null) {
                            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363719);
                            if (refreshLayout != null) {
                                FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131364658);
                                if (frameLayout != null) {
                                    // Argument order must match the constructor: the root comes
                                    // first and the child FrameLayout last, so swapping them would
                                    // expose the root as frameLayout.
                                    return new ChatListBinding((FrameLayout) view, chatButton, bind, avatarView, recyclerView, constraintLayout, refreshLayout, frameLayout);
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131364658)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363719)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363353)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363067)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362164)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362133)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362115)));
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * The null parent leaves the inflater no parent to build layout params from, so the root's
     * layout attributes are dropped.
     */
    public static ChatListBinding inflate(LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    /**
     * The inflater is told not to attach, so it returns the new root instead of the parent. When z
     * is true the root is added here, and a null viewGroup then throws NullPointerException.
     */
    public static ChatListBinding inflateAttached(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558701, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
