/*
 * Binds a FrameLayout-rooted web page holding a ProgressBar, a SmartRefreshLayout, a WVJBWebView
 * and an inner FrameLayout. inflate creates the tree and calls bind, which resolves the four
 * children in that order. bind returns the holder, or throws a NullPointerException naming the
 * first child that is missing. getRoot returns the outer FrameLayout, which is distinct from
 * contentLayout, a child found by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.mob.secverify.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.busibase.web.WVJBWebView;

/** WV网页 */
public final class WebPageBinding2 implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final FrameLayout rootView;

  // 网页
  @androidx.annotation.NonNull
  public final WVJBWebView webView;

  @androidx.annotation.NonNull
  public final FrameLayout contentLayout;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout refreshLayout;

  public WebPageBinding2(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull ProgressBar progressBar,
      @androidx.annotation.NonNull SmartRefreshLayout refreshLayout,
      @androidx.annotation.NonNull WVJBWebView webView,
      @androidx.annotation.NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.webView = webView;
    this.contentLayout = contentLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static WebPageBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root has no layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static WebPageBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the page root. The addView below attaches it when
    // asked, and parent must then be non-null.
    View root = inflater.inflate(2131558844, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static WebPageBinding2 bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363486;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131364672;
      // The view is cast to WVJBWebView, so a view of another type under this id throws
      // ClassCastException rather than the missing-view error.
      WVJBWebView webView = (WVJBWebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = 2131364673;
      // contentLayout is a looked-up child, unlike the root: if the web view is found but this
      // FrameLayout is not, the message names this id.
      FrameLayout contentLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new WebPageBinding2((FrameLayout) rootView, progressBar, refreshLayout, webView,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
