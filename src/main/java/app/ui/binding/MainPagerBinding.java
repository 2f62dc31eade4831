/*
 * Gives typed access to the views of a main pager layout, whose root must be a ProgressWidget.
 * Both inflate overloads end in bind, which looks up eleven children by ID in a fixed order. If
 * all are found, bind passes them with the root to the constructor; otherwise it throws, naming
 * the first ID that was not found. The constructor only stores references, so every field points
 * into the single tree rooted at rootView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.game.busibase.view.ShapeRelativeLayout;
import com.evsazo.game.ui.custom.SlidingScaleTabLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

/**
 * Binds a layout whose root must be a ProgressWidget. That root is exposed twice, as rootView and
 * as tabLayoutHolder.
 */
public final class MainPagerBinding implements ViewBinding {
  @NonNull
  public final ProgressWidget rootView;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final LinearLayout navigationLayout;

  @NonNull
  public final FrameLayout parentLayout;

  /**
   * Not a child view. bind fills this with the cast root, so it always refers to the same object
   * as rootView.
   */
  @NonNull
  public final ProgressWidget tabLayoutHolder;

  @NonNull
  public final ShapeRelativeLayout searchBox;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final TextView tvMsgHomeNum;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final ViewPager viewPager;

  public MainPagerBinding(@NonNull ProgressWidget rootView, @NonNull ImageView ivMessage,
      @NonNull ImageView ivScan, @NonNull ImageView ivSearch, @NonNull ImageView ivSign,
      @NonNull LinearLayout navigationLayout, @NonNull FrameLayout parentLayout,
      @NonNull ProgressWidget tabLayoutHolder, @NonNull ShapeRelativeLayout searchBox,
      @NonNull SlidingScaleTabLayout tabLayout, @NonNull TextView tvMsgHomeNum,
      @NonNull ViewFlipper viewFlipper, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivMessage = ivMessage;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.ivSign = ivSign;
    this.navigationLayout = navigationLayout;
    this.parentLayout = parentLayout;
    this.tabLayoutHolder = tabLayoutHolder;
    this.searchBox = searchBox;
    this.tabLayout = tabLayout;
    this.tvMsgHomeNum = tvMsgHomeNum;
    this.viewFlipper = viewFlipper;
    this.viewPager = viewpager;
  }

  @Override
  @NonNull
  public ProgressWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent and never attaches. With no parent, the root's own layout attributes
    // do not become layout params, so the caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's result the layout root, which is what bind expects. The
    // parent, when given, only provides layout params at this point.
    View root = inflater.inflate(2131558807, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so the view handed to bind is the layout root rather
      // than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPagerBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order and reports the first missing ID.
    int id;
    missingId: {
      id = 2131362911;
      ImageView ivMessage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = 2131362952;
      ImageView ivScan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = 2131362953;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = 2131362963;
      ImageView ivSign = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = 2131363082;
      LinearLayout navigationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = 2131363241;
      FrameLayout parentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // Taken without a lookup, so it can never be the reported missing ID. The cast throws
      // ClassCastException if the root is not a ProgressWidget.
      ProgressWidget tabLayoutHolder = (ProgressWidget) rootView;

      id = 2131363539;
      ShapeRelativeLayout searchBox = (ShapeRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = 2131363715;
      SlidingScaleTabLayout tabLayout = (SlidingScaleTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131364257;
      TextView tvMsgHomeNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsgHomeNum == null) {
        break missingId;
      }

      id = 2131364645;
      ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = 2131364647;
      // This is the last lookup. Every earlier lookup must succeed before this one runs, and a
      // failure here reports this ID.
      ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: the pager found here goes last and lands in
      // viewPager.
      return new MainPagerBinding((ProgressWidget) rootView, ivMessage, ivScan, ivSearch, ivSign,
          navigationLayout, parentLayout, tabLayoutHolder, searchBox, tabLayout, tvMsgHomeNum, viewFlipper, viewpager);
    }
    // After any break, id holds the last assigned ID, which is the one whose lookup came back
    // null. For example, if ivScan is found but ivSearch is not, id was last set to ivSearch's ID,
    // so the message names ivSearch's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
