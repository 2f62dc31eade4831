/*
 * Binds a layout with a LinearLayout root holding an icon, title and subtitle, a ConstraintLayout
 * toolbar and three text views. inflate produces the tree, and bind looks up the seven children in
 * a fixed order. It returns the binding only if all are present; otherwise it throws a
 * NullPointerException with the first missing ID's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.smssdk.R;

/**
 * 带图标、标题和工具栏的视图绑定
 */
public final class ToolbarDetailBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;

  @NonNull public final ImageView icon;

  @NonNull public final TextView subtitle;

  @NonNull public final TextView title;

  @NonNull public final ConstraintLayout toolbar;

  @NonNull public final TextView tvFirst;

  @NonNull public final TextView tvSecond;

  @NonNull public final TextView tvThird;

  public ToolbarDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvFirst, @NonNull TextView tvSecond, @NonNull TextView tvThird) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the addView that follows does, and it requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(2131558534, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break always carries the failing ID out to the
    // message below.
    missingId: {
      id = 2131363415;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131363422;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // title and toolbar use IDs from other packages' resource ID classes, unlike the numeric
      // literals around them. Each must still name a view inside this layout, or bind throws.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.evsazo.game.R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364162;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = 2131364167;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = 2131364172;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // All seven lookups succeeded here; the LinearLayout cast is the last check and throws
      // ClassCastException for any other root type.
      return new ToolbarDetailBinding((LinearLayout) rootView, icon, subtitle, title, toolbar,
          tvFirst, tvSecond, tvThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
