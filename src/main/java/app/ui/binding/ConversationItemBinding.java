/*
 * Collects the views of a ConstraintLayout-rooted row: a nested RecyclerView, six TextViews, one
 * ShapeTextView and the root. bind resolves the children in a fixed order and stops at the first
 * one it cannot find. When all are found, it passes them to the constructor in that same order.
 * getRoot returns the same root that inflate produced.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.evsazo.game.busibase.view.ShapeTextView;

public final class ConversationItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ShapeTextView actionView;

  @androidx.annotation.NonNull
  public final TextView tvChange;

  @androidx.annotation.NonNull
  public final TextView countView;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final TextView subtitleView;

  @androidx.annotation.NonNull
  public final TextView timeView;

  @androidx.annotation.NonNull
  public final TextView titleView;

  @androidx.annotation.NonNull
  public final TextView nameView;

  /**
   * Parameters are taken in bind's lookup order, not field order: nameView comes before timeView,
   * and titleView comes last.
   */
  public ConversationItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull RecyclerView recyclerView,
      @androidx.annotation.NonNull TextView badgeView, @androidx.annotation.NonNull TextView countView,
      @androidx.annotation.NonNull TextView subtitleView,
      @androidx.annotation.NonNull TextView nameView,
      @androidx.annotation.NonNull TextView timeView,
      @androidx.annotation.NonNull ShapeTextView actionView,
      @androidx.annotation.NonNull TextView titleView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    // The badgeView argument is kept in the field tvChange; this class has no field named
    // badgeView.
    this.tvChange = badgeView;
    this.countView = countView;
    this.subtitleView = subtitleView;
    this.nameView = nameView;
    this.timeView = timeView;
    this.actionView = actionView;
    this.titleView = titleView;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ConversationItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ConversationItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the returned binding always wraps the inflated row,
    // and parent only supplies layout params.
    View root = inflater.inflate(2131558546, parent, false);
    if (attachToParent) {
      // An attachToParent of true with a null parent ends in a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ConversationItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131364040;
      TextView badgeView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = 2131364227;
      TextView countView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = 2131364228;
      TextView subtitleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // This id comes from a different R class than the first lookup, but it is still an int
      // searched within the same view tree.
      id = com.netease.yunxin.kit.conversationkit.ui.R.id.tv_preview;
      TextView nameView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = 2131364440;
      TextView timeView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = 2131364444;
      // The cast assumes the view with this id is a ShapeTextView, so any other type throws
      // ClassCastException rather than the missing-view error.
      ShapeTextView actionView = (ShapeTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = 2131364466;
      TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ConversationItemBinding((ConstraintLayout) rootView, recyclerView, badgeView,
          countView, subtitleView, nameView, timeView, actionView, titleView);
    }
    // If, say, the count view is missing, the lookups for the subtitle and later views never run,
    // and the message names only the count view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
