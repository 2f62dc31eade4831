/*
 * Binds a pager screen rooted in a RelativeLayout with a bottom sheet container, three icons, a
 * ViewPager2 and a refresh layout. Both inflate overloads inflate the layout and call bind. bind
 * resolves six children by id and stops at the first missing one with a NullPointerException that
 * names it. It then reuses the cast root as topBar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.yunxin.kit.conversationkit.ui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder: every field is final and set once in the constructor, so a binding stays tied
 * to the tree it was built from.
 */
public final class ViewPagerScreenBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final FrameLayout bottomSheet;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivForward;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Always the same instance as root, because bind passes the root view for both.
     */
    @NonNull
    public final RelativeLayout topBar;

    /**
     * ivBack, ivForward and ivMenu share the ImageView type, and root and topBar share
     * RelativeLayout. A swapped pair in this argument list therefore still compiles.
     */
    public ViewPagerScreenBinding(@NonNull RelativeLayout root,
                                   @NonNull FrameLayout bottomSheet,
                                   @NonNull ImageView ivBack,
                                   @NonNull ImageView ivForward,
                                   @NonNull ImageView ivMenu,
                                   @NonNull ViewPager2 viewPager,
                                   @NonNull SmartRefreshLayout refreshLayout,
                                   @NonNull RelativeLayout topBar) {
        this.root = root;
        this.bottomSheet = bottomSheet;
        this.ivBack = ivBack;
        this.ivForward = ivForward;
        this.ivMenu = ivMenu;
        this.viewPager = viewPager;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewPagerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the root comes back detached. Its layout attributes
        // were inflated without parent-built params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPagerScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The inflater only uses parent for layout params here. Attaching is the explicit addView,
        // which runs before bind and needs a non-null parent.
        View root = inflater.inflate(2131558860, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPagerScreenBinding bind(@NonNull View rootView) {
        // Only backId comes from the imported R class. The other five are literals, all resolved
        // under rootView.
        int bottomSheetId = 2131362528;
        int backId = R.id.iv_back;
        int forwardId = 2131362912;
        int menuId = 2131362953;
        int viewPagerId = 2131363481;
        int refreshLayoutId = 2131363486;

        // Each cast assumes the named class. A view of another class under the id throws
        // ClassCastException rather than the missing-view message.
        FrameLayout bottomSheet = (FrameLayout) ViewBindings.findChildViewById(rootView, bottomSheetId);
        if (bottomSheet == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(bottomSheetId));
        }
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, backId);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(backId));
        }
        ImageView ivForward = (ImageView) ViewBindings.findChildViewById(rootView, forwardId);
        if (ivForward == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(forwardId));
        }
        ImageView ivMenu = (ImageView) ViewBindings.findChildViewById(rootView, menuId);
        if (ivMenu == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(menuId));
        }
        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, viewPagerId);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewPagerId));
        }
        // Last lookup. An earlier missing view throws first, so each call reports at most one
        // missing id.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, refreshLayoutId);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(refreshLayoutId));
        }
        // The root layout is also exposed as the top bar.
        RelativeLayout root = (RelativeLayout) rootView;
        // findChildViewById skips the root itself, so the root goes into the topBar slot instead
        // of a looked-up view. The cast runs only after every lookup has succeeded.
        return new ViewPagerScreenBinding(root, bottomSheet, ivBack, ivForward, ivMenu, viewPager, refreshLayout, root);
    }
}
