/*
 * Gives typed access to the views of the order_page layout: a RelativeLayout root holding
 * forty-two children of mixed kinds, among them layout containers, images, a scroll view, a price
 * view and many text views. The inflate overloads build the tree and pass it to bind, which looks
 * each child up by id in declaration order. bind stops at the first absent child and throws with
 * that id's resource name. When all are found, it hands them and the cast root to the constructor,
 * which only stores them. Many fields are named differently from the ids that fill them, so the
 * mapping in bind is what to check when the layout changes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.smssdk.R;

import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.ui.shop.OrderGoodsPriceView;
import com.evsazo.game.ui.widgets.MyScrollView;

/**
 * Has no mutable state: every field is final and set once in the constructor, so binding a changed
 * tree means calling bind again.
 */
public final class OrderPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * cardLayout is filled from shape_top, steamLayout from shape_bottom and cpLayout from
   * shape_middle.
   */
  @NonNull
  public final ShapeConstraintLayout cardLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ShapeConstraintLayout steamLayout;

  @NonNull
  public final LinearLayout linearBar;

  /**
   * The five image fields from ivBack through imageFifth are filled from image_first through
   * image_fifth in order; for example, ivRegisterKey comes from image_fourth.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStatusBg;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivRegisterKey;

  @NonNull
  public final ImageView imageFifth;

  /**
   * The five layouts from layoutBandNo to layoutRefundTime come from layout_first to layout_fifth
   * in order, so layoutPayTime holds layout_second and layoutCreateTime holds layout_third.
   * layoutSixth, declared later, uses layout_sixth.
   */
  @NonNull
  public final ConstraintLayout layoutBandNo;

  @NonNull
  public final ConstraintLayout layoutPayTime;

  @NonNull
  public final ConstraintLayout layoutCreateTime;

  @NonNull
  public final ConstraintLayout layoutSendTime;

  @NonNull
  public final ConstraintLayout layoutRefundTime;

  @NonNull
  public final ImageView imageSixth;

  @NonNull
  public final OrderGoodsPriceView goodsPriceView;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final ShapeConstraintLayout cpLayout;

  @NonNull
  public final ConstraintLayout layoutSixth;

  /**
   * tvStatus holds the view with id title. The next five text fields take text_first to text_fifth
   * in order, which puts text_third in tvSendTime and text_fourth in tvPayTime.
   */
  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvRefundTime;

  /**
   * tvPaymentNo through tvLoading take text_label_1 to text_label_6, while the textLabel7 to
   * textLabel16 fields line up with their ids by number.
   */
  @NonNull
  public final TextView tvPaymentNo;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvCdKey;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView textLabel7;

  @NonNull
  public final TextView textLabel8;

  @NonNull
  public final TextView textLabel9;

  @NonNull
  public final TextView textLabel10;

  @NonNull
  public final TextView textLabel11;

  @NonNull
  public final TextView textLabel12;

  @NonNull
  public final TextView textLabel13;

  @NonNull
  public final TextView textLabel14;

  @NonNull
  public final TextView textLabel15;

  @NonNull
  public final TextView textLabel16;

  /**
   * Filled from tv_tip, an id read from a different package's R class rather than a text_label_17
   * id.
   */
  @NonNull
  public final TextView textLabel17;

  /**
   * Stores all forty-three arguments in the matching fields without checks. The argument order
   * must follow the order bind passes them, since many neighbouring parameters share a type and a
   * swap would still compile.
   */
  public OrderPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeConstraintLayout cardLayout, @NonNull ConstraintLayout containerLayout,
      @NonNull ShapeConstraintLayout steamLayout, @NonNull LinearLayout linearBar,
      @NonNull ImageView ivBack, @NonNull ImageView ivStatusBg, @NonNull ImageView ivStatus,
      @NonNull ImageView ivRegisterKey, @NonNull ImageView imageFifth,
      @NonNull ConstraintLayout layoutBandNo, @NonNull ConstraintLayout layoutPayTime,
      @NonNull ConstraintLayout layoutCreateTime, @NonNull ConstraintLayout layoutSendTime,
      @NonNull ConstraintLayout layoutRefundTime, @NonNull ImageView imageSixth,
      @NonNull OrderGoodsPriceView goodsPriceView, @NonNull MyScrollView scrollView,
      @NonNull ShapeConstraintLayout cpLayout, @NonNull ConstraintLayout layoutSixth,
      @NonNull TextView tvStatus, @NonNull TextView tvExpand, @NonNull TextView tvCreateTime,
      @NonNull TextView tvSendTime, @NonNull TextView tvPayTime, @NonNull TextView tvRefundTime,
      @NonNull TextView tvPaymentNo, @NonNull TextView tvOrderNo, @NonNull TextView tvProductName,
      @NonNull TextView tvCdKey, @NonNull TextView tvSpec, @NonNull TextView tvLoading,
      @NonNull TextView textLabel7, @NonNull TextView textLabel8, @NonNull TextView textLabel9,
      @NonNull TextView textLabel10, @NonNull TextView textLabel11, @NonNull TextView textLabel12,
      @NonNull TextView textLabel13, @NonNull TextView textLabel14, @NonNull TextView textLabel15,
      @NonNull TextView textLabel16, @NonNull TextView textLabel17) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.containerLayout = containerLayout;
    this.steamLayout = steamLayout;
    this.linearBar = linearBar;
    this.ivBack = ivBack;
    this.ivStatusBg = ivStatusBg;
    this.ivStatus = ivStatus;
    this.ivRegisterKey = ivRegisterKey;
    this.imageFifth = imageFifth;
    this.layoutBandNo = layoutBandNo;
    this.layoutPayTime = layoutPayTime;
    this.layoutCreateTime = layoutCreateTime;
    this.layoutSendTime = layoutSendTime;
    this.layoutRefundTime = layoutRefundTime;
    this.imageSixth = imageSixth;
    this.goodsPriceView = goodsPriceView;
    this.scrollView = scrollView;
    this.cpLayout = cpLayout;
    this.layoutSixth = layoutSixth;
    this.tvStatus = tvStatus;
    this.tvExpand = tvExpand;
    this.tvCreateTime = tvCreateTime;
    this.tvSendTime = tvSendTime;
    this.tvPayTime = tvPayTime;
    this.tvRefundTime = tvRefundTime;
    this.tvPaymentNo = tvPaymentNo;
    this.tvOrderNo = tvOrderNo;
    this.tvProductName = tvProductName;
    this.tvCdKey = tvCdKey;
    this.tvSpec = tvSpec;
    this.tvLoading = tvLoading;
    this.textLabel7 = textLabel7;
    this.textLabel8 = textLabel8;
    this.textLabel9 = textLabel9;
    this.textLabel10 = textLabel10;
    this.textLabel11 = textLabel11;
    this.textLabel12 = textLabel12;
    this.textLabel13 = textLabel13;
    this.textLabel14 = textLabel14;
    this.textLabel15 = textLabel15;
    this.textLabel16 = textLabel16;
    this.textLabel17 = textLabel17;
  }

  /**
   * Returns the stored root typed as RelativeLayout, narrowing the View return type that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no container layout params.
   */
  @NonNull
  public static OrderPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is fine only when attachToParent is false, because attaching calls addView on
   * it. The parent is passed to the inflater with attach false, so layout params fit it either
   * way.
   */
  @NonNull
  public static OrderPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // order_page is resolved through the R class imported at the top, the same one that all but
    // one of the view ids in bind use.
    View root = inflater.inflate(R.layout.order_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs an already inflated tree whose root is a RelativeLayout and that holds all forty-two
   * ids; it inflates nothing.
   */
  @NonNull
  public static OrderPageBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so if shape_top and title are both absent,
      // only shape_top is reported and the later lookups are never attempted.
      id = R.id.shape_top;
      ShapeConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.shape_bottom;
      ShapeConstraintLayout steamLayout = ViewBindings.findChildViewById(rootView, id);
      if (steamLayout == null) {
        break missingId;
      }

      id = R.id.linear_bar;
      LinearLayout linearBar = ViewBindings.findChildViewById(rootView, id);
      if (linearBar == null) {
        break missingId;
      }

      id = R.id.image_first;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.image_second;
      ImageView ivStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusBg == null) {
        break missingId;
      }

      id = R.id.image_third;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.image_fourth;
      ImageView ivRegisterKey = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterKey == null) {
        break missingId;
      }

      id = R.id.image_fifth;
      ImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
      if (imageFifth == null) {
        break missingId;
      }

      // layout_first fills layoutBandNo; if the layout renames or drops this id, bind throws
      // before any of the later layouts are checked.
      id = R.id.layout_first;
      ConstraintLayout layoutBandNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBandNo == null) {
        break missingId;
      }

      id = R.id.layout_second;
      ConstraintLayout layoutPayTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayTime == null) {
        break missingId;
      }

      id = R.id.layout_third;
      ConstraintLayout layoutCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateTime == null) {
        break missingId;
      }

      id = R.id.layout_fourth;
      ConstraintLayout layoutSendTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendTime == null) {
        break missingId;
      }

      id = R.id.layout_fifth;
      ConstraintLayout layoutRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefundTime == null) {
        break missingId;
      }

      id = R.id.image_sixth;
      ImageView imageSixth = ViewBindings.findChildViewById(rootView, id);
      if (imageSixth == null) {
        break missingId;
      }

      id = R.id.goods_price_view_1;
      // The generic lookup casts to the variable's type, so a view with this id that is not an
      // OrderGoodsPriceView throws ClassCastException here rather than giving null.
      OrderGoodsPriceView goodsPriceView = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shape_middle;
      ShapeConstraintLayout cpLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpLayout == null) {
        break missingId;
      }

      id = R.id.layout_sixth;
      ConstraintLayout layoutSixth = ViewBindings.findChildViewById(rootView, id);
      if (layoutSixth == null) {
        break missingId;
      }

      id = R.id.title;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.text_first;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.text_third;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.text_fourth;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.text_fifth;
      TextView tvRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTime == null) {
        break missingId;
      }

      // From here the text_label ids run in order; only the first six go to fields whose names
      // differ from their ids.
      id = R.id.text_label_1;
      TextView tvPaymentNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentNo == null) {
        break missingId;
      }

      id = R.id.text_label_2;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.text_label_3;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.text_label_4;
      TextView tvCdKey = ViewBindings.findChildViewById(rootView, id);
      if (tvCdKey == null) {
        break missingId;
      }

      id = R.id.text_label_5;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.text_label_6;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.text_label_7;
      TextView textLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel7 == null) {
        break missingId;
      }

      id = R.id.text_label_8;
      TextView textLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel8 == null) {
        break missingId;
      }

      id = R.id.text_label_9;
      TextView textLabel9 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel9 == null) {
        break missingId;
      }

      id = R.id.text_label_10;
      TextView textLabel10 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel10 == null) {
        break missingId;
      }

      id = R.id.text_label_11;
      TextView textLabel11 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel11 == null) {
        break missingId;
      }

      id = R.id.text_label_12;
      TextView textLabel12 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel12 == null) {
        break missingId;
      }

      id = R.id.text_label_13;
      TextView textLabel13 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel13 == null) {
        break missingId;
      }

      id = R.id.text_label_14;
      TextView textLabel14 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel14 == null) {
        break missingId;
      }

      id = R.id.text_label_15;
      TextView textLabel15 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel15 == null) {
        break missingId;
      }

      id = R.id.text_label_16;
      TextView textLabel16 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel16 == null) {
        break missingId;
      }

      // The one id in this sequence that comes from a different package's R class, so the layout
      // must contain a view with that id.
      id = com.netease.yunxin.kit.chatkit.ui.R.id.tv_tip;
      TextView textLabel17 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel17 == null) {
        break missingId;
      }

      // Reached only when all forty-two lookups found a view. The cast throws ClassCastException
      // if the layout's top element is not a RelativeLayout.
      return new OrderPageBinding((RelativeLayout) rootView, cardLayout, containerLayout, steamLayout,
          linearBar, ivBack, ivStatusBg, ivStatus, ivRegisterKey, imageFifth, layoutBandNo,
          layoutPayTime, layoutCreateTime, layoutSendTime, layoutRefundTime, imageSixth, goodsPriceView,
          scrollView, cpLayout, layoutSixth, tvStatus, tvExpand, tvCreateTime, tvSendTime,
          tvPayTime, tvRefundTime, tvPaymentNo, tvOrderNo, tvProductName, tvCdKey, tvSpec,
          tvLoading, textLabel7, textLabel8, textLabel9, textLabel10, textLabel11, textLabel12,
          textLabel13, textLabel14, textLabel15, textLabel16, textLabel17);
    }
    // getResourceName renders the id as package:type/entry, so a missing scroll_view gives a
    // message ending in :id/scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is the only signal for a missing view; callers never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
