/*
 * Binds a card layout rooted in a ConstraintLayout to 21 children: four Groups, four icons, seven
 * text views and six plain Views. Only bind is offered, so the caller inflates or finds the root
 * itself and passes it in. bind looks up each child in constructor order and builds the binding
 * only after every lookup succeeds. All fields are final, so the binding stays tied to the
 * hierarchy it was built from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExpandableCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Groups are ConstraintLayout helpers; setting a Group's visibility also applies it to every
   * view the layout lists under that Group, so toggling one of these hides or shows several views
   * at once.
   */
  public final Group bottomGroup1;

  public final Group bottomGroup2;

  public final Group bottomGroup3;

  public final Group bottomGroup4;

  public final ImageView bottomIcon1;

  public final ImageView bottomIcon2;

  public final ImageView bottomIcon3;

  public final ImageView bottomIcon4;

  /**
   * The text fields run in alphabetical name order, not day order, so daySecond follows dayFouth
   * and dayThird comes after daySixth; the constructor and bind use this same order.
   */
  public final TextView dayFirst;

  public final TextView dayFouth;

  public final TextView daySecond;

  public final TextView daySeventh;

  public final TextView daySixth;

  public final TextView dayThird;

  public final TextView dayTitle;

  /**
   * The divider fields are typed View, so a view of any class under these ids satisfies the
   * lookup.
   */
  public final View divBottom1;

  public final View divBottom2;

  public final View divBottom3;

  public final View divBottom4;

  public final View divBottom5;

  public final View dividerThree;

  /**
   * Twenty-two parameters, many sharing a type: seven TextViews, six Views, four Groups and four
   * ImageViews. Arguments match by position only, so swapping daySixth and dayThird, for example,
   * compiles and sends each day's text to the other view.
   */
  public ExpandableCardBinding(ConstraintLayout rootView, Group bottomGroup1, Group bottomGroup2,
      Group bottomGroup3, Group bottomGroup4, ImageView bottomIcon1, ImageView bottomIcon2,
      ImageView bottomIcon3, ImageView bottomIcon4, TextView dayFirst, TextView dayFouth,
      TextView daySecond, TextView daySeventh, TextView daySixth, TextView dayThird,
      TextView dayTitle, View divBottom1, View divBottom2, View divBottom3, View divBottom4,
      View divBottom5, View dividerThree) {
    this.rootView = rootView;
    this.bottomGroup1 = bottomGroup1;
    this.bottomGroup2 = bottomGroup2;
    this.bottomGroup3 = bottomGroup3;
    this.bottomGroup4 = bottomGroup4;
    this.bottomIcon1 = bottomIcon1;
    this.bottomIcon2 = bottomIcon2;
    this.bottomIcon3 = bottomIcon3;
    this.bottomIcon4 = bottomIcon4;
    this.dayFirst = dayFirst;
    this.dayFouth = dayFouth;
    this.daySecond = daySecond;
    this.daySeventh = daySeventh;
    this.daySixth = daySixth;
    this.dayThird = dayThird;
    this.dayTitle = dayTitle;
    this.divBottom1 = divBottom1;
    this.divBottom2 = divBottom2;
    this.divBottom3 = divBottom3;
    this.divBottom4 = divBottom4;
    this.divBottom5 = divBottom5;
    this.dividerThree = dividerThree;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * findChildViewById returns a type inferred from the assignment, so a view of the wrong class
   * under one of these ids fails with ClassCastException at that assignment rather than being
   * reported missing. Lookups run top to bottom: if both bottomGroup3 and dayTitle are absent, the
   * break after bottomGroup3 skips the rest, so only bottomGroup3's resource name appears in the
   * message.
   */
  public static ExpandableCardBinding bind(View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = 2131362653;
      Group bottomGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup1 == null) {
        break missingId;
      }

      id = 2131362654;
      Group bottomGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup2 == null) {
        break missingId;
      }

      id = 2131362655;
      Group bottomGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup3 == null) {
        break missingId;
      }

      id = 2131362657;
      Group bottomGroup4 = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup4 == null) {
        break missingId;
      }

      id = 2131362907;
      ImageView bottomIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon1 == null) {
        break missingId;
      }

      id = 2131362908;
      ImageView bottomIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon2 == null) {
        break missingId;
      }

      id = 2131362909;
      ImageView bottomIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon3 == null) {
        break missingId;
      }

      id = 2131362910;
      ImageView bottomIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon4 == null) {
        break missingId;
      }

      id = 2131363970;
      TextView dayFirst = ViewBindings.findChildViewById(rootView, id);
      if (dayFirst == null) {
        break missingId;
      }

      id = 2131364053;
      TextView dayFouth = ViewBindings.findChildViewById(rootView, id);
      if (dayFouth == null) {
        break missingId;
      }

      id = 2131364193;
      TextView daySecond = ViewBindings.findChildViewById(rootView, id);
      if (daySecond == null) {
        break missingId;
      }

      id = 2131364244;
      TextView daySeventh = ViewBindings.findChildViewById(rootView, id);
      if (daySeventh == null) {
        break missingId;
      }

      id = 2131364245;
      TextView daySixth = ViewBindings.findChildViewById(rootView, id);
      if (daySixth == null) {
        break missingId;
      }

      id = 2131364246;
      TextView dayThird = ViewBindings.findChildViewById(rootView, id);
      if (dayThird == null) {
        break missingId;
      }

      id = 2131364288;
      TextView dayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle == null) {
        break missingId;
      }

      id = 2131364557;
      View divBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (divBottom1 == null) {
        break missingId;
      }

      id = 2131364558;
      View divBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (divBottom2 == null) {
        break missingId;
      }

      id = 2131364567;
      View divBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (divBottom3 == null) {
        break missingId;
      }

      id = 2131364579;
      View divBottom4 = ViewBindings.findChildViewById(rootView, id);
      if (divBottom4 == null) {
        break missingId;
      }

      id = 2131364584;
      View divBottom5 = ViewBindings.findChildViewById(rootView, id);
      if (divBottom5 == null) {
        break missingId;
      }

      id = 2131364597;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ExpandableCardBinding((ConstraintLayout) rootView, bottomGroup1, bottomGroup2,
          bottomGroup3, bottomGroup4, bottomIcon1, bottomIcon2, bottomIcon3, bottomIcon4, dayFirst,
          dayFouth, daySecond, daySeventh, daySixth, dayThird, dayTitle, divBottom1, divBottom2,
          divBottom3, divBottom4, divBottom5, dividerThree);
    }
    // id holds the lookup that failed, since each step assigns it before searching; an id with no
    // resource name makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
