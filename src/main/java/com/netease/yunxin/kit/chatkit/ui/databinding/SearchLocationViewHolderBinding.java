package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c3.a_2;
import c3.b_2;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class SearchLocationViewHolderBinding implements a_2 {
  private final ConstraintLayout rootView;

  public final TextView locationDesc;

  public final ImageView locationIcon;

  public final ImageView locationSelected;

  public final TextView locationTitle;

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
    View root = inflater.inflate(R.layout.search_location_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchLocationViewHolderBinding bind(View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.location_desc;
      TextView locationDesc = (TextView) b_2.a(rootView, id);
      if (locationDesc == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = (ImageView) b_2.a(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.location_selected;
      ImageView locationSelected = (ImageView) b_2.a(rootView, id);
      if (locationSelected == null) {
        break missingId;
      }

      id = R.id.location_title;
      TextView locationTitle = (TextView) b_2.a(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      return new SearchLocationViewHolderBinding((ConstraintLayout) rootView, locationDesc,
          locationIcon, locationSelected, locationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
