/*
 * Gives typed access to a layout rooted at a ConstraintLayout with two image views and eleven
 * TextViews. inflate builds the tree, and bind finds thirteen children by id in the order of the
 * constructor's parameters, returning a binding or throwing at the first absent id. All ids but
 * one come from a single R class and match their field names; tvTitle's id is a plain integer.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.smssdk.gui.R;

public final class ListItemProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the iv_avatar id; the fields through tvTime share the names of their ids.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final TextView profileAge;

  @NonNull
  public final TextView profileFollow;

  @NonNull
  public final TextView profileIcon;

  @NonNull
  public final TextView profileLocation;

  @NonNull
  public final TextView profileSideTag;

  @NonNull
  public final TextView profileTime;

  @NonNull
  public final TextView profileTopTag;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  /**
   * Filled from a plain integer id rather than an R constant.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive in bind's lookup order and are stored under the matching field names.
   */
  public ListItemProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBadge, @NonNull TextView profileAge, @NonNull TextView profileFollow,
      @NonNull TextView profileIcon, @NonNull TextView profileLocation,
      @NonNull TextView profileSideTag, @NonNull TextView profileTime,
      @NonNull TextView profileTopTag, @NonNull TextView tvNickname, @NonNull TextView tvTag,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBadge = ivBadge;
    this.profileAge = profileAge;
    this.profileFollow = profileFollow;
    this.profileIcon = profileIcon;
    this.profileLocation = profileLocation;
    this.profileSideTag = profileSideTag;
    this.profileTime = profileTime;
    this.profileTopTag = profileTopTag;
    this.tvNickname = tvNickname;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; a non-null parent
    // still supplies its LayoutParams.
    View root = inflater.inflate(2131559246, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break skips the return and goes to the throw after the block, with id holding the id that
    // was not found.
    missingId: {
      id = R.id.iv_avatar;
      // A null result means no descendant of rootView has this id, which counts as a missing view.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.profile_age;
      TextView profileAge = ViewBindings.findChildViewById(rootView, id);
      if (profileAge == null) {
        break missingId;
      }

      id = R.id.profile_follow;
      TextView profileFollow = ViewBindings.findChildViewById(rootView, id);
      if (profileFollow == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      TextView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.profile_location;
      TextView profileLocation = ViewBindings.findChildViewById(rootView, id);
      if (profileLocation == null) {
        break missingId;
      }

      id = R.id.profile_side_tag;
      TextView profileSideTag = ViewBindings.findChildViewById(rootView, id);
      if (profileSideTag == null) {
        break missingId;
      }

      id = R.id.profile_time;
      TextView profileTime = ViewBindings.findChildViewById(rootView, id);
      if (profileTime == null) {
        break missingId;
      }

      id = R.id.profile_top_tag;
      TextView profileTopTag = ViewBindings.findChildViewById(rootView, id);
      if (profileTopTag == null) {
        break missingId;
      }

      // tv_nickname, tv_tag and tv_time are looked up the same way, each one only after all the
      // earlier lookups succeed.
      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A plain integer id; in the message it appears under its resource name like the others.
      id = 2131364358;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ListItemProfileBinding((ConstraintLayout) rootView, ivAvatar, ivBadge, profileAge,
          profileFollow, profileIcon, profileLocation, profileSideTag, profileTime, profileTopTag,
          tvNickname, tvTag, tvTime, tvTitle);
    }
    // The id is turned into its resource name so the exception names the missing view; an id
    // unknown to these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
