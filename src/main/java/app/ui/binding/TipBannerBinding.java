/*
 * Binds a banner view tree rooted at a ConstraintLayout, exposing two images, a tip text view and
 * two plain views. Its only factory is bind, which takes an already inflated tree, looks up five
 * children in order and throws for the first missing one. The root is stored twice, once as
 * rootView and once as content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.yunxin.kit.conversationkit.ui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TipBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView closeButton;

  /**
   * Not looked up by id: bind fills it with the root view, so content and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final View divider;

  @NonNull
  public final View footerDivider;

  public TipBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconClose,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout content, @NonNull TextView tipText,
      @NonNull View divider, @NonNull View footerDivider) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.closeButton = closeButton;
    this.content = content;
    this.tipText = tipText;
    this.divider = divider;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipBannerBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out with id set to that view's id. The content assignment in between
    // does no lookup and cannot trigger the break.
    missingId: {
      id = 2131362815;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The content layout is the root view itself.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = com.netease.yunxin.kit.chatkit.ui.R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = 2131364558;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131364579;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // The root is passed for both the rootView and content parameters. The cast a few lines
      // above requires it to be a ConstraintLayout.
      return new TipBannerBinding(content, iconClose, closeButton, content,
          tipText, divider, footerDivider);
    }
    // Reached only through a break. It turns the failing id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
