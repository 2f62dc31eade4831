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
 * Offers bind only, so the caller hands in a view that is already inflated. rootView and layout1
 * are always the same object.
 */
public final class StatsPanelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout layout1;

  public final ConstraintLayout layout2;

  public final ConstraintLayout layout3;

  public final ImageView vLine1;

  public final ImageView vLine2;

  public final TextView vValue11;

  public final TextView vValue12;

  public final TextView vValue13;

  public final TextView vValue14;

  public final TextView vValue15;

  public final TextView vValue16;

  public final ShapeView vView1;

  public final ShapeView vView2;

  public final ShapeView vView3;

  public final ShapeView vView4;

  public StatsPanelBinding(ConstraintLayout rootView,
      ConstraintLayout layout1, ConstraintLayout layout2,
      ConstraintLayout layout3, ImageView vLine1, ImageView vLine2,
      TextView vValue11, TextView vValue12, TextView vValue13,
      TextView vValue14, TextView vValue15, TextView vValue16,
      ShapeView vView1, ShapeView vView2, ShapeView vView3,
      ShapeView vView4) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vValue11 = vValue11;
    this.vValue12 = vValue12;
    this.vValue13 = vValue13;
    this.vValue14 = vValue14;
    this.vValue15 = vValue15;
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
    // Cast before any lookup, so a root of another type throws ClassCastException before a single
    // id is checked.
    ConstraintLayout layout1 = (ConstraintLayout) rootView;
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Children are checked in declaration order, and the first null ends the block. The error then
    // names that id alone, even when later ones are also absent.
    missingId: {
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
      TextView vValue11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vValue11 == null) {
        break missingId;
      }

      id = 2131364093;
      TextView vValue12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vValue12 == null) {
        break missingId;
      }

      id = 2131364198;
      TextView vValue13 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vValue13 == null) {
        break missingId;
      }

      id = 2131364251;
      TextView vValue14 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vValue14 == null) {
        break missingId;
      }

      id = 2131364414;
      TextView vValue15 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vValue15 == null) {
        break missingId;
      }

      // vValue16 is found through a named constant from cn.smssdk.gui.R rather than a literal.
      // Whatever it resolves to must exist in this layout, or bind throws naming it.
      id = R.id.tv_title;
      TextView vValue16 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vValue16 == null) {
        break missingId;
      }

      id = 2131364562;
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

      // layout1 is passed twice, once as the root and once as the layout1 field.
      return new StatsPanelBinding(layout1, layout1, layout2, layout3, vLine1,
          vLine2, vValue11, vValue12, vValue13, vValue14, vValue15, vValue16, vView1, vView2,
          vView3, vView4);
    }
    // Runs only after a break, so id still holds the one lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
