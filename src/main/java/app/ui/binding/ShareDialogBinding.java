/*
 * Holds typed references to the views of a share sheet whose root is a linear layout: a bottom
 * sheet, a share view, five share-target images, an app list, and back and title texts. inflate
 * builds the tree and passes it to bind, which checks each child id in order and returns an
 * instance only when every one exists. The root is stored twice, as rootView and as layTop.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.game.ui.custom.BottomShareView;

public final class ShareDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ConstraintLayout bottomSheet;

  public final BottomShareView bsvRoot;

  public final ImageView ivCopy;

  public final ImageView ivQq;

  public final ImageView ivSina;

  public final ImageView ivWeixinFriend;

  public final ImageView ivWeixinTimeline;

  /**
   * Not a looked-up child: bind sets it to the root, so it is the same object as rootView.
   */
  public final LinearLayout layTop;

  public final RecyclerView rvApp;

  public final TextView tvBack;

  public final TextView tvTitle;

  /**
   * Pure assignment; nothing here checks for null or that layTop is the root.
   */
  public ShareDialogBinding(LinearLayout rootView, ConstraintLayout bottomSheet,
      BottomShareView bsvRoot, ImageView ivCopy, ImageView ivQq,
      ImageView ivSina, ImageView ivWeixinFriend,
      ImageView ivWeixinTimeline, LinearLayout layTop,
      RecyclerView rvApp, TextView tvBack, TextView tvTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bsvRoot = bsvRoot;
    this.ivCopy = ivCopy;
    this.ivQq = ivQq;
    this.ivSina = ivSina;
    this.ivWeixinFriend = ivWeixinFriend;
    this.ivWeixinTimeline = ivWeixinTimeline;
    this.layTop = layTop;
    this.rvApp = rvApp;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShareDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShareDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflation returns the inflated root itself, which bind needs;
    // attaching, when requested, happens through addView and requires a non-null parent.
    View root = inflater.inflate(2131558741, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; the first one missing is reported by its resource name.
  public static ShareDialogBinding bind(View rootView) {
    // Keeps the current lookup's id so the code after the labeled block can report which view was
    // missing.
    int id;
    missingId: {
      id = 2131362219;
      ConstraintLayout bottomSheet = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = 2131362257;
      BottomShareView bsvRoot = (BottomShareView) ViewBindings.findChildViewById(rootView, id);
      if (bsvRoot == null) {
        break missingId;
      }

      id = 2131362846;
      ImageView ivCopy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = 2131362884;
      ImageView ivQq = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = 2131362904;
      ImageView ivSina = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSina == null) {
        break missingId;
      }

      id = 2131362905;
      ImageView ivWeixinFriend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWeixinFriend == null) {
        break missingId;
      }

      id = 2131362965;
      ImageView ivWeixinTimeline = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWeixinTimeline == null) {
        break missingId;
      }

      // The cast runs between lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, after the image lookups succeed and before the list and text
      // lookups run.
      LinearLayout layTop = (LinearLayout) rootView;

      // Uses the same numeric id as recyclerView in the list-page binding.
      id = 2131363481;
      RecyclerView rvApp = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvApp == null) {
        break missingId;
      }

      id = 2131364240;
      TextView tvBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = 2131364241;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // layTop appears twice because the root fills both the root slot and the layTop field.
      return new ShareDialogBinding(layTop, bottomSheet, bsvRoot, ivCopy, ivQq,
          ivSina, ivWeixinFriend, ivWeixinTimeline, layTop, rvApp, tvBack, tvTitle);
    }
    // For example, if the back text lookup returns null, the title lookup is skipped and the
    // message names the back text's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
