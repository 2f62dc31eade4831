/*
 * Binds a dialog-style layout's views into typed final fields so callers get them in one step.
 * inflate builds the tree and hands it to bind. bind checks sixteen required children one by one
 * and stops at the first one missing, reporting its resource name in a NullPointerException. The
 * root view is stored twice, as rootView and as contentLayout, so both fields refer to the same
 * ConstraintLayout. No one-argument inflate exists here, so callers must always choose a parent
 * and whether to attach.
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
import androidx.constraintlayout.widget.Group;

import cn.smssdk.gui.R;

import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout headerLayout;

  /**
   * Same object as rootView: bind assigns the cast root to both, so changes made through either
   * field affect the single root layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group, found by id like any other child. It only references member views,
   * so setting its visibility affects the views it lists rather than a container of its own.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView titleText;

  /**
   * Takes the views in the order bind passes them; argument types repeat, so two TextViews swapped
   * at a call site would still compile.
   */
  public DialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout headerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull Group group, @NonNull ImageView topIcon, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull ImageView bottomIcon, @NonNull ImageView centerIcon,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull ShapeTextView actionButton, @NonNull TextView textFive,
      @NonNull TextView textSix, @NonNull TextView textSeven, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.group = group;
    this.topIcon = topIcon;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.bottomIcon = bottomIcon;
    this.centerIcon = centerIcon;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.actionButton = actionButton;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is only used for resolving layout params during inflation; when attachToParent is
    // true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(2131558999, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id is assigned before each lookup so that the code after the block can name the view that
    // broke out of it.
    missingId: {
      id = 2131362216;
      ShapeConstraintLayout headerLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The root itself serves as the content layout, so it is cast rather than looked up. No id
      // is set for this step, so a root of the wrong type throws ClassCastException instead of the
      // missing-view message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131362669;
      // The lookup result is cast to Group; a view of another type under this id throws
      // ClassCastException rather than being reported as missing.
      Group group = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = 2131362813;
      ImageView topIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = 2131362832;
      ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131362874;
      ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131362878;
      ImageView bottomIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = 2131362879;
      ImageView centerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = 2131364111;
      TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131364112;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131364113;
      TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131364154;
      TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131364218;
      // Cast to the custom ShapeTextView, so a plain TextView under this id would fail the cast
      // rather than the null check.
      ShapeTextView actionButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131364256;
      TextView textFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131364351;
      TextView textSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = 2131364357;
      TextView textSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; contentLayout and the first constructor
      // argument are the same root object.
      return new DialogBinding((ConstraintLayout) rootView, headerLayout, contentLayout, group,
          topIcon, leftIcon, rightIcon, bottomIcon, centerIcon, textOne, textTwo, textThree,
          textFour, actionButton, textFive, textSix, textSeven, titleText);
    }
    // Builds the message from the resource name of the last id assigned, which is the id of the
    // first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
