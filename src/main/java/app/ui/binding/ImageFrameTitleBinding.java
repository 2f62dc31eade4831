/*
 * Binds a layout with a LinearLayout root holding an icon, a frame container and a title text
 * view. inflate passes the new tree to bind, which finds the three children in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.smssdk.gui.R;

/**
 * 图标、容器和标题的视图绑定
 */
public final class ImageFrameTitleBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;

  @NonNull public final ImageView icon;

  @NonNull public final FrameLayout frame;

  @NonNull public final TextView tvTitle;

  public ImageFrameTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull FrameLayout frame, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.frame = frame;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFrameTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is created detached with only its XML
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageFrameTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does it, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(2131558486, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFrameTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362004;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362595;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root type is not checked until here: a root that is not a LinearLayout passes every
      // lookup and then throws ClassCastException.
      return new ImageFrameTitleBinding((LinearLayout) rootView, icon, frame, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
