/*
 * Binds an already-inflated detail layout whose root is a ShapeConstraintLayout; there are no
 * inflate methods, so callers must supply the view. bind finds sixteen children by id in a fixed
 * order and passes the root itself as both rootView and layoutNormal. One of those children is
 * wrapped in a nested binding through ImageTextBinding.bind. A missing child ends the sequence
 * with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yunxin.kit.conversationkit.ui.R;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.ui.custom.FlowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileDetailBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout layoutNormal;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group does not contain views; it applies visibility to the views it
   * references.
   */
  @NonNull
  public final Group gpScore;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final FlowLayout labels;

  /**
   * This is a nested binding rather than a View; its own fields reach the views inside the
   * layoutRecommend subtree.
   */
  @NonNull
  public final ImageTextBinding layoutRecommend;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView tvDeveloper;

  @NonNull
  public final TextView tvMetac;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoScore;

  @NonNull
  public final TextView tvScoreNum;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvDetail;

  /**
   * Parameters are positional and in lookup order, which differs from the field order. The root is
   * passed twice, as rootView and layoutNormal, and the many TextView arguments share a type, so a
   * swap still compiles.
   */
  public ProfileDetailBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Group gpScore,
      @NonNull ImageView ivLogo, @NonNull FlowLayout labels,
      @NonNull ShapeConstraintLayout layoutNormal, @NonNull ImageTextBinding layoutRecommend,
      @NonNull RecyclerView rvImages, @NonNull TextView tvDetail,
      @NonNull TextView textContent, @NonNull TextView descriptionText, @NonNull TextView tvDeveloper,
      @NonNull TextView tvMetac, @NonNull TextView tvMore, @NonNull TextView tvName,
      @NonNull TextView tvNoScore, @NonNull TextView tvScoreNum, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.layoutNormal = layoutNormal;
    this.contentLayout = contentLayout;
    this.gpScore = gpScore;
    this.ivLogo = ivLogo;
    this.labels = labels;
    this.layoutRecommend = layoutRecommend;
    this.rvImages = rvImages;
    this.textContent = textContent;
    this.descriptionText = descriptionText;
    this.tvDeveloper = tvDeveloper;
    this.tvMetac = tvMetac;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvNoScore = tvNoScore;
    this.tvScoreNum = tvScoreNum;
    this.tvScore = tvScore;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects a View that already holds this layout, since this class has no inflate to create one.
   */
  @NonNull
  public static ProfileDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still names the id that failed.
      id = 2131362236;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362658;
      Group gpScore = (Group) ViewBindings.findChildViewById(rootView, id);
      if (gpScore == null) {
        break missingId;
      }

      id = 2131362874;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = 2131362996;
      FlowLayout labels = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      // The root doubles as layoutNormal. If it is not a ShapeConstraintLayout, this cast throws
      // ClassCastException after four children were already found.
      ShapeConstraintLayout layoutNormal = (ShapeConstraintLayout) rootView;

      id = 2131363028;
      // The view is looked up as a plain View so it can be handed on; ImageTextBinding.bind is
      // called only after the null check, so it never receives null.
      View layoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommend == null) {
        break missingId;
      }
      ImageTextBinding binding_layoutRecommend = ImageTextBinding.bind(layoutRecommend);

      id = 2131363481;
      // This literal id is also the recyclerView id in NameListBinding; only the subtree under
      // rootView is searched, so both layouts can use it.
      RecyclerView rvImages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = 2131364050;
      // tvDetail is found before textContent but is declared as the last field; the constructor
      // takes it ninth, matching this lookup order.
      TextView tvDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView textContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = 2131364098;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131364099;
      TextView tvDeveloper = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloper == null) {
        break missingId;
      }

      id = 2131364106;
      TextView tvMetac = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMetac == null) {
        break missingId;
      }

      id = 2131364154;
      TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = 2131364218;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = 2131364248;
      TextView tvNoScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoScore == null) {
        break missingId;
      }

      id = 2131364274;
      TextView tvScoreNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScoreNum == null) {
        break missingId;
      }

      id = 2131364411;
      TextView tvScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The argument order must mirror the constructor's parameter list: the root first, then the
      // children in lookup order, with binding_layoutRecommend in place of its raw View.
      return new ProfileDetailBinding(layoutNormal, contentLayout, gpScore, ivLogo,
          labels, layoutNormal, binding_layoutRecommend, rvImages, tvDetail, textContent,
          descriptionText, tvDeveloper, tvMetac, tvMore, tvName, tvNoScore, tvScoreNum,
          tvScore);
    }
    // Reached after any break; builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
