/*
 * Binds a list item whose root is a ShapeConstraintLayout containing an ImageView and two
 * TextViews. bind finds iv_packet, tv_title and tv_type in that order and throws on the first one
 * missing. The root itself is not searched for but cast, and it serves as both rootView and
 * rootLayout.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;

public final class ListitemPacketPickBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivPacket;

  /**
   * Same object as the private root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ShapeConstraintLayout rootLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ListitemPacketPickBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivPacket, @NonNull ShapeConstraintLayout rootLayout,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivPacket = ivPacket;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPacketPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPacketPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_packet_pick, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPacketPickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_packet;
      ImageView ivPacket = ViewBindings.findChildViewById(rootView, id);
      if (ivPacket == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root is reused directly. This cast throws
      // ClassCastException, rather than the missing-view error, if the root is of another type. It
      // runs after iv_packet is found, so a missing iv_packet is reported first.
      ShapeConstraintLayout rootLayout = (ShapeConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The second cast of rootView yields the same reference as rootLayout.
      return new ListitemPacketPickBinding((ShapeConstraintLayout) rootView, ivPacket, rootLayout,
          tvTitle, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
