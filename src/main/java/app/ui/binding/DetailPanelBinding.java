/*
 * Binds the views of a detail panel whose root is a ConstraintLayout: a header layout, five
 * ImageViews, two RecyclerViews and nine TextViews. inflate creates the layout and hands its root
 * to bind; bind can also be called on a root obtained elsewhere. bind finds each child by id in
 * declaration order and stops at the first one not found, reporting its resource name in a
 * NullPointerException. contentLayout is not looked up but is the root itself, so rootView and
 * contentLayout are the same object. Once built, the binding only holds these references and does
 * no further work.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * Same instance as rootView; bind assigns it from the cast root, not from a child lookup.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView playImage;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView commentList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView likeText;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final TextView viewsText;

    @NonNull
    public final TextView tagText;

    /**
     * Stores each reference as given, with no checks; only bind ensures every argument came from a
     * successful lookup.
     */
    public DetailPanelBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout headerLayout,
                               @NonNull ConstraintLayout contentLayout,
                               @NonNull ImageView coverImage,
                               @NonNull ImageView iconImage,
                               @NonNull ImageView shareImage,
                               @NonNull ImageView closeImage,
                               @NonNull ImageView playImage,
                               @NonNull RecyclerView listView,
                               @NonNull RecyclerView commentList,
                               @NonNull TextView titleText,
                               @NonNull TextView authorText,
                               @NonNull TextView timeText,
                               @NonNull TextView countText,
                               @NonNull TextView likeText,
                               @NonNull TextView shareText,
                               @NonNull TextView commentText,
                               @NonNull TextView viewsText,
                               @NonNull TextView tagText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.shareImage = shareImage;
        this.closeImage = closeImage;
        this.playImage = playImage;
        this.listView = listView;
        this.commentList = commentList;
        this.titleText = titleText;
        this.authorText = authorText;
        this.timeText = timeText;
        this.countText = countText;
        this.likeText = likeText;
        this.shareText = shareText;
        this.commentText = commentText;
        this.viewsText = viewsText;
        this.tagText = tagText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The inflater is never asked to attach, so the returned View is the panel root; when a
        // parent is given it only provides layout params, and the root is added below only when
        // requested.
        View root = inflater.inflate(2131558528, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException, so attaching
        // requires a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailPanelBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before the lookup; a break leaves id at the first view that was
        // not found, and the code after the block turns it into the error.
        missingId: {
            id = 2131362264;
            // findChildViewById searches the views beneath rootView, so the root itself is never
            // matched by any of these ids.
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            // No lookup for contentLayout: the root is cast directly. If the root is not a
            // ConstraintLayout this throws ClassCastException before any later lookup runs,
            // instead of the missing-view exception.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = 2131362828;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = 2131362961;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131362964;
            ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
            if (shareImage == null) {
                break missingId;
            }

            id = 2131362965;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = 2131363415;
            ImageView playImage = ViewBindings.findChildViewById(rootView, id);
            if (playImage == null) {
                break missingId;
            }

            id = 2131363582;
            // The lookup order decides which view is reported when several are absent; here the
            // first RecyclerView is checked before the second.
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = 2131363583;
            RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
            if (commentList == null) {
                break missingId;
            }

            id = 2131363986;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131364155;
            TextView authorText = ViewBindings.findChildViewById(rootView, id);
            if (authorText == null) {
                break missingId;
            }

            id = 2131364166;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = 2131364170;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = 2131364268;
            TextView likeText = ViewBindings.findChildViewById(rootView, id);
            if (likeText == null) {
                break missingId;
            }

            id = 2131364432;
            TextView shareText = ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            id = 2131364433;
            TextView commentText = ViewBindings.findChildViewById(rootView, id);
            if (commentText == null) {
                break missingId;
            }

            id = 2131364434;
            TextView viewsText = ViewBindings.findChildViewById(rootView, id);
            if (viewsText == null) {
                break missingId;
            }

            id = 2131364436;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            // The root is cast again for rootView; it already passed the same cast above, so this
            // one cannot fail.
            return new DetailPanelBinding((ConstraintLayout) rootView, headerLayout, contentLayout,
                    coverImage, iconImage, shareImage, closeImage, playImage, listView,
                    commentList, titleText, authorText, timeText, countText, likeText, shareText,
                    commentText, viewsText, tagText);
        }
        // Reached only when a lookup returned null; getResourceName turns the saved id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
