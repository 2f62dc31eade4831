/*
 * Binds a layout with a ConstraintLayout root to two image views, three text views and a title
 * text view. bind looks them up in declaration order. It either builds the binding with all six or
 * throws a NullPointerException naming the first missing ID. inflate is a thin wrapper that
 * creates the tree first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.yunxin.kit.conversationkit.ui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView titleView;

  public SearchBarBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewBack,
      @NonNull ImageView imageViewSecond, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.imageViewSecond = imageViewSecond;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding2 inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached with no parent, so the caller must place it in a hierarchy before
    // it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to derive layout params. Because attach is false here,
    // the value returned is the new root, which is what bind expects.
    View root = inflater.inflate(2131558577, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this first view is absent, the search stops at once; none of the later IDs are checked
      // and id still holds this one.
      id = R.id.iv_back;
      ImageView imageViewBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = 2131362974;
      ImageView imageViewSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewSecond == null) {
        break missingId;
      }

      id = 2131364203;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131364380;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131364453;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The title's ID comes from another package's R class. It must match the ID the layout
      // assigns, or this lookup alone fails and bind throws naming it.
      id = cn.smssdk.gui.R.id.tv_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Every argument is non-null here because each null result already left the block.
      return new SearchBarBinding2((ConstraintLayout) rootView, imageViewBack, imageViewSecond,
          textView1, textView2, textView3, titleView);
    }
    // For example, if textView2 is absent, the three earlier lookups pass, id is set to its ID,
    // and the search returns null. This line then resolves that ID to the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
