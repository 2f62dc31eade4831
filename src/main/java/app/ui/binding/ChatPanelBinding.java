/*
 * Holds typed references to the views of a chat panel whose root is a FrameLayout, so callers
 * reach each child without repeated lookups. Either inflate overload builds the layout and hands
 * its root to bind; bind can also be called directly on a root inflated elsewhere. bind finds ten
 * required children, wraps the included input bar in its own binding and builds the instance, so a
 * returned binding never holds a null field. Every field is final and set once, so one binding
 * serves the whole life of its views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.ui.liaoliao.chat.widget.ChatButton;

public final class ChatPanelBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ChatButton chatButton;

  /**
   * A nested binding for an included layout, not the included view itself; the input bar's own
   * views are reached through that binding's fields.
   */
  public final ImageTextBinding2 inputBar;

  public final ImageView imageView;

  public final ConstraintLayout layoutTop;

  public final RecyclerView listView;

  public final ConstraintLayout parentLayout;

  public final LinearLayout recommendLayout;

  public final HorizontalScrollView llToolsParent;

  public final SmartRefreshLayout refreshLayout;

  public final FrameLayout topLayerView;

  /**
   * Arguments are stored as given with no checks, so a direct caller must pass views from one
   * inflated hierarchy. rootView and topLayerView are both FrameLayouts, so swapping those two
   * also compiles silently.
   */
  public ChatPanelBinding(FrameLayout rootView, ChatButton chatButton, ImageTextBinding2 inputBar,
      ImageView imageView, ConstraintLayout layoutTop, RecyclerView listView,
      ConstraintLayout parentLayout, LinearLayout recommendLayout, HorizontalScrollView llToolsParent,
      SmartRefreshLayout refreshLayout, FrameLayout topLayerView) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.inputBar = inputBar;
    this.imageView = imageView;
    this.layoutTop = layoutTop;
    this.listView = listView;
    this.parentLayout = parentLayout;
    this.recommendLayout = recommendLayout;
    this.llToolsParent = llToolsParent;
    this.refreshLayout = refreshLayout;
    this.topLayerView = topLayerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it.
   */
  public static ChatPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the inflated root; with true the inflater would return
    // parent instead and bind would search the wrong view. Giving parent still lets the inflater
    // build layout params suited to it.
    View root = inflater.inflate(2131558781, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a caller passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatPanelBinding bind(View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = 2131362115;
      ChatButton chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = 2131362133;
      View inputBar2 = ViewBindings.findChildViewById(rootView, id);
      if (inputBar2 == null) {
        break missingId;
      }
      // ImageTextBinding2.bind runs its own lookups on the included view, and anything it throws
      // passes straight out of this method rather than through the missing-id report below.
      ImageTextBinding2 inputBar = ImageTextBinding2.bind(inputBar2);

      id = 2131362395;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362590;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = 2131363067;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131363353;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // recommendLayout is checked before llToolsParent although its id is the larger one. The reported id
      // follows this order, not numeric order.
      id = 2131363464;
      LinearLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = 2131363462;
      HorizontalScrollView llToolsParent = ViewBindings.findChildViewById(rootView, id);
      if (llToolsParent == null) {
        break missingId;
      }

      // This is the same resource id that RefreshRecyclerBinding uses for its refreshLayout. Both
      // layouts must keep a SmartRefreshLayout under it.
      id = 2131363719;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131364658;
      FrameLayout topLayerView = ViewBindings.findChildViewById(rootView, id);
      if (topLayerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws. Two ConstraintLayouts share a type, so
      // swapping layoutTop and parentLayout would compile unnoticed.
      return new ChatPanelBinding((FrameLayout) rootView, chatButton, inputBar, imageView, layoutTop, listView, parentLayout, recommendLayout, llToolsParent, refreshLayout, topLayerView);
    }
    // id still holds the value assigned just before the failed lookup, which is why each step
    // writes id before searching. If that id has no resource name, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
