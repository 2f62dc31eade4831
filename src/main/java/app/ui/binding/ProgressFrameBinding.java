package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bun.miitmdid.R;
import com.evsazo.game.ui.widgets.ProgressWidget;

/**
 * The root of this layout is a ProgressWidget, and rootView and rootWidget always refer to that same
 * object. Only contentLayout is looked up.
 */
public final class ProgressFrameBinding implements ViewBinding {
  @NonNull
  public final ProgressWidget rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ProgressWidget rootWidget;

  public ProgressFrameBinding(@NonNull ProgressWidget rootView,
      @NonNull FrameLayout contentLayout, @NonNull ProgressWidget rootWidget) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rootWidget = rootWidget;
  }

  @Override
  @NonNull
  public ProgressWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558460, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressFrameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The id comes from com.bun.miitmdid.R; the layout's FrameLayout must carry it.
      id = R.id.content;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root view itself is the rootWidget widget.
      ProgressWidget rootWidget = (ProgressWidget) rootView;

      // The root is cast twice, so a root that is not a ProgressWidget throws ClassCastException
      // here.
      return new ProgressFrameBinding((ProgressWidget) rootView, contentLayout, rootWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
