/*
 * Binds the web_page_layout3 layout, a RelativeLayout root holding a container, an image, a title
 * and a WebView. The one-argument inflate delegates to the three-argument one, which inflates
 * without attaching, adds the root to parent when asked, and passes it to bind. bind checks four
 * ids in order and throws with the name of the first absent one, and the constructor only stores
 * the results.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evsazo.game.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebPageBinding3 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cons1;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  public WebPageBinding3(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout cons1,
      @NonNull ImageView ivBook, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.cons1 = cons1;
    this.ivBook = ivBook;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the XML layout_ attributes on the root are not turned into layout
   * params.
   */
  @NonNull
  public static WebPageBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_page_layout3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding3 bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.cons1;
      ConstraintLayout cons1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cons1 == null) {
        break missingId;
      }

      id = R.id.ivBook;
      ImageView ivBook = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      // The title uses the same other-module id as TagScrollBinding's title, so both layouts
      // depend on that id name.
      id = cn.smssdk.R.id.title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed.
      return new WebPageBinding3((RelativeLayout) rootView, cons1, ivBook, tvTitle, webView);
    }
    // id holds the id of the failing lookup. For example, if cons1, ivBook and the title were
    // found but not the WebView, the message names webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
