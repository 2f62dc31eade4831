/*
 * Binds a layout with a ShapeConstraintLayout root to six required children: two custom views, two
 * images, a badge and a text. inflate builds the tree without attaching, optionally adds the root
 * to parent, and hands it to bind. bind resolves the six ids in order and stops at the first
 * missing one with a NullPointerException naming it; otherwise it builds the binding through the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeTextView;
import com.evsazo.game.ui.steam.SteamFriendContainerView;
import com.evsazo.game.ui.steam.SteamUserInfoView;

public final class SteamFriendBinding implements ViewBinding {
  /**
   * The views under the ids of friendContainer and infoLayout must be these custom types or
   * subclasses; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SteamFriendContainerView friendContainer;

  @NonNull
  public final ImageView ivSteamSetting;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final TextView tvBindSteam;

  /**
   * Filled from the fifth lookup in bind, before tvBindSteam even though its field is declared
   * later.
   */
  @NonNull
  public final ShapeTextView textBadge;

  @NonNull
  public final SteamUserInfoView infoLayout;

  /**
   * getRoot returns this field, which bind fills by casting the view it was given.
   */
  @NonNull
  public final ShapeConstraintLayout rootView;

  /**
   * Argument order follows the lookup order in bind, with textBadge before tvBindSteam, unlike the
   * field order.
   */
  public SteamFriendBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull SteamFriendContainerView friendContainer, @NonNull SteamUserInfoView infoLayout,
      @NonNull ImageView imageStatus, @NonNull ImageView ivSteamSetting,
      @NonNull ShapeTextView textBadge, @NonNull TextView tvBindSteam) {
    this.rootView = rootView;
    this.friendContainer = friendContainer;
    this.infoLayout = infoLayout;
    this.imageStatus = imageStatus;
    this.ivSteamSetting = ivSteamSetting;
    this.tvBindSteam = tvBindSteam;
    this.textBadge = textBadge;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, so callers always choose parent and attach themselves.
   */
  @NonNull
  public static SteamFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root rather than parent; that root is what bind
    // casts.
    View root = inflater.inflate(2131559245, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SteamFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Every id here is a numeric literal, looked up in constructor order; a null result jumps
      // straight to the exception below.
      id = 2131362597;
      SteamFriendContainerView friendContainer = ViewBindings.findChildViewById(rootView, id);
      if (friendContainer == null) {
        break missingId;
      }

      id = 2131362755;
      SteamUserInfoView infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131362971;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = 2131362973;
      ImageView ivSteamSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSteamSetting == null) {
        break missingId;
      }

      id = 2131364005;
      ShapeTextView textBadge = ViewBindings.findChildViewById(rootView, id);
      if (textBadge == null) {
        break missingId;
      }

      id = 2131364108;
      TextView tvBindSteam = ViewBindings.findChildViewById(rootView, id);
      if (tvBindSteam == null) {
        break missingId;
      }

      // Needs a ShapeConstraintLayout root for the cast; the arguments follow the constructor
      // order, with textBadge before tvBindSteam.
      return new SteamFriendBinding((ShapeConstraintLayout) rootView, friendContainer, infoLayout,
          imageStatus, ivSteamSetting, textBadge, tvBindSteam);
    }
    // id still holds the first id not found; getResourceName turns it into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
