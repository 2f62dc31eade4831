/*
 * Binds a layout rooted in a FrameLayout that holds an image, a LinearLayout content area, a
 * ShapeRecyclerView list and a SmartRefreshLayout. bind finds the four children by ID in that
 * order and throws naming the first missing one. inflate creates the tree and hands it to bind,
 * optionally attaching it to a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bun.miitmdid.R;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RecyclerRefreshBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ShapeRecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public RecyclerRefreshBinding2(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView image, @NonNull LinearLayout content,
      @NonNull ShapeRecyclerView list, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.image = image;
    this.content = content;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRefreshBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362004;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Uses the content ID from the imported R class rather than a literal, so the layout's child
      // must carry that same ID.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131363295;
      ShapeRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131363486;
      // The same literal ID is looked up for the SmartRefreshLayout in RefreshListBinding3 and
      // TitledListBinding2, so those layouts share one ID for their refresh views.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every lookup has succeeded. A root of
      // another type throws ClassCastException instead of the missing-view error.
      return new RecyclerRefreshBinding2((FrameLayout) rootView, image, content, list,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyclerRefreshBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerRefreshBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558499, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
