/*
 * Gives code one object that holds a direct reference to each view of a single inflated screen
 * layout, so no caller has to repeat id lookups. inflate builds the tree from a fixed layout
 * resource and hands it to bind, and bind can also take a tree inflated elsewhere. bind looks up
 * 47 child views one after another and calls the constructor only when every lookup has found its
 * view, so a partly filled binding is never returned. The first missing view ends the chain with
 * an exception naming it. getRoot hands back the root that was bound, which is also stored as
 * rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.busibase.ui.QuickEmojiContainerViewV2;
import com.evsazo.game.busibase.view.FollowStateView;
import com.evsazo.game.busibase.view.ShapeRelativeLayout;
import com.evsazo.game.busibase.view.ShapeTextView;

/**
 * Final, and its only fields are public final ones set in the constructor, so a binding never
 * changes after it is created. It keeps strong references to all its views, so holding it longer
 * than the view tree keeps that whole tree in memory.
 */
public final class PostDetailBinding implements ViewBinding {
    /**
     * When the binding comes from bind, this field and every other one are non-null. The public
     * constructor checks nothing, so callers who use it directly get whatever they pass.
     */
    public final ConstraintLayout dirLayout;
    public final ImageView avatarView;
    /**
     * One of two animation-view fields. bind finds this one seventh and collectLottie last, and
     * both must be of that class or their casts fail.
     */
    public final LottieAnimationView zanLottie;
    public final ImageView prevButton;
    public final LinearLayout articleComments;
    public final ConstraintLayout bottomLayout;
    public final ImageView dirButton;
    public final ImageView commentIcon;
    public final TextView tvComment;
    public final RecyclerView commentList;
    public final ImageView coverImage;
    public final TextView tvCollect;
    public final TextView dateText;
    /**
     * Declared as plain View, so bind stores whatever class carries this id; unlike most fields, a
     * type mismatch cannot fail here.
     */
    public final View dividerBottom;
    public final View dividerTop;
    /**
     * Custom container type; bind's cast accepts the view with this id only if it is this class or
     * a subclass.
     */
    public final QuickEmojiContainerViewV2 emojiContainer;
    public final TextView emptyText;
    /**
     * webContainer and flWebVideoContainer are both FrameLayout and are found at very different
     * depths of bind, so their constructor positions must not be exchanged.
     */
    public final FrameLayout webContainer;
    public final FrameLayout flWebVideoContainer;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerBarLayout;
    public final ConstraintLayout footerLayout;
    /**
     * One of two FollowStateView fields, with follow as the other; bind looks up this one first
     * and passes it in the earlier constructor slot.
     */
    public final FollowStateView tvCollectUser;
    public final FollowStateView follow;
    /**
     * A Group is a ConstraintLayout helper rather than a content view, but it is still a child in
     * the view tree, which is why bind can find it by id like the other views.
     */
    public final Group groupTop;
    public final ConstraintLayout headerLayout;
    public final ImageView likeIcon;
    public final TextView tvZan;
    public final ProgressBar progressBar;
    public final ImageView moreIcon;
    public final TextView nameText;
    /**
     * One of two ShapeTextView fields. bind looks this one up before secondaryButton and the
     * constructor takes them in that same order, so swapping the two arguments would compile but
     * bind each field to the other view.
     */
    public final ShapeTextView primaryButton;
    public final RelativeLayout flWeb;
    /**
     * Same object as rootView whenever bind created the binding, because bind passes its single
     * cast root into both constructor slots.
     */
    public final RelativeLayout rootLayout;
    /**
     * Returned by getRoot; bind fills it with the view it was given, cast to RelativeLayout.
     */
    public final RelativeLayout rootView;
    public final NestedScrollView scrollView;
    public final ShapeRelativeLayout shapeLayout;
    public final ImageView nextButton;
    public final TextView shareCountText;
    public final LinearLayout llBottom;
    public final ShapeTextView secondaryButton;
    public final ConstraintLayout articleHead;
    public final TextView pageIndicator;
    /**
     * Looked up by id like the others. bind does not configure it, so any refresh setup is left to
     * the code that uses the binding.
     */
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvLocation;
    public final TextView timeText;
    public final TextView articleTitle;
    public final LinearLayout toolbarLayout;
    public final LottieAnimationView collectLottie;

