/*
 * Binds a ConstraintLayout dialog layout holding four ShapeTextViews, a FrameLayout, a
 * LinearLayout and three TextViews. inflate builds the view tree and bind resolves nine children
 * by id in a fixed sequence. The first id that cannot be found ends the sequence and is reported
 * by resource name in a NullPointerException. Ids come from literal numbers, this module's R class
 * and another library's R class, and all are searched under the same rootView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.yunxin.kit.conversationkit.ui.R;
import com.evsazo.game.busibase.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView addCommunity;

  @NonNull
  public final ShapeTextView buttonConfirm;

  @NonNull
  public final ShapeTextView tvTriple;

  @NonNull
  public final ShapeTextView tvSingle;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * Parameters follow bind's lookup order, not the field order; for example, panel is the third
   * argument but the sixth field, so any call must match bind's sequence.
   */
  public DialogActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView addCommunity, @NonNull LinearLayout panel,
      @NonNull FrameLayout frameContainer, @NonNull TextView textCancel,
      @NonNull TextView textMessage, @NonNull ShapeTextView buttonConfirm,
      @NonNull ShapeTextView tvTriple, @NonNull TextView textTitle,
      @NonNull ShapeTextView tvSingle) {
    this.rootView = rootView;
    this.addCommunity = addCommunity;
    this.buttonConfirm = buttonConfirm;
    this.tvTriple = tvTriple;
    this.tvSingle = tvSingle;
    this.frameContainer = frameContainer;
    this.panel = panel;
    this.textCancel = textCancel;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that the returned view is the layout root that bind
    // expects; attaching is done by hand, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(2131558856, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so the code after the labelled block can name it; each break
    // skips the constructor call.
    int id;
    missingId: {
      id = 2131361916;
      ShapeTextView addCommunity = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (addCommunity == null) {
        break missingId;
      }

      id = 2131362206;
      LinearLayout panel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = 2131362285;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView textCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = 2131364059;
      TextView textMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = 2131364347;
      ShapeTextView buttonConfirm = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = 2131364438;
      ShapeTextView tvTriple = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTriple == null) {
        break missingId;
      }

      // This id is taken from a different library's R class than the imported one; the lookup
      // still searches only under rootView.
      id = cn.smssdk.gui.R.id.tv_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = 2131364483;
      ShapeTextView tvSingle = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new DialogActionBinding((ConstraintLayout) rootView, addCommunity, panel,
          frameContainer, textCancel, textMessage, buttonConfirm, tvTriple, textTitle,
          tvSingle);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
