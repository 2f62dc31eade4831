package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.smssdk.gui.R;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

/**
 * Holds the views of one inflated list page. bind builds it only after every required child is
 * found, so no field is null when it comes from there.
 */
public final class ListPageBinding6 implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppBarLayout appBar;

  public final ImageView btnBack;

  public final ConstraintLayout content;

  public final ImageView decorLeft;

  public final ImageView decorRight;

  public final ImageView decorTop;

  public final StatsPanelBinding includeNoData;

  public final ProgressWidget iwProgress;

  public final RecyclerView rvList;

  public final SmartRefreshLayout srlRefresh;

  public final TextView tvTitle;

  public final View vBg;

  public ListPageBinding6(ConstraintLayout rootView, AppBarLayout appBar,
      ImageView btnBack, ConstraintLayout content, ImageView decorLeft,
      ImageView decorRight, ImageView decorTop,
      StatsPanelBinding includeNoData, ProgressWidget iwProgress,
      RecyclerView rvList, SmartRefreshLayout srlRefresh,
      TextView tvTitle, View vBg) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.content = content;
    this.decorLeft = decorLeft;
    this.decorRight = decorRight;
    this.decorTop = decorTop;
    this.includeNoData = includeNoData;
    this.iwProgress = iwProgress;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  public static ListPageBinding6 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListPageBinding6 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets the parent supply layout params while this
    // method decides whether to attach.
    View root = inflater.inflate(2131558471, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; the first one missing is reported by its resource name.
  public static ListPageBinding6 bind(View rootView) {
    // Set before each lookup, so after a break it still holds the id of the missing view.
    int id;
    missingId: {
      id = 2131361958;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362004;
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = 2131362262;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131362857;
      ImageView decorLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (decorLeft == null) {
        break missingId;
      }

      id = 2131362903;
      ImageView decorRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (decorRight == null) {
        break missingId;
      }

      id = 2131362980;
      ImageView decorTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (decorTop == null) {
        break missingId;
      }

      id = 2131363008;
      // The included panel is found as a plain View and then handed to its own binding, which can
      // fail on its own missing children.
      View includeNoData = ViewBindings.findChildViewById(rootView, id);
      if (includeNoData == null) {
        break missingId;
      }
      StatsPanelBinding binding_includeNoData = StatsPanelBinding.bind(includeNoData);

      id = 2131363435;
      ProgressWidget iwProgress = (ProgressWidget) ViewBindings.findChildViewById(rootView, id);
      if (iwProgress == null) {
        break missingId;
      }

      id = 2131363481;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = 2131363486;
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131364591;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException, not the missing-view error.
      return new ListPageBinding6((ConstraintLayout) rootView, appBar, btnBack, content, decorLeft,
          decorRight, decorTop, binding_includeNoData, iwProgress, rvList, srlRefresh, tvTitle,
          vBg);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
