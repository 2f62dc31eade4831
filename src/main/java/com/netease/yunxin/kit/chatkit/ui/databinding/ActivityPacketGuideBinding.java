/*
 * Holds direct references to the views of the activity_packet_guide layout: a title bar inside a
 * frame, a picked label and three step texts. An instance is made either by inflate, which
 * inflates the layout and passes its root to bind, or by calling bind on a tree already inflated
 * from that layout. bind finds each required child by id in a fixed order and builds the binding
 * only when all are present; otherwise it throws.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;
import com.evsazo.game.busibase.view.ShapeTextView;

public final class ActivityPacketGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackTitleBar chatViewTitle;

  @NonNull
  public final FrameLayout chatViewTitleLayout;

  @NonNull
  public final ShapeTextView tvPicked;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityPacketGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackTitleBar chatViewTitle, @NonNull FrameLayout chatViewTitleLayout,
      @NonNull ShapeTextView tvPicked, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvStep3) {
    this.rootView = rootView;
    this.chatViewTitle = chatViewTitle;
    this.chatViewTitleLayout = chatViewTitleLayout;
    this.tvPicked = tvPicked;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPacketGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPacketGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent only lets the inflater give the root
    // layout params suited to that parent. The root is added by addView below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_packet_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPacketGuideBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the exception.
    int id;
    // On the first null lookup the block is left with id still set to that view's id, so later
    // views are never searched. Example: with tv_step2 absent, tvStep1 is found, the break happens
    // with id equal to R.id.tv_step2, tv_step3 is not looked up and the exception names tv_step2.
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

      id = R.id.tv_picked;
      ShapeTextView tvPicked = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPicked == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      TextView tvStep3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      return new ActivityPacketGuideBinding((ConstraintLayout) rootView, chatViewTitle,
          chatViewTitleLayout, tvPicked, tvStep1, tvStep2, tvStep3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
