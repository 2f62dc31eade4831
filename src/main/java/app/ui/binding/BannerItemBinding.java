package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeView;

/**
 * There is no inflate method, so this only binds a view that was inflated elsewhere. rootView and
 * root are the same object.
 */
public final class BannerItemBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout root;

  @NonNull
  public final LinearLayout videoTag;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final TextView videoType;

  @NonNull
  public final ShapeView vv;

  public BannerItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout root, @NonNull LinearLayout videoTag,
      @NonNull TextView videoTitle, @NonNull TextView videoType, @NonNull ShapeView vv) {
    this.rootView = rootView;
    this.root = root;
    this.videoTag = videoTag;
    this.videoTitle = videoTitle;
    this.videoType = videoType;
    this.vv = vv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order and reports the first missing ID.
    int id;
    missingId: {
      // The cast runs before any lookup. A root of the wrong type fails with ClassCastException
      // and never reaches the missing-ID report.
      ShapeConstraintLayout root = (ShapeConstraintLayout) rootView;

      id = 2131363108;
      LinearLayout videoTag = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoTag == null) {
        break missingId;
      }

      id = 2131364256;
      TextView videoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = 2131364383;
      TextView videoType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoType == null) {
        break missingId;
      }

      id = 2131364635;
      ShapeView vv = (ShapeView) ViewBindings.findChildViewById(rootView, id);
      if (vv == null) {
        break missingId;
      }

      return new BannerItemBinding((ShapeConstraintLayout) rootView, root, videoTag, videoTitle,
          videoType, vv);
    }
    // This is reached only through a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
