/*
 * Holds direct references to the views of the activity_packet_pick layout: a title bar and its
 * frame, two dividers, a picked row with two labels, a progress widget, a refresh layout, a
 * RecyclerView and a hint text. inflate inflates the layout and hands its root to bind; bind can
 * also be called alone on a tree from that layout. bind checks all eleven children in a fixed
 * order and builds the binding only when each is present, so callers may use every field without
 * null checks.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;
import com.evsazo.game.busibase.view.ShapeTextView;

public final class ActivityPacketPickBinding implements ViewBinding {
  /**
   * The layout root, private and reachable only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackTitleBar chatViewTitle;

  @NonNull
  public final FrameLayout chatViewTitleLayout;

  /**
   * Typed as plain View, so any view class under the divider id is accepted without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final LinearLayout pickedLayout;

  @NonNull
  public final ProgressWidget progressWidget;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPacket;

  @NonNull
  public final ShapeTextView tvPicked;

  @NonNull
  public final ShapeTextView tvPickedNum;

  @NonNull
  public final TextView tvPickedPacketHint;

  private ActivityPacketPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackTitleBar chatViewTitle, @NonNull FrameLayout chatViewTitleLayout,
      @NonNull View divider, @NonNull View divider1, @NonNull LinearLayout pickedLayout,
      @NonNull ProgressWidget progressWidget, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvPacket, @NonNull ShapeTextView tvPicked,
      @NonNull ShapeTextView tvPickedNum, @NonNull TextView tvPickedPacketHint) {
    this.rootView = rootView;
    this.chatViewTitle = chatViewTitle;
    this.chatViewTitleLayout = chatViewTitleLayout;
    this.divider = divider;
    this.divider1 = divider1;
    this.pickedLayout = pickedLayout;
    this.progressWidget = progressWidget;
    this.refreshLayout = refreshLayout;
    this.rvPacket = rvPacket;
    this.tvPicked = tvPicked;
    this.tvPickedNum = tvPickedNum;
    this.tvPickedPacketHint = tvPickedPacketHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPacketPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-specific layout params and is left unattached; the
    // caller adds it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPacketPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_packet_pick, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this branch, so a null parent is accepted while
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPacketPickBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.chat_view_title;
      BackTitleBar chatViewTitle = (BackTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (chatViewTitle == null) {
        break missingId;
      }

      id = R.id.chat_view_title_layout;
      FrameLayout chatViewTitleLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatViewTitleLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.picked_layout;
      // Every cast like this one throws ClassCastException if the view under that id has another
      // class. The labelled block reports a missing view by name, but not a wrong class.
      LinearLayout pickedLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pickedLayout == null) {
        break missingId;
      }

      id = R.id.progress_widget;
      ProgressWidget progressWidget = (ProgressWidget) ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_packet;
      RecyclerView rvPacket = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPacket == null) {
        break missingId;
      }

      id = R.id.tv_picked;
      ShapeTextView tvPicked = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPicked == null) {
        break missingId;
      }

      id = R.id.tv_picked_num;
      ShapeTextView tvPickedNum = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPickedNum == null) {
        break missingId;
      }

      id = R.id.tv_picked_packet_hint;
      TextView tvPickedPacketHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPickedPacketHint == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded. The cast of rootView to ConstraintLayout
      // throws ClassCastException if the layout root is of another type.
      return new ActivityPacketPickBinding((ConstraintLayout) rootView, chatViewTitle,
          chatViewTitleLayout, divider, divider1, pickedLayout, progressWidget, refreshLayout,
          rvPacket, tvPicked, tvPickedNum, tvPickedPacketHint);
    }
    // Reached only by a break, with id still holding the failing lookup's id. getResourceName
    // gives its full package:type/entry name for the message, for example one ending in
    // id/rv_packet when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
