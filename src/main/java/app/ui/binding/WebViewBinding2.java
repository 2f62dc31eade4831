package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsazo.game.busibase.web.WVJBWebView;

import c3.a_2;
import c3.b_2;

/**
 * Wraps a FrameLayout root holding one WVJBWebView. Only the three-argument inflate exists, so
 * callers must pick the parent and attach mode.
 */
public final class WebViewBinding2 implements a_2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final WVJBWebView webView;

  public WebViewBinding2(@NonNull FrameLayout rootView, @NonNull WVJBWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558703, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131364674;
      // A view of another type under this ID makes the cast throw ClassCastException instead of
      // the missing-view error.
      WVJBWebView webView = (WVJBWebView) b_2.a(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewBinding2((FrameLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
