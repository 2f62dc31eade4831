/*
 * Binds a FrameLayout root containing an included sub-layout, a SmartRefreshLayout, a WVJBWebView
 * and a ConsecutiveScrollerLayout. The sub-layout is found as a plain View and handed to
 * DialogActionBinding2.bind, which builds the nested binding before the remaining lookups run.
 * inflate builds the layout and delegates to bind. The binding is created only when every lookup
 * succeeds; otherwise a NullPointerException names the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.busibase.web.WVJBWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebDetailBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ConsecutiveScrollerLayout scrollerLayout;

    /**
     * gameGlAiLayout is a nested binding, not a View. Reach its widgets through that binding's own
     * fields.
     */
    public final DialogActionBinding2 gameGlAiLayout;

    public final SmartRefreshLayout refreshLayout;

    public final WVJBWebView webView;

    /**
     * Parameter order (root, nested binding, refresh layout, web view, scroller) differs from
     * field declaration order, and bind passes its arguments in this order.
     */
    public WebDetailBinding(FrameLayout frameLayout, DialogActionBinding2 dialogActionBinding2, SmartRefreshLayout smartRefreshLayout, WVJBWebView wVJBWebView, ConsecutiveScrollerLayout consecutiveScrollerLayout) {
        this.rootView = frameLayout;
        this.gameGlAiLayout = dialogActionBinding2;
        this.refreshLayout = smartRefreshLayout;
        this.webView = wVJBWebView;
        this.scrollerLayout = consecutiveScrollerLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static WebDetailBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root comes back detached and without parent layout params.
        return inflate(layoutInflater, null, false);
    }

    public static WebDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. The addView below does the
        // attaching and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131558845, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static WebDetailBinding bind(View view) {
        // i holds the ID being looked up so a missing view can be reported
        int i = 2131362619;
        // Kept as an untyped View because it serves only as input to the nested bind, which does
        // its own casting.
        View findViewById = ViewBindings.findChildViewById(view, 2131362619);
        if (findViewById != null) {
            // This runs before i moves to the next ID, so any exception raised by the nested bind
            // propagates directly and never reaches the throw at the end of this method.
            DialogActionBinding2 bind = DialogActionBinding2.bind(findViewById);
            i = 2131363486;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, 2131363486);
            if (smartRefreshLayout != null) {
                i = 2131364672;
                WVJBWebView wVJBWebView = (WVJBWebView) ViewBindings.findChildViewById(view, 2131364672);
                if (wVJBWebView != null) {
                    i = 2131364673;
                    ConsecutiveScrollerLayout consecutiveScrollerLayout = (ConsecutiveScrollerLayout) ViewBindings.findChildViewById(view, 2131364673);
                    if (consecutiveScrollerLayout != null) {
                        // Only the root is cast here, after all lookups, so a root that is not a
                        // FrameLayout throws ClassCastException rather than the missing-view
                        // error.
                        return new WebDetailBinding((FrameLayout) view, bind, smartRefreshLayout, wVJBWebView, consecutiveScrollerLayout);
                    }
                }
            }
        }
        // i still holds the ID of the lookup that returned null, for example 2131364672 when only
        // the web view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
