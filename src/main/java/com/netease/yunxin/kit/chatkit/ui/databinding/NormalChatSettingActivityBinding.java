/*
 * Gives the chat settings screen typed access to ten views under a LinearLayout root: an
 * ImageView, a ContactAvatarView, two TextViews, three RelativeLayouts, two SwitchCompat toggles
 * and a BackTitleBar. inflate creates the layout from its resource and delegates to bind, which
 * resolves the children in a fixed order and passes them to the private constructor. Construction
 * happens only after every lookup returns non-null, so all public fields of an instance are
 * non-null. If any view is absent, bind throws instead of returning a partial binding.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

public final class NormalChatSettingActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView addIv;

  public final ContactAvatarView avatarView;

  public final TextView nameTv;

  public final TextView noTeamNameTv;

  public final RelativeLayout notifyLayout;

  public final SwitchCompat notifySC;

  public final RelativeLayout pinLayout;

  public final RelativeLayout stickTopLayout;

  public final SwitchCompat stickTopSC;

  public final BackTitleBar titleBarView;

  /**
   * Private: bind is its only caller, and it calls it only after all ten views were found.
   */
  private NormalChatSettingActivityBinding(LinearLayout rootView,
      ImageView addIv, ContactAvatarView avatarView, TextView nameTv,
      TextView noTeamNameTv, RelativeLayout notifyLayout,
      SwitchCompat notifySC, RelativeLayout pinLayout,
      RelativeLayout stickTopLayout, SwitchCompat stickTopSC,
      BackTitleBar titleBarView) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.avatarView = avatarView;
    this.nameTv = nameTv;
    this.noTeamNameTv = noTeamNameTv;
    this.notifyLayout = notifyLayout;
    this.notifySC = notifySC;
    this.pinLayout = pinLayout;
    this.stickTopLayout = stickTopLayout;
    this.stickTopSC = stickTopSC;
    this.titleBarView = titleBarView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NormalChatSettingActivityBinding inflate(LayoutInflater inflater) {
    // No parent is used and nothing is attached, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  public static NormalChatSettingActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that addView below is the only attach step; with attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.normal_chat_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NormalChatSettingActivityBinding bind(View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // A break leaves id set to the lookup that failed, so the message names exactly that view. For
    // example, if only notifySC is missing, the five earlier lookups (addIv through notifyLayout)
    // succeed, getResourceName receives R.id.notifySC, and pinLayout onward are never looked up.
    missingId: {
      id = R.id.addIv;
      ImageView addIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ContactAvatarView avatarView = (ContactAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.noTeamNameTv;
      TextView noTeamNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noTeamNameTv == null) {
        break missingId;
      }

      id = R.id.notifyLayout;
      RelativeLayout notifyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (notifyLayout == null) {
        break missingId;
      }

      id = R.id.notifySC;
      SwitchCompat notifySC = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (notifySC == null) {
        break missingId;
      }

      id = R.id.pinLayout;
      RelativeLayout pinLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.stickTopLayout;
      RelativeLayout stickTopLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (stickTopLayout == null) {
        break missingId;
      }

      id = R.id.stickTopSC;
      SwitchCompat stickTopSC = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (stickTopSC == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      BackTitleBar titleBarView = (BackTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here with
      // ClassCastException even when every child was found.
      return new NormalChatSettingActivityBinding((LinearLayout) rootView, addIv, avatarView,
          nameTv, noTeamNameTv, notifyLayout, notifySC, pinLayout, stickTopLayout, stickTopSC,
          titleBarView);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