    /**
     * Parameters follow the order in which bind finds the views, not the order in which the fields
     * are declared. Many neighbours share a type (there are eleven TextView parameters), so
     * passing two of them in swapped positions compiles and silently binds each field to the other
     * view.
     */
    public PostDetailBinding(RelativeLayout rootView, ImageView prevButton, TextView tvComment, RecyclerView commentList, ConstraintLayout dirLayout, TextView tvCollect, ConstraintLayout bottomLayout, LottieAnimationView zanLottie, TextView dateText, ConstraintLayout contentLayout, ConstraintLayout footerBarLayout, ConstraintLayout footerLayout, LinearLayout articleComments, RelativeLayout flWeb, FrameLayout webContainer, FollowStateView tvCollectUser, ImageView dirButton, Group groupTop, ImageView avatarView, ImageView commentIcon, ImageView coverImage, ImageView likeIcon, ImageView moreIcon, LinearLayout llBottom, ImageView nextButton, ProgressBar progressBar, TextView emptyText, QuickEmojiContainerViewV2 emojiContainer, SmartRefreshLayout refreshLayout, ShapeRelativeLayout shapeLayout, RelativeLayout rootLayout, NestedScrollView scrollView, LinearLayout toolbarLayout, ConstraintLayout headerLayout, TextView tvZan, FollowStateView follow, TextView shareCountText, TextView pageIndicator, TextView tvLocation, ShapeTextView primaryButton, TextView nameText, ShapeTextView secondaryButton, TextView timeText, TextView articleTitle, View dividerBottom, View dividerTop, FrameLayout flWebVideoContainer, ConstraintLayout articleHead, LottieAnimationView collectLottie) {
        // getRoot returns this value, so it is the view the binding exposes as its root.
        this.rootView = rootView;
        this.prevButton = prevButton;
        this.tvComment = tvComment;
        this.commentList = commentList;
        this.dirLayout = dirLayout;
        this.tvCollect = tvCollect;
        this.bottomLayout = bottomLayout;
        this.zanLottie = zanLottie;
        this.dateText = dateText;
        this.contentLayout = contentLayout;
        this.footerBarLayout = footerBarLayout;
        this.footerLayout = footerLayout;
        this.articleComments = articleComments;
        this.flWeb = flWeb;
        this.webContainer = webContainer;
        this.tvCollectUser = tvCollectUser;
        this.dirButton = dirButton;
        this.groupTop = groupTop;
        this.avatarView = avatarView;
        this.commentIcon = commentIcon;
        this.coverImage = coverImage;
        this.likeIcon = likeIcon;
        this.moreIcon = moreIcon;
        this.llBottom = llBottom;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
        this.emojiContainer = emojiContainer;
        this.refreshLayout = refreshLayout;
        this.shapeLayout = shapeLayout;
        // bind passes the same root object here as for rootView, so for a binding made by bind the
        // two fields are interchangeable.
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.toolbarLayout = toolbarLayout;
        this.headerLayout = headerLayout;
        this.tvZan = tvZan;
        this.follow = follow;
        this.shareCountText = shareCountText;
        this.pageIndicator = pageIndicator;
        this.tvLocation = tvLocation;
        this.primaryButton = primaryButton;
        this.nameText = nameText;
        this.secondaryButton = secondaryButton;
        this.timeText = timeText;
        this.articleTitle = articleTitle;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.flWebVideoContainer = flWebVideoContainer;
        this.articleHead = articleHead;
        this.collectLottie = collectLottie;
    }

