/*
 * Holds typed references to the views of the thumbnail message layout: a ShapeableImageView
 * thumbnail, a duration TextView, a play icon, and a CircularProgressIndicator with an icon inside
 * it. Both inflate overloads end in bind, which finds every child by id and only then calls the
 * private constructor, so each public field of a returned instance is non-null. Callers either
 * inflate the layout here or pass an already inflated root to bind, and getRoot returns that root
 * typed as ConstraintLayout.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.netease.yunxin.kit.chatkit.ui.R;

public final class NormalChatMessageThumbnailViewHolderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView duration;

  public final AppCompatImageView playIcon;

  public final CircularProgressIndicator progressBar;

  public final AppCompatImageView progressBarInsideIcon;

  public final ShapeableImageView thumbnail;

  private NormalChatMessageThumbnailViewHolderBinding(ConstraintLayout rootView,
      TextView duration, AppCompatImageView playIcon,
      CircularProgressIndicator progressBar,
      AppCompatImageView progressBarInsideIcon, ShapeableImageView thumbnail) {
    this.rootView = rootView;
    this.duration = duration;
    this.playIcon = playIcon;
    this.progressBar = progressBar;
    this.progressBarInsideIcon = progressBarInsideIcon;
    this.thumbnail = thumbnail;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NormalChatMessageThumbnailViewHolderBinding inflate(
      LayoutInflater inflater) {
    // Passing a null parent means the root gets no LayoutParams from a parent and is left detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static NormalChatMessageThumbnailViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the parent only supplies
    // LayoutParams and the addView below does the attaching; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.normal_chat_message_thumbnail_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NormalChatMessageThumbnailViewHolderBinding bind(View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // A break leaves id holding the lookup that failed. For example, if duration is found but
    // play_icon is not, id equals R.id.play_icon when the throw below runs, and the later lookups
    // are skipped.
    missingId: {
      id = R.id.duration;
      TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.play_icon;
      AppCompatImageView playIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_inside_icon;
      AppCompatImageView progressBarInsideIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressBarInsideIcon == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new NormalChatMessageThumbnailViewHolderBinding((ConstraintLayout) rootView, duration,
          playIcon, progressBar, progressBarInsideIcon, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
