/*
 * Gives typed, final references to the views of one inflated layout, so callers reach them without
 * repeated lookups. inflate builds the view tree and passes it to bind. bind looks up each of
 * eight required children by id and builds the binding only if every one is found. bind can also
 * be called on a view tree inflated elsewhere. The fields are fixed at construction, so a binding
 * always describes exactly one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.smssdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind casts the view it is given to
   * RelativeLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout holder;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final WebView webView;

  /**
   * Stores the views as given, with no checks of its own; going through bind is what guarantees
   * each field refers to a view that was found.
   */
  public ArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout holder,
      @NonNull ImageView closeIcon, @NonNull TextView titleText, @NonNull TextView timeText,
      @NonNull TextView tipText, @NonNull TextView nameText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.holder = holder;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.timeText = timeText;
    this.tipText = tipText;
    this.nameText = nameText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container and has
    // to be added to the hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be resolved against it, but attaching
    // is done in the next step. attachToParent may be true only with a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(2131558552, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the id of the view that
    // was not found. The order of the steps decides which id is reported when several views are
    // absent.
    missingId: {
      id = 2131362262;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362569;
      FrameLayout holder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = 2131363415;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364379;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = com.netease.yunxin.kit.conversationkit.ui.R.id.tv_time;
      TextView tipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = cn.smssdk.gui.R.id.tv_title;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131364672;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is cast here, after the children
      // were found.
      return new ArticleBinding((RelativeLayout) rootView, contentLayout, holder, closeIcon,
          titleText, timeText, tipText, nameText, webView);
    }
    // Converts the numeric id into its resource name for the message; only the first missing view
    // is named, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
