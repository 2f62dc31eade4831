/*
 * Binds a share or exchange panel layout, rooted at a ShapeConstraintLayout, into typed final
 * fields for its sections, close and share icons, a horizontal scroll row, a confirm button and
 * many labels. inflate creates the tree and passes it to bind. bind looks up seventeen required
 * children in a fixed order and throws a NullPointerException naming the first missing one. Unlike
 * several sibling bindings, the root is not stored under a second field name. No one-argument
 * inflate exists here, so callers always choose a parent and whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yunxin.kit.conversationkit.ui.R;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SharePanelBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout headerLayout;

  @NonNull
  public final ShapeConstraintLayout cpLayout;

  /**
   * Typed as plain View, so any view type under this id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView shareIcon;

  /**
   * A HorizontalScrollView accepts only one direct child, so views shown in this row must go
   * inside that child.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView tvExchangeNoCp;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final TextView labelTen;

  /**
   * Takes the views in the order bind passes them; many arguments share the TextView type, so
   * their order is not checked by the compiler.
   */
  public SharePanelBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout headerLayout, @NonNull ShapeConstraintLayout cpLayout,
      @NonNull View divider, @NonNull ImageView ivClose, @NonNull ImageView shareIcon,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull ShapeTextView confirmButton,
      @NonNull TextView labelFour, @NonNull TextView tvExchangeNoCp, @NonNull TextView labelSix,
      @NonNull TextView labelSeven, @NonNull TextView labelEight, @NonNull TextView labelNine,
      @NonNull TextView labelTen) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.cpLayout = cpLayout;
    this.divider = divider;
    this.ivClose = ivClose;
    this.shareIcon = shareIcon;
    this.scrollView = scrollView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.confirmButton = confirmButton;
    this.labelFour = labelFour;
    this.tvExchangeNoCp = tvExchangeNoCp;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves the root's layout params during inflation; it is added afterwards only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(2131558727, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePanelBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so the id left after a break belongs to the view that
    // was not found.
    missingId: {
      id = 2131362091;
      ShapeConstraintLayout headerLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362328;
      ShapeConstraintLayout cpLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cpLayout == null) {
        break missingId;
      }

      id = 2131362391;
      // No cast, unlike the other lookups, so only a missing view can fail this step.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131362855;
      ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = 2131363614;
      HorizontalScrollView scrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131364075;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131364123;
      TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131364124;
      // Cast to ShapeTextView; a plain TextView under this id throws ClassCastException rather
      // than being reported as missing.
      ShapeTextView confirmButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131364125;
      TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = 2131364128;
      TextView tvExchangeNoCp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeNoCp == null) {
        break missingId;
      }

      id = 2131364129;
      TextView labelSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = 2131364130;
      TextView labelSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = 2131364131;
      TextView labelEight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = 2131364156;
      TextView labelNine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = cn.smssdk.gui.R.id.tv_title;
      TextView labelTen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root is cast here, after its
      // children were found.
      return new SharePanelBinding((ShapeConstraintLayout) rootView, headerLayout, cpLayout,
          divider, ivClose, shareIcon, scrollView, labelOne, labelTwo, labelThree, confirmButton,
          labelFour, tvExchangeNoCp, labelSix, labelSeven, labelEight, labelNine, labelTen);
    }
    // Names only the first missing view; lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
