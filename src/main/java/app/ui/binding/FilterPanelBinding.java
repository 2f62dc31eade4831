/*
 * Holds typed references to the views of one inflated layout, so callers can reach its check box,
 * tag flow lists, radio group and buttons, editable number field, text views and buy view without
 * looking them up again. inflate builds the view tree and hands its root to bind. bind looks up
 * each child ID in a fixed order. It either returns a binding with every field filled or throws
 * with the name of the first ID it could not find. Every field is final and set once in the
 * constructor, so a binding stays tied to a single view tree.
 */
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

public final class FilterPanelBinding implements ViewBinding {
  /**
   * The layout's top-level view, which bind casts to FrameLayout; getRoot returns this same
   * object.
   */
  public final FrameLayout rootView;

  public final ConstraintLayout contentLayout;

  public final CheckBox checkBox;

  public final ConstraintLayout bottomLayout;

  public final TagFlowLayout platformList;

  public final ImageView closeIcon;

  public final ImageView leftIcon;

  public final ImageView helpIcon;

  public final ImageView ivCover;

  public final ConsecutiveScrollerLayout scrollerLayout;

  public final RadioGroup radioGroup;

  public final LinearLayout platformGroup;

  public final TagFlowLayout optionList;

  public final TagFlowLayout filterLayout;

  public final ProgressWidget progressWidget;

  public final LinearLayout promotionGroup;

  public final RecyclerView recyclerView;

  public final LinearLayout footerLayout;

  public final ShapeTextView tvBuy;

  public final TextView tvName;

  public final TextView tvPlatDesc;

  /**
   * Declared as ShapeEditText, so the view the layout places under the tv_num ID must be of that
   * class, or the generic lookup in bind fails with a ClassCastException when assigned.
   */
  public final ShapeEditText numberInput;

  public final TextView tvPrice;

  public final RadioButton wechatPay;

  public final RadioButton aliPay;

  public final TextView tvPlatPrice;

  public final TextView minusButton;

  public final TextView plusButton;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  /**
   * Stores the views exactly as given and does not check them for null. bind only calls this after
   * every lookup has succeeded, so a caller who constructs a binding directly must supply real
   * views itself.
   */
  public FilterPanelBinding(FrameLayout rootView, ConstraintLayout contentLayout,
      CheckBox checkBox, ConstraintLayout bottomLayout, TagFlowLayout platformList,
      ImageView closeIcon, ImageView leftIcon, ImageView helpIcon, ImageView ivCover,
      ConsecutiveScrollerLayout scrollerLayout, RadioGroup radioGroup, LinearLayout platformGroup,
      TagFlowLayout optionList, TagFlowLayout filterLayout, ProgressWidget progressWidget,
      LinearLayout promotionGroup, RecyclerView recyclerView, LinearLayout footerLayout,
      ShapeTextView tvBuy, TextView tvName, TextView tvPlatDesc, ShapeEditText numberInput,
      TextView tvPrice, RadioButton wechatPay, RadioButton aliPay, TextView tvPlatPrice,
      TextView minusButton, TextView plusButton, TextView labelThree, TextView labelFour,
      TextView labelFive, TextView labelSix) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.checkBox = checkBox;
    this.bottomLayout = bottomLayout;
    this.platformList = platformList;
    this.closeIcon = closeIcon;
    this.leftIcon = leftIcon;
    this.helpIcon = helpIcon;
    this.ivCover = ivCover;
    this.scrollerLayout = scrollerLayout;
    this.radioGroup = radioGroup;
    this.platformGroup = platformGroup;
    this.optionList = optionList;
    this.filterLayout = filterLayout;
    this.progressWidget = progressWidget;
    this.promotionGroup = promotionGroup;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
    this.tvBuy = tvBuy;
    this.tvName = tvName;
    this.tvPlatDesc = tvPlatDesc;
    this.numberInput = numberInput;
    this.tvPrice = tvPrice;
    this.wechatPay = wechatPay;
    this.aliPay = aliPay;
    this.tvPlatPrice = tvPlatPrice;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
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
   * parent is passed to the inflater only so the root gets layout parameters that suit that
   * container, while attachToRoot stays false. That keeps the returned view the layout's own root
   * rather than parent. Attaching, when wanted, is done explicitly by addView.
   */
  public static FilterPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558679, parent, false);
    // parent must not be null when attachToParent is true, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs every lookup on the fresh tree, so a layout without one of the required IDs fails
    // here at creation time.
    return bind(root);
  }

  /**
   * Walks the IDs inside a labeled block. Each step stores its ID in id before searching, and a
   * null result breaks out with id still holding that ID. The return inside the block runs only
   * when all lookups succeed, so reaching the code after the block means a view was missing.
   */
  public static FilterPanelBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss. If both contentLayout and tvBuy were absent, only the
      // contentLayout ID would be reported.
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
      TagFlowLayout platformList = ViewBindings.findChildViewById(rootView, id);
      if (platformList == null) {
        break missingId;
      }

      // This ID comes from the imported R class instead of being a number, and it must resolve to
      // the same value the layout uses for that view.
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
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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
      LinearLayout platformGroup = ViewBindings.findChildViewById(rootView, id);
      if (platformGroup == null) {
        break missingId;
      }

      id = 2131363395;
      TagFlowLayout optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = 2131363424;
      TagFlowLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = 2131363435;
      // The same numeric ID is bound as progressWidget in ProgressRefreshBinding and
      // RefreshListBinding4 as well.
      ProgressWidget progressWidget = ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }

      id = 2131363436;
      LinearLayout promotionGroup = ViewBindings.findChildViewById(rootView, id);
      if (promotionGroup == null) {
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
      ShapeTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = 2131364096;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = 2131364154;
      TextView tvPlatDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatDesc == null) {
        break missingId;
      }

      // Fully qualified because the short name R already refers to the imported class that
      // supplies iv_close.
      id = com.netease.yunxin.kit.chatkit.ui.R.id.tv_num;
      ShapeEditText numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = 2131364309;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = 2131364310;
      RadioButton wechatPay = ViewBindings.findChildViewById(rootView, id);
      if (wechatPay == null) {
        break missingId;
      }

      id = 2131364311;
      RadioButton aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = 2131364334;
      TextView tvPlatPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatPrice == null) {
        break missingId;
      }

      id = 2131364335;
      TextView minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = 2131364336;
      TextView plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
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

      // The root is cast only after every child was found. A missing child is therefore reported
      // even when rootView is not a FrameLayout, and a wrong root type with all children present
      // ends in a ClassCastException.
      return new FilterPanelBinding((FrameLayout) rootView, contentLayout, checkBox, bottomLayout,
          platformList, closeIcon, leftIcon, helpIcon, ivCover, scrollerLayout, radioGroup,
          platformGroup, optionList, filterLayout, progressWidget, promotionGroup, recyclerView,
          footerLayout, tvBuy, tvName, tvPlatDesc, numberInput, tvPrice, wechatPay,
          aliPay, tvPlatPrice, minusButton, plusButton, labelThree, labelFour, labelFive, labelSix);
    }
    // getResourceName turns the stored ID into its package:type/entry name for the message. For
    // example, a missing tvBuy yields the resource name of the tvBuy ID. It throws
    // Resources.NotFoundException instead if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller cannot receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
