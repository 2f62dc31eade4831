/*
 * Gives typed access to a share card laid out under a LinearLayout root: a content area, a share
 * view, an avatar, four badges and five text views. Both inflate overloads end in bind, which
 * looks up twelve children by ID in order and throws on the first one missing. Some IDs come from
 * imported R classes of other packages rather than numeric literals. That mix works because the
 * lookup compares only the integer IDs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.smssdk.gui.R;

import com.evsazo.game.ui.custom.BottomShareView;

public final class ShareInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout shareInfoView;

  @NonNull
  public final BottomShareView shareView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBadge1;

  @NonNull
  public final ImageView ivBadge2;

  @NonNull
  public final ImageView ivBadge3;

  @NonNull
  public final ImageView ivBadge4;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInfoContent;

  @NonNull
  public final TextView tvInfoTime;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  public ShareInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout shareInfoView, @NonNull BottomShareView shareView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBadge1, @NonNull ImageView ivBadge2,
      @NonNull ImageView ivBadge3, @NonNull ImageView ivBadge4, @NonNull LinearLayout llActions,
      @NonNull TextView tvContent, @NonNull TextView tvInfoContent, @NonNull TextView tvInfoTime,
      @NonNull TextView tvNickname, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.shareInfoView = shareInfoView;
    this.shareView = shareView;
    this.ivAvatar = ivAvatar;
    this.ivBadge1 = ivBadge1;
    this.ivBadge2 = ivBadge2;
    this.ivBadge3 = ivBadge3;
    this.ivBadge4 = ivBadge4;
    this.llActions = llActions;
    this.tvContent = tvContent;
    this.tvInfoContent = tvInfoContent;
    this.tvInfoTime = tvInfoTime;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent and never attaches, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which bind needs to find the
    // children.
    View root = inflater.inflate(2131558740, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order and reports the first missing ID.
    int id;
    missingId: {
      id = 2131362219;
      ConstraintLayout shareInfoView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareInfoView == null) {
        break missingId;
      }

      id = 2131362257;
      BottomShareView shareView = (BottomShareView) ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      // This ID is read from the R class imported at the top, which belongs to another package.
      // The view in this layout must carry that same integer value to be found.
      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = 2131362846;
      ImageView ivBadge1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBadge1 == null) {
        break missingId;
      }

      id = 2131362884;
      ImageView ivBadge2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBadge2 == null) {
        break missingId;
      }

      id = 2131362965;
      ImageView ivBadge3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBadge3 == null) {
        break missingId;
      }

      id = 2131362979;
      ImageView ivBadge4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBadge4 == null) {
        break missingId;
      }

      // No lookup is made here. The root doubles as llActions, so a root that is not a
      // LinearLayout throws ClassCastException at this cast.
      LinearLayout llActions = (LinearLayout) rootView;

      // This ID comes from a fully qualified R class of yet another package, so it is read from
      // there rather than from the R imported above.
      id = com.netease.yunxin.kit.conversationkit.ui.R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = 2131364240;
      TextView tvInfoContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfoContent == null) {
        break missingId;
      }

      id = 2131364241;
      TextView tvInfoTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTime == null) {
        break missingId;
      }

      // This reuses the imported R class, like the avatar ID.
      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through llActions, again as that field.
      return new ShareInfoBinding((LinearLayout) rootView, shareInfoView, shareView, ivAvatar,
          ivBadge1, ivBadge2, ivBadge3, ivBadge4, llActions, tvContent, tvInfoContent, tvInfoTime,
          tvNickname, tvTitle);
    }
    // After a break, id holds the last assigned ID, which is the one whose lookup returned null.
    // The resource name in the message is therefore that view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
