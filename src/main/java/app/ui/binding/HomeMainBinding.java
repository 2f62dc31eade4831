/*
 * Binds the main home screen layout: a ConstraintLayout root containing an app bar, a coordinator,
 * a refresh layout, a banner, a progress widget, a pager and several image and plain views. bind
 * resolves thirteen child views by id, each one required, and a missing view throws
 * NullPointerException naming the resource. It then casts the root and passes everything to the
 * constructor in field order. Both inflate overloads inflate the layout, optionally attach it and
 * hand the result to bind; the one-argument form inflates without a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.donkingliang.imageselector.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.ui.custom.IndicatorViewPager;
import com.evsazo.game.ui.widgets.ProgressWidget;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Minimal view binding helper for a layout whose root is a {@link ConstraintLayout}.
 */
public final class HomeMainBinding implements ViewBinding {

    /**
     * The view given to bind, cast rather than found. All thirteen other fields are its
     * descendants.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ConstraintLayout frameMain;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final View vGena;

    @NonNull
    public final ImageView ivBtn;

    @NonNull
    public final Banner loopPage;

    @NonNull
    public final ProgressWidget progress;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ImageView topicBac;

    @NonNull
    public final View ivCoverBac;

    @NonNull
    public final IndicatorViewPager viewpager;

    /**
     * Arguments must follow the field order exactly. Several share a type (ImageView three times,
     * View twice, ConstraintLayout twice), so a swapped pair still compiles.
     */
    public HomeMainBinding(@NonNull ConstraintLayout root,
                            @NonNull AppBarLayout appBarLayout,
                            @NonNull CoordinatorLayout coordinator,
                            @NonNull FrameLayout flContainer,
                            @NonNull ConstraintLayout frameMain,
                            @NonNull ImageView ivCover,
                            @NonNull View vGena,
                            @NonNull ImageView ivBtn,
                            @NonNull Banner loopPage,
                            @NonNull ProgressWidget progress,
                            @NonNull SmartRefreshLayout refreshLayout,
                            @NonNull ImageView topicBac,
                            @NonNull View ivCoverBac,
                            @NonNull IndicatorViewPager viewpager) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.coordinator = coordinator;
        this.flContainer = flContainer;
        this.frameMain = frameMain;
        this.ivCover = ivCover;
        this.vGena = vGena;
        this.ivBtn = ivBtn;
        this.loopPage = loopPage;
        this.progress = progress;
        this.refreshLayout = refreshLayout;
        this.topicBac = topicBac;
        this.ivCoverBac = ivCoverBac;
        this.viewpager = viewpager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeMainBinding bind(@NonNull View rootView) {
        // Ids are kept in locals when the lookup and the error message both reuse them. The others
        // are written inline twice, so changing one such id means editing both places.
        int refreshLayoutId = 2131363486;
        int appBarLayoutId = 2131361958;
        int progressWidgetId = 2131363435;
        int headerBackgroundId = 2131362837;
        int headerMaskViewId = 2131362857;
        int staticImageViewMaskId = 2131364580;
        int staticImageViewId = 2131363921;
        int navHomeBannerId = 2131363148;

        // Lookups run in field order, not in the order the id locals were declared. Only the first
        // missing view is reported, because the throw ends bind.
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, appBarLayoutId);
        if (appBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(appBarLayoutId));
        }

        // This id comes from the imported R class rather than a literal. It is still looked up
        // under rootView, so the layout must contain a view with it.
        int coordinatorId = R.id.coordinator;
        CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, coordinatorId);
        if (coordinator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(coordinatorId));
        }

        // findChildViewById searches only the root's descendants and never matches rootView
        // itself. None of these ids may therefore be the root's own id.
        FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362562);
        if (flContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362562));
        }

        ConstraintLayout frameMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362831);
        if (frameMain == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362831));
        }

        ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, headerBackgroundId);
        if (ivCover == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(headerBackgroundId));
        }

        // Typed as plain View, so any view class under this id is accepted without a cast. The
        // same holds for ivCoverBac.
        View vGena = ViewBindings.findChildViewById(rootView, headerMaskViewId);
        if (vGena == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(headerMaskViewId));
        }

        ImageView ivBtn = (ImageView) ViewBindings.findChildViewById(rootView, 2131362858);
        if (ivBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362858));
        }

        // Each cast assumes the view under that id has the named class. A view of a different
        // class there fails with ClassCastException rather than the missing-view message.
        Banner loopPage = (Banner) ViewBindings.findChildViewById(rootView, navHomeBannerId);
        if (loopPage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(navHomeBannerId));
        }

        // Stored in the field progress.
        ProgressWidget progressWidget = (ProgressWidget) ViewBindings.findChildViewById(rootView, progressWidgetId);
        if (progressWidget == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(progressWidgetId));
        }

        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, refreshLayoutId);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(refreshLayoutId));
        }

        ImageView topicBac = (ImageView) ViewBindings.findChildViewById(rootView, staticImageViewId);
        if (topicBac == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(staticImageViewId));
        }

        View ivCoverBac = ViewBindings.findChildViewById(rootView, staticImageViewMaskId);
        if (ivCoverBac == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(staticImageViewMaskId));
        }

        // Declared here instead of with the other id locals. The value is used both for the lookup
        // and for the message.
        int viewPagerId = 2131364659;
        IndicatorViewPager viewpager = (IndicatorViewPager) ViewBindings.findChildViewById(rootView, viewPagerId);
        if (viewpager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewPagerId));
        }

        // Cast last, after every child lookup has succeeded. A root that is not a ConstraintLayout
        // fails here with ClassCastException.
        ConstraintLayout root = (ConstraintLayout) rootView;
        return new HomeMainBinding(root, appBar, coordinator, flContainer, frameMain, ivCover, vGena,
                ivBtn, loopPage, progressWidget, refreshLayout, topicBac, ivCoverBac,
                viewpager);
    }

    @NonNull
    public static HomeMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching. The returned root is detached, and its
        // layout attributes were inflated without a parent to build params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeMainBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflated with attach set to false even when attachToParent is true, because the addView
        // below attaches instead. addView runs before bind, so a failing bind leaves the root
        // already in parent.
        View root = inflater.inflate(2131558803, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
