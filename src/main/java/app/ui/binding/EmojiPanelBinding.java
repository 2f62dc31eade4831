/*
 * Binds an emoji panel layout rooted in a FrameLayout: a shaped container, a title, a quick-emoji
 * container, a RecyclerView, a bottom frame and a nested SegmentTitleBinding for an included
 * sub-layout. Only the three-argument inflate exists here, so callers always name a parent,
 * possibly null, and whether to attach. bind looks each view up in order, stops at the first
 * absent one and throws with its resource name; contentFrame is the root itself rather than a
 * child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evsazo.game.busibase.ui.QuickEmojiContainerViewV2;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;

public final class EmojiPanelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShapeConstraintLayout shapeLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final QuickEmojiContainerViewV2 emojiContainer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Same object as rootView; bind assigns it from the cast root.
     */
    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Wraps the included sub-layout; its own views are reached through this nested binding.
     */
    @NonNull
    public final SegmentTitleBinding includedBar;

    @NonNull
    public final FrameLayout bottomFrame;

    public EmojiPanelBinding(@NonNull FrameLayout rootView,
                              @NonNull ShapeConstraintLayout shapeLayout,
                              @NonNull TextView titleText,
                              @NonNull QuickEmojiContainerViewV2 emojiContainer,
                              @NonNull RecyclerView recyclerView,
                              @NonNull FrameLayout contentFrame,
                              @NonNull SegmentTitleBinding includedBar,
                              @NonNull FrameLayout bottomFrame) {
        this.rootView = rootView;
        this.shapeLayout = shapeLayout;
        this.titleText = titleText;
        this.emojiContainer = emojiContainer;
        this.recyclerView = recyclerView;
        this.contentFrame = contentFrame;
        this.includedBar = includedBar;
        this.bottomFrame = bottomFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmojiPanelBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The inflater is never asked to attach, so root is the panel's own view and a non-null
        // parent only contributes layout params. If attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(2131558750, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmojiPanelBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup so that, on break, it still holds the id that failed.
        missingId: {
            id = 2131362177;
            ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
            if (shapeLayout == null) {
                break missingId;
            }

            id = 2131362180;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363448;
            QuickEmojiContainerViewV2 emojiContainer = ViewBindings.findChildViewById(rootView, id);
            if (emojiContainer == null) {
                break missingId;
            }

            id = 2131363481;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Cast, not lookup: a root of another type fails here with ClassCastException.
            FrameLayout contentFrame = (FrameLayout) rootView;

            id = 2131363892;
            // Found as a plain View because only its presence is checked here; its typed children
            // are bound by SegmentTitleBinding.bind on the next line.
            View included = ViewBindings.findChildViewById(rootView, id);
            if (included == null) {
                break missingId;
            }
            SegmentTitleBinding includedBar = SegmentTitleBinding.bind(included);

            id = 2131363894;
            FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
            if (bottomFrame == null) {
                break missingId;
            }

            return new EmojiPanelBinding((FrameLayout) rootView, shapeLayout, titleText,
                    emojiContainer, recyclerView, contentFrame, includedBar, bottomFrame);
        }
        // Only reached via break, with id set to the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
