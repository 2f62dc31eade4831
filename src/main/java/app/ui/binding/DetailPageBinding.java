/*
 * Binds a view tree whose root is a LinearLayout and exposes eight of its descendants as final
 * fields, one of them (header) as a nested MessageHeadListBinding. A caller either inflates the
 * layout through one of the two inflate overloads or passes an existing tree to bind. Both paths
 * end in bind, which looks up every required child, stops at the first one that is absent, and
 * only then calls the constructor. A returned instance therefore holds no null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.smssdk.gui.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

public final class DetailPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final View placeholder;

  /**
   * Holds a separate binding for the header subtree, so views inside the header are reached
   * through this object rather than through fields of this class.
   */
  @NonNull
  public final MessageHeadListBinding header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView nameText;

  public DetailPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull FrameLayout frame, @NonNull View placeholder, @NonNull MessageHeadListBinding header,
      @NonNull ImageView icon, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout container, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.image = image;
    this.frame = frame;
    this.placeholder = placeholder;
    this.header = header;
    this.icon = icon;
    this.refreshLayout = refreshLayout;
    this.container = container;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached; the
    // caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still lets it build layout
    // params for the root, and the addView below does the attaching. attachToParent set to true
    // with a null parent throws at addView.
    View root = inflater.inflate(2131558568, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPageBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the failing id,
    // which is how the code after the block knows what to name.
    missingId: {
      id = 2131362004;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362302;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = 2131362391;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = 2131362690;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view was found, because a missing header view breaks out of the
      // block before reaching this call.
      MessageHeadListBinding binding_header = MessageHeadListBinding.bind(header);

      id = 2131362866;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131363487;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131363541;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new DetailPageBinding((LinearLayout) rootView, image, frame, placeholder,
          binding_header, icon, refreshLayout, container, nameText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, so the error names the view and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