    /**
     * Narrows the interface's View return type to RelativeLayout, so callers get the concrete root
     * type without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflater has no ViewGroup to build layout params from, so the layout_
     * attributes on the layout's root element are not applied until the caller adds the view
     * somewhere with params of its own.
     */
    public static PostDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is called on it directly.
     */
    public static PostDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params for the
        // root. false keeps the view detached, so inflate returns the layout's own root rather
        // than the parent, and that root is what bind needs.
        View root = inflater.inflate(2131558454, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind throws, the inflated view is already
            // a child of parent.
            parent.addView(root);
        }
        // bind does all the lookups; inflate only creates the tree and optionally attaches it.
        return bind(root);
    }

    /**
     * Accepts any tree that contains these ids, however it was inflated. Each found view is cast
     * to its field type, so a view of the wrong class fails with ClassCastException rather than
     * with the missing-view message at the end. Lookups run in a fixed order and stop at the first
     * absent id.
     */
    public static PostDetailBinding bind(View rootView) {
        // Before every lookup, id is set to the id being searched. Each id and its lookup must stay
        // paired; otherwise the error names a different view than the absent one.
        int id = 2131361970;
        // Casting null succeeds in Java, so the cast never catches an absent view; the null test
        // on the next line is what does.
        ImageView prevButton = (ImageView) ViewBindings.findChildViewById(rootView, 2131361970);
        // Every later lookup sits inside this block, so once one view is missing, none of the
        // following ones are attempted.
        if (prevButton != null) {
            id = 2131361972;
            TextView tvComment = (TextView) ViewBindings.findChildViewById(rootView, 2131361972);
            if (tvComment != null) {
                // Each level repeats the same three steps: record the id, look it up, test for
                // null. Adding a view means inserting all three at one depth and a matching
                // argument in the constructor call at the innermost level.
                id = 2131361976;
                RecyclerView commentList = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131361976);
                if (commentList != null) {
                    id = 2131361979;
                    ConstraintLayout dirLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361979);
                    if (dirLayout != null) {
                        id = 2131361983;
                        TextView tvCollect = (TextView) ViewBindings.findChildViewById(rootView, 2131361983);
                        if (tvCollect != null) {
                            id = 2131362172;
                            // By this depth five views are held only in local variables. If this
                            // lookup fails, they are discarded with the rest and no binding
                            // exists.
                            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362172);
                            if (bottomLayout != null) {
                                id = 2131362169;
                                // If this id exists but belongs to a view of another class, the
                                // cast throws ClassCastException here and the missing-view path is
                                // never reached.
                                LottieAnimationView zanLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131362169);
                                if (zanLottie != null) {
                                    id = 2131362180;
                                    // Worked case: if no view has id 2131362180, this lookup
                                    // returns null, control skips every inner block, and it leaves
                                    // the nested ifs with id still 2131362180, so the error
                                    // message carries that id's resource name.
                                    TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, 2131362180);
                                    if (dateText != null) {
                                        id = 2131362182;
                                        // contentLayout is found here without any check of its
                                        // children. Views inside it are reached by their own
                                        // lookups, which all search from rootView rather than from
                                        // contentLayout.
                                        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362182);
                                        if (contentLayout != null) {
                                            id = 2131362216;
                                            ConstraintLayout footerBarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362216);
                                            if (footerBarLayout != null) {
                                                id = 2131362264;
                                                // footerBarLayout and footerLayout are separate ids
                                                // and separate ConstraintLayout fields, and both
                                                // have to be present.
                                                ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362264);
                                                if (footerLayout != null) {
                                                    id = 2131362380;
                                                    // A cast accepts subclasses, so a view of any
                                                    // LinearLayout subclass with this id also passes.
                                                    LinearLayout articleComments = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362380);
                                                    if (articleComments != null) {
                                                        id = 2131362568;
                                                        RelativeLayout flWeb = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362568);
                                                        if (flWeb != null) {
                                                            id = 2131362569;
                                                            FrameLayout webContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362569);
                                                            if (webContainer != null) {
                                                                id = 2131362579;
                                                                // tvCollectUser and follow are both FollowStateView
                                                                // but are looked up at different depths; each must
                                                                // stay in its own slot in the constructor call.
                                                                FollowStateView tvCollectUser = (FollowStateView) ViewBindings.findChildViewById(rootView, 2131362579);
                                                                if (tvCollectUser != null) {
                                                                    id = 2131362587;
                                                                    ImageView dirButton = (ImageView) ViewBindings.findChildViewById(rootView, 2131362587);
                                                                    if (dirButton != null) {
                                                                        id = 2131362671;
                                                                        // A Group found here is stored as it is; bind checks
                                                                        // only that it exists and is a Group, not which
                                                                        // views it refers to.
                                                                        Group groupTop = (Group) ViewBindings.findChildViewById(rootView, 2131362671);
                                                                        if (groupTop != null) {
                                                                            // This id comes from a constant in another package's
                                                                            // R class instead of a literal. The assignment and
                                                                            // the lookup use the same expression, so they stay
                                                                            // paired as long as both are edited together.
                                                                            id = cn.smssdk.gui.R.id.iv_avatar;
                                                                            ImageView avatarView = (ImageView) ViewBindings.findChildViewById(rootView, cn.smssdk.gui.R.id.iv_avatar);
                                                                            if (avatarView != null) {
                                                                                id = 2131362828;
                                                                                ImageView commentIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131362828);
                                                                                if (commentIcon != null) {
                                                                                    id = 2131362848;
                                                                                    ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362848);
                                                                                    if (coverImage != null) {
                                                                                        id = 2131362912;
                                                                                        ImageView likeIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131362912);
                                                                                        if (likeIcon != null) {
                                                                                            id = 2131362961;
                                                                                            // If every view up to this point exists but this one
                                                                                            // is absent, the message names id 2131362961, not
                                                                                            // any later view that might also be missing.
                                                                                            ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131362961);
                                                                                            if (moreIcon != null) {
                                                                                                id = 2131363085;
                                                                                                LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363085);
                                                                                                if (llBottom != null) {
                                                                                                    id = 2131363415;
                                                                                                    // This id has the same value that TipItemBinding
                                                                                                    // uses for rightIcon. Each binding searches only the
                                                                                                    // tree it is given, so the two never interfere.
                                                                                                    ImageView nextButton = (ImageView) ViewBindings.findChildViewById(rootView, 2131363415);
                                                                                                    if (nextButton != null) {
                                                                                                        // As with the avatar id, the value is read from
                                                                                                        // another R class, so this lookup matches only if
                                                                                                        // the layout's progress view carries that same id
                                                                                                        // value.
                                                                                                        id = com.mob.secverify.R.id.progress_bar;
                                                                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, com.mob.secverify.R.id.progress_bar);
                                                                                                        if (progressBar != null) {
                                                                                                            id = 2131363441;
                                                                                                            // emptyText is required like every other view: a
                                                                                                            // layout that leaves it out cannot be bound at all.
                                                                                                            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, 2131363441);
                                                                                                            if (emptyText != null) {
                                                                                                                id = 2131363448;
                                                                                                                QuickEmojiContainerViewV2 emojiContainer = (QuickEmojiContainerViewV2) ViewBindings.findChildViewById(rootView, 2131363448);
                                                                                                                if (emojiContainer != null) {
                                                                                                                    id = 2131363486;
                                                                                                                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, 2131363486);
                                                                                                                    if (refreshLayout != null) {
                                                                                                                        id = 2131363532;
                                                                                                                        // ShapeRelativeLayout is a custom type whose cast
                                                                                                                        // accepts only that class or a subclass; this is the
                                                                                                                        // last lookup before the root cast.
                                                                                                                        ShapeRelativeLayout shapeLayout = (ShapeRelativeLayout) ViewBindings.findChildViewById(rootView, 2131363532);
                                                                                                                        if (shapeLayout != null) {
                                                                                                                            // The root view is bound both as the binding root and as rootLayout
                                                                                                                            RelativeLayout root = (RelativeLayout) rootView;
                                                                                                                            // The root cast just above runs at this depth, after
                                                                                                                            // twenty-nine lookups have succeeded. A root that is
                                                                                                                            // not a RelativeLayout therefore throws
                                                                                                                            // ClassCastException only once those lookups pass,
                                                                                                                            // and the remaining lookups never run.
                                                                                                                            id = cn.smssdk.R.id.scrollView;
                                                                                                                            // Another id from an external R class. The root is
                                                                                                                            // already cast here, but lookups still go through
                                                                                                                            // rootView, which is the same object.
                                                                                                                            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, cn.smssdk.R.id.scrollView);
                                                                                                                            if (scrollView != null) {
                                                                                                                                id = 2131363685;
                                                                                                                                // From here on the nesting continues inside the
                                                                                                                                // block where root was cast; the cast does not
                                                                                                                                // change how these ids are searched.
                                                                                                                                LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363685);
                                                                                                                                if (toolbarLayout != null) {
                                                                                                                                    id = 2131363698;
                                                                                                                                    ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131363698);
                                                                                                                                    if (headerLayout != null) {
                                                                                                                                        id = 2131364053;
                                                                                                                                        TextView tvZan = (TextView) ViewBindings.findChildViewById(rootView, 2131364053);
                                                                                                                                        if (tvZan != null) {
                                                                                                                                            id = 2131364054;
                                                                                                                                            // Second FollowStateView; it goes into the
                                                                                                                                            // constructor slot after tvZan, matching where bind
                                                                                                                                            // finds it.
                                                                                                                                            FollowStateView follow = (FollowStateView) ViewBindings.findChildViewById(rootView, 2131364054);
                                                                                                                                            if (follow != null) {
                                                                                                                                                id = 2131364055;
                                                                                                                                                TextView shareCountText = (TextView) ViewBindings.findChildViewById(rootView, 2131364055);
                                                                                                                                                if (shareCountText != null) {
                                                                                                                                                    id = 2131364089;
                                                                                                                                                    TextView pageIndicator = (TextView) ViewBindings.findChildViewById(rootView, 2131364089);
                                                                                                                                                    if (pageIndicator != null) {
                                                                                                                                                        id = 2131364236;
                                                                                                                                                        TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, 2131364236);
                                                                                                                                                        if (tvLocation != null) {
                                                                                                                                                            id = 2131364267;
                                                                                                                                                            ShapeTextView primaryButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, 2131364267);
                                                                                                                                                            if (primaryButton != null) {
                                                                                                                                                                id = cn.smssdk.gui.R.id.tv_nickname;
                                                                                                                                                                // Like the avatar id, this one comes from an
                                                                                                                                                                // external R class constant.
                                                                                                                                                                TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, cn.smssdk.gui.R.id.tv_nickname);
                                                                                                                                                                if (nameText != null) {
                                                                                                                                                                    id = 2131364349;
                                                                                                                                                                    ShapeTextView secondaryButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, 2131364349);
                                                                                                                                                                    if (secondaryButton != null) {
                                                                                                                                                                        id = 2131364427;
                                                                                                                                                                        // timeText and dateText are separate TextView fields
                                                                                                                                                                        // found at very different depths, and both are
                                                                                                                                                                        // required.
                                                                                                                                                                        TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, 2131364427);
                                                                                                                                                                        if (timeText != null) {
                                                                                                                                                                            id = 2131364512;
                                                                                                                                                                            // articleTitle is required like the rest; if the
                                                                                                                                                                            // title is absent, bind throws instead of leaving
                                                                                                                                                                            // the field null.
                                                                                                                                                                            TextView articleTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131364512);
                                                                                                                                                                            if (articleTitle != null) {
                                                                                                                                                                                id = 2131364608;
                                                                                                                                                                                // There is no cast: the result is kept as a plain
                                                                                                                                                                                // View, so any view class with this id passes and
                                                                                                                                                                                // only absence can fail.
                                                                                                                                                                                View dividerBottom = ViewBindings.findChildViewById(rootView, 2131364608);
                                                                                                                                                                                if (dividerBottom != null) {
                                                                                                                                                                                    id = 2131364609;
                                                                                                                                                                                    // If both dividers were missing, the bottom one is
                                                                                                                                                                                    // reported, because it is looked up first.
                                                                                                                                                                                    View dividerTop = ViewBindings.findChildViewById(rootView, 2131364609);
                                                                                                                                                                                    if (dividerTop != null) {
                                                                                                                                                                                        id = 2131364671;
                                                                                                                                                                                        // Third-to-last lookup. By this point forty-four
                                                                                                                                                                                        // views have been found, and all of them are dropped
                                                                                                                                                                                        // if this one fails.
                                                                                                                                                                                        FrameLayout flWebVideoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131364671);
                                                                                                                                                                                        if (flWebVideoContainer != null) {
                                                                                                                                                                                            id = 2131364698;
                                                                                                                                                                                            ConstraintLayout articleHead = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131364698);
                                                                                                                                                                                            if (articleHead != null) {
                                                                                                                                                                                                id = 2131364696;
                                                                                                                                                                                                // articleHead (2131364698) is looked up before this
                                                                                                                                                                                                // id (2131364696). When several views are absent,
                                                                                                                                                                                                // lookup order, not id order, decides which one is
                                                                                                                                                                                                // reported.
                                                                                                                                                                                                LottieAnimationView collectLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131364696);
                                                                                                                                                                                                if (collectLottie != null) {
                                                                                                                                                                                                    // The only point where bind creates a binding.
                                                                                                                                                                                                    // Arguments follow the constructor's parameter
                                                                                                                                                                                                    // order, and root fills both the first slot and the
                                                                                                                                                                                                    // thirty-first, which is rootLayout.
                                                                                                                                                                                                    return new PostDetailBinding(root, prevButton, tvComment, commentList, dirLayout, tvCollect, bottomLayout, zanLottie, dateText, contentLayout, footerBarLayout, footerLayout, articleComments, flWeb, webContainer, tvCollectUser, dirButton, groupTop, avatarView, commentIcon, coverImage, likeIcon, moreIcon, llBottom, nextButton, progressBar, emptyText, emojiContainer, refreshLayout, shapeLayout, root, scrollView, toolbarLayout, headerLayout, tvZan, follow, shareCountText, pageIndicator, tvLocation, primaryButton, nameText, secondaryButton, timeText, articleTitle, dividerBottom, dividerTop, flWebVideoContainer, articleHead, collectLottie);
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
                }
            }
        }
        // Reached only when some lookup returned null, and id still holds that view's id.
        // getResourceName turns it into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, an unchecked type, so neither inflate nor bind declares
        // it, and a caller that wants to catch it must catch NullPointerException. getResourceName
        // itself throws Resources.NotFoundException when id is not a known resource, and that
        // exception would surface instead of this one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
