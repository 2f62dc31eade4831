package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.netease.yunxin.kit.conversationkit.ui.R;
import com.evsazo.game.busibase.view.ShapeEditText;
import com.evsazo.game.busibase.view.ShapeTextView;
import com.evsazo.game.ui.widgets.ProgressWidget;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds direct references to the views of one inflated layout so callers avoid repeated lookups.
 * Every field is final, set once, and points into the tree under rootView.
 */
public final class FilterPanelBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ConstraintLayout contentLayout;

  public final CheckBox checkBox;

  public final ConstraintLayout bottomLayout;

  public final TagFlowLayout tagLayout;

  public final ImageView closeIcon;

  public final ImageView leftIcon;

  public final ImageView helpIcon;

  public final ImageView searchIcon;

  public final ConsecutiveScrollerLayout scrollerLayout;

  public final RadioGroup radioGroup;

  public final LinearLayout filterLayout;

  public final TagFlowLayout platformTagLayout;

  public final TagFlowLayout typeTagLayout;

  public final ProgressWidget progressWidget;

  public final LinearLayout emptyLayout;

  public final RecyclerView recyclerView;

  public final LinearLayout footerLayout;

  public final ShapeTextView submitButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ShapeEditText numberInput;

  public final TextView hintText;

  public final RadioButton firstRadio;

  public final RadioButton secondRadio;

  public final TextView resultText;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  /**
   * Stores the given references as they are, with no null checks; only bind guarantees that each
   * one was actually found.
   */
  public FilterPanelBinding(FrameLayout rootView, ConstraintLayout contentLayout,
      CheckBox checkBox, ConstraintLayout bottomLayout, TagFlowLayout tagLayout,
      ImageView closeIcon, ImageView leftIcon, ImageView helpIcon, ImageView searchIcon,
      ConsecutiveScrollerLayout scrollerLayout, RadioGroup radioGroup, LinearLayout filterLayout,
      TagFlowLayout platformTagLayout, TagFlowLayout typeTagLayout, ProgressWidget progressWidget,
      LinearLayout emptyLayout, RecyclerView recyclerView, LinearLayout footerLayout,
      ShapeTextView submitButton, TextView titleText, TextView subtitleText, ShapeEditText numberInput,
      TextView hintText, RadioButton firstRadio, RadioButton secondRadio, TextView resultText,
      TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
      TextView labelFive, TextView labelSix) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.checkBox = checkBox;
    this.bottomLayout = bottomLayout;
    this.tagLayout = tagLayout;
    this.closeIcon = closeIcon;
    this.leftIcon = leftIcon;
    this.helpIcon = helpIcon;
    this.searchIcon = searchIcon;
    this.scrollerLayout = scrollerLayout;
    this.radioGroup = radioGroup;
    this.filterLayout = filterLayout;
    this.platformTagLayout = platformTagLayout;
    this.typeTagLayout = typeTagLayout;
    this.progressWidget = progressWidget;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.numberInput = numberInput;
    this.hintText = hintText;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.resultText = resultText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent with attachToParent true ends in a NullPointerException at addView.
   */
  public static FilterPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached always returns the layout's own root, which bind needs. Passing parent
    // still lets the root's layout parameters be resolved against it.
    View root = inflater.inflate(2131558679, parent, false);
    // Attaching afterwards adds the same root that bind will wrap.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every listed child is required. The first one not found stops the lookups and the method
   * throws, so views after it are never checked.
   */
  public static FilterPanelBinding bind(View rootView) {
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id still holding
    // the ID that was not found.
    missingId: {
      // The order of these lookups decides which ID is reported when several views are absent.
      id = 2131362049;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362153;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131362689;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362772;
      TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // Unlike the numeric IDs around it, this one comes from an R class constant. The view in the
      // layout must carry that same ID value.
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131362874;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131362937;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = 2131362945;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = 2131363286;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = 2131363362;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = 2131363393;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = 2131363395;
      TagFlowLayout platformTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (platformTagLayout == null) {
        break missingId;
      }

      id = 2131363424;
      TagFlowLayout typeTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeTagLayout == null) {
        break missingId;
      }

      id = 2131363435;
      ProgressWidget progressWidget = ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }

      id = 2131363436;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = 2131363437;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363969;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131364024;
      ShapeTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131364096;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364154;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // This ID also comes from an R class constant, and the lookup succeeds only if the layout
      // uses that value.
      id = com.netease.yunxin.kit.chatkit.ui.R.id.tv_num;
      ShapeEditText numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = 2131364309;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131364310;
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = 2131364311;
      RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = 2131364334;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = 2131364335;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131364336;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131364351;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131364367;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = 2131364368;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = 2131364510;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a FrameLayout shows up as a
      // ClassCastException only after every child was found.
      return new FilterPanelBinding((FrameLayout) rootView, contentLayout, checkBox, bottomLayout,
          tagLayout, closeIcon, leftIcon, helpIcon, searchIcon, scrollerLayout, radioGroup,
          filterLayout, platformTagLayout, typeTagLayout, progressWidget, emptyLayout, recyclerView,
          footerLayout, submitButton, titleText, subtitleText, numberInput, hintText, firstRadio,
          secondRadio, resultText, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix);
    }
    // getResourceName turns the ID into its package:type/name form for the message. An ID unknown
    // to the resources makes this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. The message names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
