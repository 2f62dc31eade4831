/*
 * Binds a layout whose root is a NestedScrollView to one image and two text views. inflate creates
 * the tree and passes its root to bind. bind resolves each child by its chatkit R ID and throws a
 * NullPointerException naming the first child that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class SwitcherBinding2 implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatTextView buttonText;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Parameters run imageView, buttonText, bodyText, the reverse of the field order. The two text
   * views share a type, so swapping them at a call site compiles and binds the wrong views.
   */
  public SwitcherBinding2(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView buttonText,
      @NonNull AppCompatTextView bodyText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.buttonText = buttonText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitcherBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitcherBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than parent, which bind needs
    // because it casts that root to NestedScrollView. parent may be null only when attachToParent
    // is false.
    View root = inflater.inflate(2131559429, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitcherBinding2 bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.switcher_iv_image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.switcher_tv_button;
      AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.switcher_tv_text;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root of another class surfaces as
      // ClassCastException rather than as the missing-view message.
      return new SwitcherBinding2((NestedScrollView) rootView, imageView, buttonText, bodyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
