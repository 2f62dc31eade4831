/*
 * Gives typed access to a panel layout: a ConstraintLayout root with two nested layouts, two line
 * images, six text views and four shape views. bind casts the root first, then resolves the
 * fourteen children in a fixed order. On the first id that has no view, it throws a
 * NullPointerException whose message carries that id's resource name. Callers obtain the root view
 * elsewhere and must pass a ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.smssdk.gui.R;

import com.evsazo.game.busibase.view.ShapeView;

/**
 * Offers bind only, so the caller hands in a view that is already inflated. rootView and consCx
 * are always the same object.
 */
public final class StatsPanelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout consCx;

  public final ConstraintLayout layout2;

  public final ConstraintLayout layout3;

  public final ImageView vLine1;

  public final ImageView vLine2;

  public final TextView tvDay;

  public final TextView tvDayTip;

  public final TextView tvHour;

  public final TextView tvMinute;

  public final TextView tvSecond;

  public final TextView vValue16;

  public final ShapeView vView1;

  public final ShapeView vView2;

  public final ShapeView vView3;

  public final ShapeView vView4;

  /**
   * The constructor does no checks; bind is the path that ensures every field is non-null, while
   * direct callers can pass anything.
   */
  public StatsPanelBinding(ConstraintLayout rootView,
      ConstraintLayout consCx, ConstraintLayout layout2,
      ConstraintLayout layout3, ImageView vLine1, ImageView vLine2,
      TextView tvDay, TextView tvDayTip, TextView tvHour,
      TextView tvMinute, TextView tvSecond, TextView vValue16,
      ShapeView vView1, ShapeView vView2, ShapeView vView3,
      ShapeView vView4) {
    this.rootView = rootView;
    this.consCx = consCx;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.tvDay = tvDay;
    this.tvDayTip = tvDayTip;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.vValue16 = vValue16;
    this.vView1 = vView1;
    this.vView2 = vView2;
    this.vView3 = vView3;
    this.vView4 = vView4;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StatsPanelBinding bind(View rootView) {
    // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException at once, even when children are also missing.
    ConstraintLayout consCx = (ConstraintLayout) rootView;
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absence, so only one missing id is
      // reported even if several are gone.
      id = 2131362230;
      ConstraintLayout layout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = 2131362231;
      ConstraintLayout layout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = 2131362898;
      ImageView vLine1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = 2131362951;
      ImageView vLine2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = 2131364092;
      TextView tvDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = 2131364093;
      TextView tvDayTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDayTip == null) {
        break missingId;
      }

      id = 2131364198;
      TextView tvHour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = 2131364251;
      TextView tvMinute = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = 2131364414;
      TextView tvSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // This id comes from an imported R class rather than a literal, but it is compared as a
      // plain int like the others.
      id = R.id.tv_title;
      TextView vValue16 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vValue16 == null) {
        break missingId;
      }

      id = 2131364562;
      // The four ShapeView lookups cast to the field type; a plain View carrying one of these ids
      // would throw ClassCastException instead of the missing-view error.
      ShapeView vView1 = (ShapeView) ViewBindings.findChildViewById(rootView, id);
      if (vView1 == null) {
        break missingId;
      }

      id = 2131364563;
      ShapeView vView2 = (ShapeView) ViewBindings.findChildViewById(rootView, id);
      if (vView2 == null) {
        break missingId;
      }

      id = 2131364605;
      ShapeView vView3 = (ShapeView) ViewBindings.findChildViewById(rootView, id);
      if (vView3 == null) {
        break missingId;
      }

      id = 2131364606;
      ShapeView vView4 = (ShapeView) ViewBindings.findChildViewById(rootView, id);
      if (vView4 == null) {
        break missingId;
      }

      // consCx is passed twice, once as the root and once as the consCx field.
      return new StatsPanelBinding(consCx, consCx, layout2, layout3, vLine1,
          vLine2, tvDay, tvDayTip, tvHour, tvMinute, tvSecond, vValue16, vView1, vView2,
          vView3, vView4);
    }
    // Reached only through break, with id still holding the failed lookup's id; getResourceName
    // turns it into the package, type and entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
