/*
 * Binds a page whose root is a ConstraintLayout holding action buttons, containers, a pager, a
 * scroll view, a refresh wrapper, several text views and four included sections. inflate passes
 * the inflated root to bind, which resolves twenty children in one fixed chain. For each of the
 * four sections, bind finds the section's root view and hands it to that section's own bind,
 * storing the nested binding rather than the view. The holder is built only when every step
 * succeeds, so all of its public final fields are non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.busibase.view.ShapeLinearLayout;
import com.evsazo.game.busibase.view.ShapeRelativeLayout;
import com.evsazo.game.busibase.view.ShapeTextView;

public final class ProfilePageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ShapeLinearLayout btnFollow;
    public final ShapeRelativeLayout consBuy;
    public final ShapeRelativeLayout consDownload;
    public final ShapeRelativeLayout consWish;
    public final FrameLayout viewCommentsContainer;
    public final ShapeRelativeLayout layoutFour;
    public final ViewPager2 viewPager;
    /**
     * This and the next three fields hold nested bindings for included sections rather than views,
     * so a section's children are reached through that object's fields.
     */
    public final ProfileDetailBinding layoutNormal;
    public final ShapeListBinding layoutSampleGame;
    public final SteamGameBinding layoutSteam;
    public final RatingPageBinding layoutSuggest;
    public final LinearLayout layoutBottom;
    public final NestedScrollView scrollContent;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvBuy;
    public final TextView textStatus;
    public final TextView textCount;
    public final TextView tvFollowText;
    public final ShapeTextView tvTimer;
    public final TextView tvWishText;

    /**
     * Stores the arguments as given, without checks; bind is the path that guarantees none of them
     * is null.
     */
    public ProfilePageBinding(final ConstraintLayout rootLayout, final ShapeLinearLayout btnFollow, final ShapeRelativeLayout consBuy, final ShapeRelativeLayout consDownload, final ShapeRelativeLayout consWish, final FrameLayout viewCommentsContainer, final ShapeRelativeLayout layoutFour, final ViewPager2 viewPager, final ProfileDetailBinding layoutNormal, final ShapeListBinding layoutSampleGame, final SteamGameBinding layoutSteam, final RatingPageBinding layoutSuggest, final LinearLayout layoutBottom, final NestedScrollView scrollContent, final SmartRefreshLayout refreshLayout, final TextView tvBuy, final TextView textStatus, final TextView textCount, final TextView tvFollowText, final ShapeTextView tvTimer, final TextView tvWishText) {
        this.rootLayout = rootLayout;
        this.btnFollow = btnFollow;
        this.consBuy = consBuy;
        this.consDownload = consDownload;
        this.consWish = consWish;
        this.viewCommentsContainer = viewCommentsContainer;
        this.layoutFour = layoutFour;
        this.viewPager = viewPager;
        this.layoutNormal = layoutNormal;
        this.layoutSampleGame = layoutSampleGame;
        this.layoutSteam = layoutSteam;
        this.layoutSuggest = layoutSuggest;
        this.layoutBottom = layoutBottom;
        this.scrollContent = scrollContent;
        this.refreshLayout = refreshLayout;
        this.tvBuy = tvBuy;
        this.textStatus = textStatus;
        this.textCount = textCount;
        this.tvFollowText = tvFollowText;
        this.tvTimer = tvTimer;
        this.tvWishText = tvWishText;
    }

    /**
     * Inflates with no parent and no attachment, leaving the caller to place the root, for example
     * as a screen's content view.
     */
    public static ProfilePageBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false here lets the parent supply layout parameters while attachment is decided only
     * by the explicit addView below; a null parent with attachToParent true fails there.
     */
    public static ProfilePageBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(2131558797, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfilePageBinding bind(final View rootView) {
        // id is updated before every lookup, so whichever check fails, the message below names the
        // view being searched for at that moment; for example, if every view up to the pager
        // exists but the first section root does not, id ends at that section's ID.
        int id = 2131362048;
        final ShapeLinearLayout btnFollow = ViewBindings.findChildViewById(rootView, 2131362048);
        if (btnFollow != null) {
            id = 2131362217;
            final ShapeRelativeLayout consBuy = ViewBindings.findChildViewById(rootView, 2131362217);
            if (consBuy != null) {
                id = 2131362221;
                final ShapeRelativeLayout consDownload = ViewBindings.findChildViewById(rootView, 2131362221);
                if (consDownload != null) {
                    id = 2131362232;
                    final ShapeRelativeLayout consWish = ViewBindings.findChildViewById(rootView, 2131362232);
                    if (consWish != null) {
                        id = 2131362561;
                        final FrameLayout viewCommentsContainer = ViewBindings.findChildViewById(rootView, 2131362561);
                        if (viewCommentsContainer != null) {
                            id = 2131362588;
                            final ShapeRelativeLayout layoutFour = ViewBindings.findChildViewById(rootView, 2131362588);
                            if (layoutFour != null) {
                                id = 2131362621;
                                final ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, 2131362621);
                                if (viewPager != null) {
                                    id = 2131363022;
                                    // Each section root is found as a plain View because it is
                                    // only passed on to the section's binding, which does its own
                                    // typed lookups.
                                    final View headerSectionView = ViewBindings.findChildViewById(rootView, 2131363022);
                                    if (headerSectionView != null) {
                                        // Any exception thrown by the nested bind propagates
                                        // straight out of this method and skips the message at the
                                        // end, so the value in id plays no part in that failure.
                                        final ProfileDetailBinding layoutNormal = ProfileDetailBinding.bind(headerSectionView);
                                        id = 2131363033;
                                        final View tabSectionView = ViewBindings.findChildViewById(rootView, 2131363033);
                                        if (tabSectionView != null) {
                                            final ShapeListBinding layoutSampleGame = ShapeListBinding.bind(tabSectionView);
                                            id = 2131363043;
                                            final View listSectionView = ViewBindings.findChildViewById(rootView, 2131363043);
                                            if (listSectionView != null) {
                                                final SteamGameBinding layoutSteam = SteamGameBinding.bind(listSectionView);
                                                id = 2131363044;
                                                final View footerSectionView = ViewBindings.findChildViewById(rootView, 2131363044);
                                                if (footerSectionView != null) {
                                                    // The section bindings are created before the
                                                    // remaining lookups, so if a later view is absent,
                                                    // the already built nested objects are simply
                                                    // dropped along with the exception.
                                                    final RatingPageBinding layoutSuggest = RatingPageBinding.bind(footerSectionView);
                                                    id = 2131363112;
                                                    final LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, 2131363112);
                                                    if (layoutBottom != null) {
                                                        id = 2131363288;
                                                        final NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, 2131363288);
                                                        if (scrollContent != null) {
                                                            id = 2131363486;
                                                            // Like every other lookup, this one searches the
                                                            // root's descendants, so the wrapper is found
                                                            // wherever it sits below the root and not only as a
                                                            // direct child.
                                                            final SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, 2131363486);
                                                            if (refreshLayout != null) {
                                                                id = 2131364024;
                                                                final TextView tvBuy = ViewBindings.findChildViewById(rootView, 2131364024);
                                                                if (tvBuy != null) {
                                                                    id = 2131364053;
                                                                    final TextView textStatus = ViewBindings.findChildViewById(rootView, 2131364053);
                                                                    if (textStatus != null) {
                                                                        id = 2131364114;
                                                                        final TextView textCount = ViewBindings.findChildViewById(rootView, 2131364114);
                                                                        if (textCount != null) {
                                                                            id = 2131364142;
                                                                            final TextView tvFollowText = ViewBindings.findChildViewById(rootView, 2131364142);
                                                                            if (tvFollowText != null) {
                                                                                id = 2131364205;
                                                                                final ShapeTextView tvTimer = ViewBindings.findChildViewById(rootView, 2131364205);
                                                                                if (tvTimer != null) {
                                                                                    id = 2131364464;
                                                                                    final TextView tvWishText = ViewBindings.findChildViewById(rootView, 2131364464);
                                                                                    if (tvWishText != null) {
                                                                                        // Reached only when all twenty lookups succeeded;
                                                                                        // the root is cast, not looked up, so a root of
                                                                                        // another type throws ClassCastException here after
                                                                                        // all the children were already found.
                                                                                        return new ProfilePageBinding((ConstraintLayout) rootView, btnFollow, consBuy, consDownload, consWish, viewCommentsContainer, layoutFour, viewPager, layoutNormal, layoutSampleGame, layoutSteam, layoutSuggest, layoutBottom, scrollContent, refreshLayout, tvBuy, textStatus, textCount, tvFollowText, tvTimer, tvWishText);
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
        // Reached from any of the twenty null checks; only the first failure counts, because each
        // check guards all the later ones.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
