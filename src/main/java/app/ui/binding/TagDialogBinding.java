package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.netease.yunxin.kit.conversationkit.ui.R;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeEditText;
import com.evsazo.game.ui.custom.FlowLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the tag dialog. bind builds it only when every required child is found.
 */
public final class TagDialogBinding implements ViewBinding {
  public final ShapeConstraintLayout rootView;

  public final ShapeConstraintLayout clRoot;

  public final ShapeEditText edtInput;

  public final FlowLayout flFlow;

  public final ImageView ivClose;

  public final ImageView ivDel;

  public final NestedScrollView nsvRemind;

  public final ProgressWidget pwRemind;

  public final ProgressWidget pwWait;

  public final TextView tvTitle;

  public TagDialogBinding(ShapeConstraintLayout rootView,
      ShapeConstraintLayout clRoot, ShapeEditText edtInput,
      FlowLayout flFlow, ImageView ivClose, ImageView ivDel,
      NestedScrollView nsvRemind, ProgressWidget pwRemind,
      ProgressWidget pwWait, TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.edtInput = edtInput;
    this.flFlow = flFlow;
    this.ivClose = ivClose;
    this.ivDel = ivDel;
    this.nsvRemind = nsvRemind;
    this.pwRemind = pwRemind;
    this.pwWait = pwWait;
    this.tvTitle = tvTitle;
  }

  @Override
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  public static TagDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TagDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can supply layout params. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(2131558699, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; the first one missing is reported by its resource name.
  public static TagDialogBinding bind(View rootView) {
    int id;
    missingId: {
      // clRoot is the root itself, so it needs no lookup and cannot be missing. The root must be a
      // ShapeConstraintLayout.
      ShapeConstraintLayout clRoot = (ShapeConstraintLayout) rootView;

      id = 2131362466;
      ShapeEditText edtInput = (ShapeEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = 2131362576;
      FlowLayout flFlow = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (flFlow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131362845;
      ImageView ivDel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = 2131363286;
      NestedScrollView nsvRemind = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsvRemind == null) {
        break missingId;
      }

      // Both progress widgets share one type. Swapping these two ids would silently swap the
      // fields instead of failing.
      id = 2131363432;
      ProgressWidget pwRemind = (ProgressWidget) ViewBindings.findChildViewById(rootView, id);
      if (pwRemind == null) {
        break missingId;
      }

      id = 2131363435;
      ProgressWidget pwWait = (ProgressWidget) ViewBindings.findChildViewById(rootView, id);
      if (pwWait == null) {
        break missingId;
      }

      id = cn.smssdk.gui.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, so rootView and clRoot are the same object.
      return new TagDialogBinding(clRoot, clRoot, edtInput, flFlow,
          ivClose, ivDel, nsvRemind, pwRemind, pwWait, tvTitle);
    }
    // Until the first lookup assigns it, id holds no value, but only lookups break out of the
    // block. getResourceName throws for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
