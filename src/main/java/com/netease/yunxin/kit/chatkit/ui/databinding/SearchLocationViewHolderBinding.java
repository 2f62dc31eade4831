/*
 * Wraps the search-location item layout, a ConstraintLayout root with two TextViews and two
 * ImageViews, so holders can reach those views through fields. inflate builds the layout and
 * passes it to bind. bind looks each view up by id and builds the binding only when all four are
 * present; otherwise it throws a NullPointerException naming the missing id.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class SearchLocationViewHolderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView locationDesc;

  public final ImageView locationIcon;

  public final ImageView locationSelected;

  public final TextView locationTitle;

  /**
   * Private: bind is the only caller, and only after every view has been checked for null.
   */
  private SearchLocationViewHolderBinding(ConstraintLayout rootView,
      TextView locationDesc, ImageView locationIcon,
      ImageView locationSelected, TextView locationTitle) {
    this.rootView = rootView;
    this.locationDesc = locationDesc;
    this.locationIcon = locationIcon;
    this.locationSelected = locationSelected;
    this.locationTitle = locationTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SearchLocationViewHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchLocationViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies LayoutParams; attaching, when requested,
    // happens through addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.search_location_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchLocationViewHolderBinding bind(View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Lookups run location_desc, location_icon, location_selected, then location_title. If
    // location_selected is absent, id holds R.id.location_selected at the break and location_title
    // is never looked up.
    missingId: {
      id = R.id.location_desc;
      TextView locationDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationDesc == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.location_selected;
      ImageView locationSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationSelected == null) {
        break missingId;
      }

      id = R.id.location_title;
      TextView locationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new SearchLocationViewHolderBinding((ConstraintLayout) rootView, locationDesc,
          locationIcon, locationSelected, locationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
