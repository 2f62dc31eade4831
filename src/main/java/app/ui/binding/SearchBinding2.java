/*
 * Holds typed references to the views of a search layout whose root is a frame layout: a clear
 * image, a head shade, history and result lists, local and highlight sections, a close image, a
 * progress widget, a cancel text, a search input, a search row, a tab strip and a view pager.
 * inflate produces the tree and hands it to bind. bind fetches each child by id in a fixed order
 * and builds an instance only once all of them are found, so callers never see a null field. The
 * same root view fills both rootView and topLayout.
 */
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

public final class SearchBinding2 implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView clearImage;

  public final View headShade;

  public final LinearLayout highLightLayout;

  public final RecyclerView historyList;

  public final RecyclerView resultList;

  public final LinearLayout localLayout;

  public final ImageView closeImage;

  public final ProgressWidget progress;

  /**
   * When built by bind this is the same object as rootView, so changes made through either field
   * affect one view.
   */
  public final FrameLayout topLayout;

  public final TextView cancelText;

  public final EditText searchInfo;

  public final LinearLayout searchLayout;

  public final SlidingTabLayout tabLayout;

  public final ViewPager viewPager;

  /**
   * Does no checking of its own; bind passes the root for both rootView and topLayout.
   */
  public SearchBinding2(FrameLayout rootView, ImageView clearImage,
      View headShade, LinearLayout highLightLayout, RecyclerView historyList,
      RecyclerView resultList, LinearLayout localLayout,
      ImageView closeImage, ProgressWidget progress,
      FrameLayout topLayout, TextView cancelText, EditText searchInfo,
      LinearLayout searchLayout, SlidingTabLayout tabLayout, ViewPager viewPager) {
    this.rootView = rootView;
    this.clearImage = clearImage;
    this.headShade = headShade;
    this.highLightLayout = highLightLayout;
    this.historyList = historyList;
    this.resultList = resultList;
    this.localLayout = localLayout;
    this.closeImage = closeImage;
    this.progress = progress;
    this.topLayout = topLayout;
    this.cancelText = cancelText;
    this.searchInfo = searchInfo;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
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
    // Inflation never attaches on its own: a given parent only shapes layout params, and addView
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(2131558519, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; the first one missing is reported by its resource name.
  public static SearchBinding2 bind(View rootView) {
    // Written before every lookup so that, after a labeled break, it names the child whose lookup
    // returned null.
    int id;
    missingId: {
      // The first id is read from the imported R class, while the rest are numeric literals.
      id = R.id.clear_text;
      ImageView clearImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = 2131362692;
      View headShade = ViewBindings.findChildViewById(rootView, id);
      if (headShade == null) {
        break missingId;
      }

      id = 2131362699;
      LinearLayout highLightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (highLightLayout == null) {
        break missingId;
      }

      id = 2131362700;
      RecyclerView historyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = 2131362711;
      RecyclerView resultList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = 2131363130;
      LinearLayout localLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (localLayout == null) {
        break missingId;
      }

      id = 2131363415;
      ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // This numeric id is the same one used for the progress widget in the list-page binding and
      // for progressTop in the tag-dialog binding.
      id = 2131363435;
      ProgressWidget progress = (ProgressWidget) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // topLayout is the root itself, not a child, so it needs no lookup and can never be
      // missing. The root must be a FrameLayout.
      FrameLayout topLayout = (FrameLayout) rootView;

      id = 2131363626;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = 2131363630;
      EditText searchInfo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInfo == null) {
        break missingId;
      }

      id = 2131363643;
      LinearLayout searchLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = 2131363804;
      SlidingTabLayout tabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131364659;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice, so rootView and topLayout are the same object.
      return new SearchBinding2(topLayout, clearImage, headShade, highLightLayout, historyList,
          resultList, localLayout, closeImage, progress, topLayout, cancelText, searchInfo,
          searchLayout, tabLayout, viewPager);
    }
    // For example, when the tab strip lookup fails, id still holds the value assigned just before
    // it, the view pager lookup never runs, and the message carries the tab strip's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
