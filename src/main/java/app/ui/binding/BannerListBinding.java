/*
 * Holds typed references to a fixed layout's root ConstraintLayout and sixteen required descendant
 * views, so callers reach them as final fields instead of repeated lookups. Control runs from
 * inflate, which builds the view tree, to bind, which looks up each child by id in a fixed order
 * and passes all of them to the constructor. A child that is not found stops bind with a
 * NullPointerException naming its id. Nothing is cached or shared between instances, and each call
 * builds a new binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.smssdk.R;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.ui.custom.NoPageSlidingTabLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;
import com.youth.banner.Banner;

public final class BannerListBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout because bind casts the root to that type when it constructs the
   * binding; a layout with another root type fails in that cast with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAiHelp;

  @NonNull
  public final ImageView btnAiChat;

  @NonNull
  public final FrameLayout independentVerticalLayout;

  @NonNull
  public final TextView llConfigMore;

  @NonNull
  public final ImageView ivGameType;

  @NonNull
  public final ImageView ivAiClose;

  @NonNull
  public final RecyclerView rcFollowConfig;

  @NonNull
  public final RelativeLayout llAiChat;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TextView tvAiEntry;

  @NonNull
  public final ProgressWidget multiState;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final NoPageSlidingTabLayout stl;

  @NonNull
  public final TextView tvConfigFollow;

  @NonNull
  public final Banner banner;

  /**
   * Stores each view as given, with no checks of its own; bind is the path that guarantees every
   * argument is non-null, so a direct caller has to keep that promise itself.
   */
  public BannerListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAiHelp,
      @NonNull ImageView btnAiChat, @NonNull FrameLayout independentVerticalLayout, @NonNull TextView llConfigMore,
      @NonNull ImageView ivGameType, @NonNull ImageView ivAiClose,
      @NonNull RecyclerView rcFollowConfig, @NonNull RelativeLayout llAiChat,
      @NonNull RecyclerView rcList, @NonNull TextView tvAiEntry,
      @NonNull ProgressWidget multiState, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull NoPageSlidingTabLayout stl,
      @NonNull TextView tvConfigFollow, @NonNull Banner banner) {
    this.rootView = rootView;
    this.ivAiHelp = ivAiHelp;
    this.btnAiChat = btnAiChat;
    this.independentVerticalLayout = independentVerticalLayout;
    this.llConfigMore = llConfigMore;
    this.ivGameType = ivGameType;
    this.ivAiClose = ivAiClose;
    this.rcFollowConfig = rcFollowConfig;
    this.llAiChat = llAiChat;
    this.rcList = rcList;
    this.tvAiEntry = tvAiEntry;
    this.multiState = multiState;
    this.refreshLayout = refreshLayout;
    this.scrollerLayout = scrollerLayout;
    this.stl = stl;
    this.tvConfigFollow = tvConfigFollow;
    this.banner = banner;
  }

  /**
   * Satisfies ViewBinding, so generic code can take the root view without knowing this concrete
   * class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root is not attached anywhere and gets no
   * layout params built for a parent.
   */
  @NonNull
  public static BannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater but attaching is always false there, so the root gets
   * LayoutParams built for the parent's type while any adding happens only through the explicit
   * addView below.
   */
  @NonNull
  public static BannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558808, parent, false);
    // attachToParent true requires a non-null parent; with a null parent this addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails the root has already been added to parent
    // when the exception leaves.
    return bind(root);
  }

  @NonNull
  public static BannerListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes its id into id before searching, so a break leaves id holding exactly the
    // id that failed; for example, if the first three views exist but the one for llConfigMore
    // does not, id still holds that fourth value when control reaches the throw.
    missingId: {
      id = 2131361935;
      // findChildViewById returns a generic type, so a view of the wrong class at this id fails
      // with ClassCastException on assignment rather than being reported as an absent view.
      ImageView ivAiHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivAiHelp == null) {
        break missingId;
      }

      id = 2131361936;
      ImageView btnAiChat = ViewBindings.findChildViewById(rootView, id);
      if (btnAiChat == null) {
        break missingId;
      }

      id = 2131361938;
      FrameLayout independentVerticalLayout = ViewBindings.findChildViewById(rootView, id);
      if (independentVerticalLayout == null) {
        break missingId;
      }

      id = 2131361940;
      TextView llConfigMore = ViewBindings.findChildViewById(rootView, id);
      if (llConfigMore == null) {
        break missingId;
      }

      id = 2131362633;
      ImageView ivGameType = ViewBindings.findChildViewById(rootView, id);
      if (ivGameType == null) {
        break missingId;
      }

      id = 2131362696;
      ImageView ivAiClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAiClose == null) {
        break missingId;
      }

      id = 2131362749;
      RecyclerView rcFollowConfig = ViewBindings.findChildViewById(rootView, id);
      if (rcFollowConfig == null) {
        break missingId;
      }

      id = 2131362750;
      RelativeLayout llAiChat = ViewBindings.findChildViewById(rootView, id);
      if (llAiChat == null) {
        break missingId;
      }

      id = 2131362751;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = 2131363235;
      TextView tvAiEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvAiEntry == null) {
        break missingId;
      }

      id = 2131363350;
      ProgressWidget multiState = ViewBindings.findChildViewById(rootView, id);
      if (multiState == null) {
        break missingId;
      }

      id = 2131363486;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131363622;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = 2131363804;
      NoPageSlidingTabLayout stl = ViewBindings.findChildViewById(rootView, id);
      if (stl == null) {
        break missingId;
      }

      // This id is read from the imported R class instead of a literal; the lookup and the failure
      // handling are otherwise the same as for the others.
      id = R.id.title;
      TextView tvConfigFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigFollow == null) {
        break missingId;
      }

      id = 2131363911;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast of rootView happens
      // here, after every lookup has already run.
      return new BannerListBinding((ConstraintLayout) rootView, ivAiHelp, btnAiChat, independentVerticalLayout,
          llConfigMore, ivGameType, ivAiClose, rcFollowConfig, llAiChat, rcList, tvAiEntry,
          multiState, refreshLayout, scrollerLayout, stl, tvConfigFollow, banner);
    }
    // getResourceName turns the failed int id into its package:type/entry name for the message;
    // the label and this local variable share a name but live in separate Java namespaces, so they
    // do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
