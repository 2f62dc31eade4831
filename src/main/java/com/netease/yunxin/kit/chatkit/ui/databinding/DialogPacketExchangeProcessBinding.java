/*
 * Binds the views of the R.layout.dialog_packet_exchange_process layout to typed fields, so
 * callers can reach each child without their own findViewById calls. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up sixteen child views by id in a fixed
 * order. It either returns one binding holding all of them or throws naming the first id it could
 * not find. The binding keeps no state beyond these final references, so one instance stays tied
 * to one inflated tree.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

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

import com.netease.yunxin.kit.chatkit.ui.R;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeTextView;

public final class DialogPacketExchangeProcessBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and exposed only through getRoot, which returns it
   * as a ShapeConstraintLayout.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout addLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivAddGame;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeConstraintLayout rivalAddLayout;

  @NonNull
  public final RecyclerView rvMine;

  @NonNull
  public final RecyclerView rvRival;

  @NonNull
  public final TextView tvAddGame;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvExchange;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvMinePacket;

  @NonNull
  public final TextView tvRivaPacket;

  @NonNull
  public final ShapeTextView tvSeeOrder;

  /**
   * Despite its tv prefix, this field holds an ImageView, because that is the type the
   * R.id.tv_title lookup result is assigned to in bind.
   */
  @NonNull
  public final ImageView tvTitle;

  @NonNull
  public final TextView tvWait;

  /**
   * Private, so instances only come from bind, which passes the references in only after every
   * lookup has returned non-null.
   */
  private DialogPacketExchangeProcessBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout addLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView ivAddGame, @NonNull ImageView ivClose,
      @NonNull ShapeConstraintLayout rivalAddLayout, @NonNull RecyclerView rvMine,
      @NonNull RecyclerView rvRival, @NonNull TextView tvAddGame, @NonNull ShapeTextView tvCancel,
      @NonNull ShapeTextView tvExchange, @NonNull TextView tvLeftTime,
      @NonNull TextView tvMinePacket, @NonNull TextView tvRivaPacket,
      @NonNull ShapeTextView tvSeeOrder, @NonNull ImageView tvTitle, @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.contentLayout = contentLayout;
    this.ivAddGame = ivAddGame;
    this.ivClose = ivClose;
    this.rivalAddLayout = rivalAddLayout;
    this.rvMine = rvMine;
    this.rvRival = rvRival;
    this.tvAddGame = tvAddGame;
    this.tvCancel = tvCancel;
    this.tvExchange = tvExchange;
    this.tvLeftTime = tvLeftTime;
    this.tvMinePacket = tvMinePacket;
    this.tvRivaPacket = tvRivaPacket;
    this.tvSeeOrder = tvSeeOrder;
    this.tvTitle = tvTitle;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPacketExchangeProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPacketExchangeProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the inflated root itself rather
    // than the parent; passing parent still lets the root's layout params be built for that
    // parent's type.
    View root = inflater.inflate(R.layout.dialog_packet_exchange_process, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null when attachToParent is
    // true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPacketExchangeProcessBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup sets id first and breaks out on null, so the checks run in the order shown and
    // the first missing view stops the rest; all sixteen must be present to reach the constructor.
    missingId: {
      id = R.id.add_layout;
      ShapeConstraintLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_add_game;
      ImageView ivAddGame = ViewBindings.findChildViewById(rootView, id);
      if (ivAddGame == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rival_add_layout;
      ShapeConstraintLayout rivalAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (rivalAddLayout == null) {
        break missingId;
      }

      id = R.id.rv_mine;
      RecyclerView rvMine = ViewBindings.findChildViewById(rootView, id);
      if (rvMine == null) {
        break missingId;
      }

      id = R.id.rv_rival;
      RecyclerView rvRival = ViewBindings.findChildViewById(rootView, id);
      if (rvRival == null) {
        break missingId;
      }

      id = R.id.tv_add_game;
      TextView tvAddGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGame == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      ShapeTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_mine_packet;
      TextView tvMinePacket = ViewBindings.findChildViewById(rootView, id);
      if (tvMinePacket == null) {
        break missingId;
      }

      id = R.id.tv_riva_packet;
      TextView tvRivaPacket = ViewBindings.findChildViewById(rootView, id);
      if (tvRivaPacket == null) {
        break missingId;
      }

      id = R.id.tv_see_order;
      ShapeTextView tvSeeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeOrder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a ShapeConstraintLayout; any other root type
      // ends in a ClassCastException rather than the missing-id error.
      return new DialogPacketExchangeProcessBinding((ShapeConstraintLayout) rootView, addLayout,
          contentLayout, ivAddGame, ivClose, rivalAddLayout, rvMine, rvRival, tvAddGame, tvCancel,
          tvExchange, tvLeftTime, tvMinePacket, tvRivaPacket, tvSeeOrder, tvTitle, tvWait);
    }
    // Example: if add_layout and content_layout are found but iv_add_game is absent, id still
    // equals R.id.iv_add_game here, and getResourceName yields its full package:id/iv_add_game
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
