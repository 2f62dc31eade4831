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

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Minimal view binding helper for a layout whose root is a {@link ConstraintLayout}.
 */
public final class HomeMainBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final FrameLayout flMini;

    @NonNull
    public final ConstraintLayout frameMain;

    @NonNull
    public final ImageView headerBackground;

    @NonNull
    public final View headerMaskView;

    @NonNull
    public final ImageView homeBackButton;

    @NonNull
    public final Banner navHomeBanner;

    @NonNull
    public final ProgressWidget progressWidgetMiniCategories;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ImageView staticImageView;

    @NonNull
    public final View staticImageViewMask;

    @NonNull
    public final IndicatorViewPager viewPager;

    /**
     * Takes views already resolved, with no checks. Several neighbouring parameters share a type,
     * so callers must keep the order exact.
     */
    public HomeMainBinding(@NonNull ConstraintLayout root,
                            @NonNull AppBarLayout appbar,
                            @NonNull CoordinatorLayout coordinator,
                            @NonNull FrameLayout flMini,
                            @NonNull ConstraintLayout frameMain,
                            @NonNull ImageView headerBackground,
                            @NonNull View headerMaskView,
                            @NonNull ImageView homeBackButton,
                            @NonNull Banner navHomeBanner,
                            @NonNull ProgressWidget progressWidgetMiniCategories,
                            @NonNull SmartRefreshLayout refreshLayout,
                            @NonNull ImageView staticImageView,
                            @NonNull View staticImageViewMask,
                            @NonNull IndicatorViewPager viewPager) {
        this.root = root;
        this.appbar = appbar;
        this.coordinator = coordinator;
        this.flMini = flMini;
        this.frameMain = frameMain;
        this.headerBackground = headerBackground;
        this.headerMaskView = headerMaskView;
        this.homeBackButton = homeBackButton;
        this.navHomeBanner = navHomeBanner;
        this.progressWidgetMiniCategories = progressWidgetMiniCategories;
        this.refreshLayout = refreshLayout;
        this.staticImageView = staticImageView;
        this.staticImageViewMask = staticImageViewMask;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Looks up thirteen required children in a fixed order. The first one missing throws a
     * NullPointerException naming its id, and later views are not checked.
     */
    @NonNull
    public static HomeMainBinding bind(@NonNull View rootView) {
        // Ids are held in locals, but the lookups below follow a different order than these
        // declarations. Reordering either one changes only which missing id is reported first.
        int refreshLayoutId = 2131363486;
        int appBarLayoutId = 2131361958;
        int progressWidgetId = 2131363435;
        int headerBackgroundId = 2131362837;
        int headerMaskViewId = 2131362857;
        int staticImageViewMaskId = 2131364580;
        int staticImageViewId = 2131363921;
        int navHomeBannerId = 2131363148;

        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, appBarLayoutId);
        if (appBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(appBarLayoutId));
        }

        // This id comes from an R class of another package. It must still match the view id in the
        // inflated layout.
        int coordinatorId = R.id.coordinator;
        CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, coordinatorId);
        if (coordinator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(coordinatorId));
        }

        FrameLayout flMini = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362562);
        if (flMini == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362562));
        }

        ConstraintLayout frameMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362831);
        if (frameMain == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362831));
        }

        ImageView headerBackground = (ImageView) ViewBindings.findChildViewById(rootView, headerBackgroundId);
        if (headerBackground == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(headerBackgroundId));
        }

        // Typed as plain View, so any view class under this id is accepted without a cast. The
        // same holds for staticImageViewMask.
        View headerMaskView = ViewBindings.findChildViewById(rootView, headerMaskViewId);
        if (headerMaskView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(headerMaskViewId));
        }

        ImageView homeBackButton = (ImageView) ViewBindings.findChildViewById(rootView, 2131362858);
        if (homeBackButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362858));
        }

        Banner navHomeBanner = (Banner) ViewBindings.findChildViewById(rootView, navHomeBannerId);
        if (navHomeBanner == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(navHomeBannerId));
        }

        // Stored in the field progressWidgetMiniCategories.
        ProgressWidget progressWidget = (ProgressWidget) ViewBindings.findChildViewById(rootView, progressWidgetId);
        if (progressWidget == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(progressWidgetId));
        }

        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, refreshLayoutId);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(refreshLayoutId));
        }

        ImageView staticImageView = (ImageView) ViewBindings.findChildViewById(rootView, staticImageViewId);
        if (staticImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(staticImageViewId));
        }

        View staticImageViewMask = ViewBindings.findChildViewById(rootView, staticImageViewMaskId);
        if (staticImageViewMask == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(staticImageViewMaskId));
        }

        int viewPagerId = 2131364659;
        IndicatorViewPager viewPager = (IndicatorViewPager) ViewBindings.findChildViewById(rootView, viewPagerId);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewPagerId));
        }

        // The root cast runs last, so a root that is not a ConstraintLayout is reported only after
        // every child is found.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // Argument order must match the constructor. Neighbours share types such as ImageView,
        // View and ConstraintLayout, so a swap would still compile.
        return new HomeMainBinding(root, appBar, coordinator, flMini, frameMain, headerBackground, headerMaskView,
                homeBackButton, navHomeBanner, progressWidget, refreshLayout, staticImageView, staticImageViewMask,
                viewPager);
    }

    @NonNull
    public static HomeMainBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeMainBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The parent is passed only for layout params. Attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(2131558803, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
