/*
 * Binds the app_layout layout. Its root is a ShapeFrameLayout holding two RecyclerViews, two
 * ImageViews, a ConstraintLayout and a TextView, all found by id in bind. appInfoHeader is not
 * looked up: it is the root cast again, so it and rootView are the same object. bind builds the
 * binding only after all six lookups succeed. The first missing view stops the sequence and is
 * reported by name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.game.busibase.view.ShapeFrameLayout;

import com.evsazo.game.R;

public final class ShapeFrameBinding implements ViewBinding {
  @NonNull
  public final ShapeFrameLayout rootView;

  @NonNull
  public final RecyclerView appContent;

  @NonNull
  public final ImageView appHeadImage;

  @NonNull
  public final ImageView appImage;

  @NonNull
  public final RecyclerView appImageList;

  @NonNull
  public final ShapeFrameLayout appInfoHeader;

  @NonNull
  public final ConstraintLayout dw;

  @NonNull
  public final TextView dwAppInfo;

  public ShapeFrameBinding(@NonNull ShapeFrameLayout rootView, @NonNull RecyclerView appContent,
      @NonNull ImageView appHeadImage, @NonNull ImageView appImage,
      @NonNull RecyclerView appImageList, @NonNull ShapeFrameLayout appInfoHeader,
      @NonNull ConstraintLayout dw, @NonNull TextView dwAppInfo) {
    this.rootView = rootView;
    this.appContent = appContent;
    this.appHeadImage = appHeadImage;
    this.appImage = appImage;
    this.appImageList = appImageList;
    this.appInfoHeader = appInfoHeader;
    this.dw = dw;
    this.dwAppInfo = dwAppInfo;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is attached only if requested; attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeFrameBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.appContent;
      RecyclerView appContent = ViewBindings.findChildViewById(rootView, id);
      if (appContent == null) {
        break missingId;
      }

      id = R.id.appHeadImage;
      ImageView appHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (appHeadImage == null) {
        break missingId;
      }

      id = R.id.appImage;
      ImageView appImage = ViewBindings.findChildViewById(rootView, id);
      if (appImage == null) {
        break missingId;
      }

      id = R.id.appImageList;
      RecyclerView appImageList = ViewBindings.findChildViewById(rootView, id);
      if (appImageList == null) {
        break missingId;
      }

      // No lookup happens here, so id is left at R.id.appImageList. This step cannot fail on a
      // missing view, only on a root that is not a ShapeFrameLayout, which throws
      // ClassCastException.
      ShapeFrameLayout appInfoHeader = (ShapeFrameLayout) rootView;

      // Because id is set before each lookup, a missing dw is reported as R.id.dw rather than the
      // id from an earlier step.
      id = R.id.dw;
      ConstraintLayout dw = ViewBindings.findChildViewById(rootView, id);
      if (dw == null) {
        break missingId;
      }

      id = R.id.dwAppInfo;
      TextView dwAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (dwAppInfo == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root appears twice, as rootView
      // and as appInfoHeader.
      return new ShapeFrameBinding((ShapeFrameLayout) rootView, appContent, appHeadImage, appImage,
          appImageList, appInfoHeader, dw, dwAppInfo);
    }
    // The message carries the resource name of whichever id the failing step had set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
