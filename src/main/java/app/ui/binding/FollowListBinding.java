/*
 * Wraps an inflated view tree in a holder with typed, final references to its LinearLayout root
 * and seven children found by id. inflate builds the tree and passes it to bind. bind looks the
 * children up in a fixed order, stops at the first id with no matching view and throws with that
 * id's resource name; otherwise it calls the constructor once with all of them. Because every
 * field is final and set only there, a holder keeps pointing at the one tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.conversationkit.ui.R;
import com.evsazo.game.busibase.view.FollowStateView;

public final class FollowListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView secondaryRecyclerView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final FollowStateView followState;

    /**
     * Assigns the views exactly as passed and checks nothing, so the non-null and same-tree
     * guarantees hold only for instances made by bind.
     */
    public FollowListBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final ImageView avatar,
            @NonNull final TextView name,
            @NonNull final RecyclerView recyclerView,
            @NonNull final RecyclerView secondaryRecyclerView,
            @NonNull final TextView subtitle,
            @NonNull final TextView content,
            @NonNull final FollowStateView followState) {
        this.root = rootView;
        this.avatar = avatar;
        this.nameText = name;
        this.recyclerView = recyclerView;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.subtitleText = subtitle;
        this.contentText = content;
        this.followState = followState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FollowListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater give the root the parent's
        // layout params without attaching it; attaching is left to the next step.
        View root = inflater.inflate(2131558455, parent, false);
        // With attachToParent true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FollowListBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block and set before each lookup, so after any break
        // it still holds the id that was missing. For example, if the name view is absent, id
        // holds the second id and the avatar already found is discarded.
        int id;
        missingId: {
            id = 2131361970;
            ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = 2131361972;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = 2131362206;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131363376;
            RecyclerView secondaryRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryRecyclerView == null) {
                break missingId;
            }

            id = 2131363441;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = 2131364142;
            FollowStateView followState = (FollowStateView) ViewBindings.findChildViewById(rootView, id);
            if (followState == null) {
                break missingId;
            }

            // Only reached when all seven lookups found a view; the root cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new FollowListBinding((LinearLayout) rootView, avatar, name, recyclerView,
                    secondaryRecyclerView, subtitle, content, followState);
        }
        // The message uses the resource name, not the raw integer; getResourceName throws
        // Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
