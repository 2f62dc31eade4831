/*
 * Holds typed references to the views of a tag dialog whose root is a shape constraint layout: an
 * input field, a flow layout of tags, two close images, a scroll view, top and bottom progress
 * widgets and a title. inflate creates the tree and hands it to bind. bind casts the root first,
 * then looks each child up by id, and throws with the missing view's resource name if any lookup
 * returns null.
 */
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

public final class TagDialogBinding implements ViewBinding {
  public final ShapeConstraintLayout rootView;

  /**
   * When built by bind this is the same object as rootView, since both come from the cast root.
   */
  public final ShapeConstraintLayout clRoot;

  public final ShapeEditText inputText;

  public final FlowLayout tagLayout;

  public final ImageView closeImage;

  public final ImageView ivCloseSearch;

  public final NestedScrollView nsvRemind;

  public final ProgressWidget progressBottom;

  public final ProgressWidget progressTop;

  public final TextView tvTitle;

  public TagDialogBinding(ShapeConstraintLayout rootView,
      ShapeConstraintLayout clRoot, ShapeEditText inputText,
      FlowLayout tagLayout, ImageView closeImage, ImageView ivCloseSearch,
      NestedScrollView nsvRemind, ProgressWidget progressBottom,
      ProgressWidget progressTop, TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.inputText = inputText;
    this.tagLayout = tagLayout;
    this.closeImage = closeImage;
    this.ivCloseSearch = ivCloseSearch;
    this.nsvRemind = nsvRemind;
    this.progressBottom = progressBottom;
    this.progressTop = progressTop;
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
    // Same inflate-then-addView pattern as the other bindings: the parent only contributes layout
    // params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(2131558699, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; the first one missing is reported by its resource name.
  public static TagDialogBinding bind(View rootView) {
    // Updated before each child lookup; the root cast needs no id because the root cannot be
    // missing.
    int id;
    missingId: {
      // Done before any lookup, so a root of another type throws ClassCastException at once rather
      // than a missing-view error.
      ShapeConstraintLayout clRoot = (ShapeConstraintLayout) rootView;

      id = 2131362466;
      ShapeEditText inputText = (ShapeEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = 2131362576;
      FlowLayout tagLayout = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // This id and the title's id come from two different imported R classes, one by simple name
      // and one fully qualified, instead of numeric literals.
      id = R.id.iv_close;
      ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131362845;
      ImageView ivCloseSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSearch == null) {
        break missingId;
      }

      id = 2131363286;
      NestedScrollView nsvRemind = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsvRemind == null) {
        break missingId;
      }

      id = 2131363432;
      ProgressWidget progressBottom = (ProgressWidget) ViewBindings.findChildViewById(rootView, id);
      if (progressBottom == null) {
        break missingId;
      }

      // progressTop uses the same id as the progress widget in the list-page and search bindings,
      // while progressBottom has its own id.
      id = 2131363435;
      ProgressWidget progressTop = (ProgressWidget) ViewBindings.findChildViewById(rootView, id);
      if (progressTop == null) {
        break missingId;
      }

      id = cn.smssdk.gui.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // clRoot fills both the root slot and its own field.
      return new TagDialogBinding(clRoot, clRoot, inputText, tagLayout,
          closeImage, ivCloseSearch, nsvRemind, progressBottom, progressTop, tvTitle);
    }
    // If, say, the scroll view lookup fails, id still holds that lookup's value, both progress
    // lookups and the title lookup are skipped, and the message names the scroll view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
