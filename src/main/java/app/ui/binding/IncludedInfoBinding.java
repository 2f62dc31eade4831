/*
 * Holds typed references to the views of an already inflated info card, so callers skip repeated
 * lookups. bind wraps a given root without inflating anything, the constructor looks up each child
 * once by id, and getRoot returns that same root as a ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.evsazo.game.R;

/**
 * Views of included_info, the Me tab's centre card: favourites, history, orders, community
 * messages (with their unread count) and the activity entry.
 */
public final class IncludedInfoBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final View collectionLayout;
  @NonNull public final View historyLayout;
  @NonNull public final View orderLayout;
  @NonNull public final TextView tvMeCommunityNum;
  @NonNull public final View activityLayout;
  @NonNull public final Group gpActivity;
  @NonNull public final TextView tvActivityTitle;
  @NonNull public final ImageView ivActivity;

  /**
   * The root must itself be the layout's ConstraintLayout, because this cast throws
   * ClassCastException for any other view type; children are searched for beneath it.
   */
  private IncludedInfoBinding(@NonNull View root) {
    rootView = (ConstraintLayout) root;
    collectionLayout = root.findViewById(R.id.collection_layout);
    historyLayout = root.findViewById(R.id.history_layout);
    orderLayout = root.findViewById(R.id.order_layout);
    tvMeCommunityNum = root.findViewById(R.id.tv_me_community_num);
    activityLayout = root.findViewById(R.id.activity_layout);
    gpActivity = root.findViewById(R.id.gp_activity);
    tvActivityTitle = root.findViewById(R.id.tv_activity_title);
    ivActivity = root.findViewById(R.id.iv_activity);
  }

  /**
   * Meant for a root that already exists, such as an included layout, so no parent or attach flag
   * is involved.
   */
  @NonNull
  public static IncludedInfoBinding bind(@NonNull View rootView) {
    return new IncludedInfoBinding(rootView);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
