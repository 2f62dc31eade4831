/*
 * Binds a layout with a LinearLayout root to a ConstraintLayout, a BottomShareView, four image
 * views, seven text views, and the root again under the name linearLayout. inflate creates the
 * tree and bind resolves thirteen children by ID in declaration order, returning a complete
 * binding or throwing with the first missing ID. linearLayout is taken from the root rather than
 * looked up, so after bind it and rootView are the same object, and changes made through one field
 * show through the other.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.yunxin.kit.conversationkit.ui.R;
import com.evsazo.game.ui.custom.BottomShareView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareDialogBinding2 implements ViewBinding {
  /**
   * Returned by getRoot; after bind it is the same instance as linearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed as BottomShareView, so a different class at this ID throws ClassCastException inside
   * bind.
   */
  @NonNull
  public final BottomShareView shareView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  /**
   * bind sets this from the root, never from a lookup, so it cannot be missing and adds no failure
   * case.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * The constructor stores whatever it is given. Only bind ties linearLayout to rootView; a direct
   * call can pass two different layouts.
   */
  public ShareDialogBinding2(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull BottomShareView shareView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.shareView = shareView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.linearLayout = linearLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place the root somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. It must be non-null when attachToParent is
    // true, since addView is called on it next.
    View root = inflater.inflate(2131558743, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first of thirteen lookups. Each later block reassigns id, so id always holds
      // the ID being searched when a null result breaks out.
      id = 2131362219;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131362257;
      BottomShareView shareView = (BottomShareView) ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      // This ID comes from an R class field rather than a literal value, but it must still match
      // the ID in the inflated layout.
      id = R.id.iv_close;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131362903;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131362964;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131362965;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // The root view itself is also exposed as a field.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // The lookups resume after linearLayout is taken from the root, so from here only the seven
      // text views can still make bind fail.
      id = 2131364155;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131364166;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131364170;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131364432;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131364433;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131364434;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131364436;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object already assigned to
      // linearLayout.
      return new ShareDialogBinding2((LinearLayout) rootView, constraintLayout, shareView,
          imageView1, imageView2, imageView3, imageView4, linearLayout, textView1, textView2,
          textView3, textView4, textView5, textView6, textView7);
    }
    // Reached only when one of the thirteen lookups returned null; the message carries that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
