/*
 * Binds the quick_emoji_container_layout9 layout, whose ConstraintLayout root holds a refresh
 * layout with a list, a progress widget, a back image and a title. inflate creates the tree and
 * hands it to bind. bind finds six children in order and throws at the first one that is missing,
 * and the constructor only stores the references. Three of the ids are read from other modules' R
 * classes, so those ids must appear in this layout too.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.R;
import com.evsazo.game.ui.widgets.ProgressWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding9 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View baseDecorationView;

  @NonNull
  public final ImageView backImage;

  /**
   * Found by the id recyclerviewProgress, not by an id matching the field's name.
   */
  @NonNull
  public final ProgressWidget progressWidget;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by the id smartRefreshLayout, so the field's name differs from the id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  public RefreshListBinding9(@NonNull ConstraintLayout rootView,
      @NonNull View baseDecorationView, @NonNull ImageView backImage,
      @NonNull ProgressWidget progressWidget, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.baseDecorationView = baseDecorationView;
    this.backImage = backImage;
    this.progressWidget = progressWidget;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes from XML are not turned into
   * layout params.
   */
  @NonNull
  public static RefreshListBinding9 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding9 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the new root, which bind needs; attaching,
    // when asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.quick_emoji_container_layout9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding9 bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.baseDecorationView;
      // A plain View with no cast, so only its presence is checked.
      View baseDecorationView = ViewBindings.findChildViewById(rootView, id);
      if (baseDecorationView == null) {
        break missingId;
      }

      // backImage's id comes from another module's R class. This layout must still contain an
      // ImageView with it.
      id = com.netease.yunxin.kit.conversationkit.ui.R.id.iv_back;
      ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.recyclerviewProgress;
      ProgressWidget progressWidget = (ProgressWidget) ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }

      // The field is named recyclerView, but the lookup uses the id recyclerview from another
      // module's R class.
      id = com.netease.yunxin.kit.chatkit.ui.R.id.recyclerview;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // tv_title is also read from another module's R class.
      id = cn.smssdk.gui.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root of another type throws ClassCastException only after all
      // six children have been found.
      return new RefreshListBinding9((ConstraintLayout) rootView, baseDecorationView, backImage,
          progressWidget, recyclerView, refreshLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
