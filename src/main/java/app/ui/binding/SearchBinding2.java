package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.imageselector.R;
import com.evsazo.game.ui.custom.SlidingTabLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

/**
 * Holds the views of the search screen. bind builds it only when every required child is found.
 */
public final class SearchBinding2 implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView clearText;

  public final View divider;

  public final LinearLayout historyList;

  public final RecyclerView rvHistory;

  public final RecyclerView rvSuggest;

  public final LinearLayout sensitiveLayout;

  public final ImageView showText;

  public final ProgressWidget suggestsProgress;

  public final FrameLayout suggestsView;

  public final TextView tvCancel;

  public final EditText tvSearch;

  public final LinearLayout tvTitle;

  public final SlidingTabLayout tvType;

  public final ViewPager viewPager;

  public SearchBinding2(FrameLayout rootView, ImageView clearText,
      View divider, LinearLayout historyList, RecyclerView rvHistory,
      RecyclerView rvSuggest, LinearLayout sensitiveLayout,
      ImageView showText, ProgressWidget suggestsProgress,
      FrameLayout suggestsView, TextView tvCancel, EditText tvSearch,
      LinearLayout tvTitle, SlidingTabLayout tvType, ViewPager viewPager) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.divider = divider;
    this.historyList = historyList;
    this.rvHistory = rvHistory;
    this.rvSuggest = rvSuggest;
    this.sensitiveLayout = sensitiveLayout;
    this.showText = showText;
    this.suggestsProgress = suggestsProgress;
    this.suggestsView = suggestsView;
    this.tvCancel = tvCancel;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.viewPager = viewPager;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SearchBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can supply layout params. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(2131558519, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; the first one missing is reported by its resource name.
  public static SearchBinding2 bind(View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // This id comes from a library's R class. Its value must equal the id this layout gives the
      // clear button, or the lookup breaks out.
      id = R.id.clear_text;
      // Each cast assumes the view type declared in the layout. A mismatch throws
      // ClassCastException instead of the missing-view error.
      ImageView clearText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = 2131362692;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362699;
      LinearLayout historyList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = 2131362700;
      RecyclerView rvHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = 2131362711;
      RecyclerView rvSuggest = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSuggest == null) {
        break missingId;
      }

      id = 2131363130;
      LinearLayout sensitiveLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sensitiveLayout == null) {
        break missingId;
      }

      id = 2131363415;
      ImageView showText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (showText == null) {
        break missingId;
      }

      id = 2131363435;
      ProgressWidget suggestsProgress = (ProgressWidget) ViewBindings.findChildViewById(rootView, id);
      if (suggestsProgress == null) {
        break missingId;
      }

      // suggestsView is the root itself, not a child, so it needs no lookup and can never be
      // missing. The root must be a FrameLayout.
      FrameLayout suggestsView = (FrameLayout) rootView;

      id = 2131363626;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = 2131363630;
      EditText tvSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = 2131363643;
      LinearLayout tvTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131363804;
      SlidingTabLayout tvType = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = 2131364659;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice, so rootView and suggestsView are the same object.
      return new SearchBinding2(suggestsView, clearText, divider, historyList, rvHistory,
          rvSuggest, sensitiveLayout, showText, suggestsProgress, suggestsView, tvCancel, tvSearch,
          tvTitle, tvType, viewPager);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
