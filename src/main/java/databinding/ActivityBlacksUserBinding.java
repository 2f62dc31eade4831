/*
 * Holds the blocked-users screen's views: inflate builds the layout, the private constructor finds
 * the back icon, status view, refresh layout and list by id, and the screen reads these fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evsazo.game.R;
import com.evsazo.game.ui.widgets.ProgressWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Views of activity_blacks_user, the blocked users list (BlacksUserActivity). */
public final class ActivityBlacksUserBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final ImageView back;
  @NonNull public final ProgressWidget statusView;
  @NonNull public final SmartRefreshLayout refreshLayout;
  @NonNull public final RecyclerView list;

  /**
   * A layout whose root is not a LinearLayout makes this cast throw ClassCastException.
   */
  private ActivityBlacksUserBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    back = root.findViewById(R.id.blacks_back);
    statusView = root.findViewById(R.id.blacks_status);
    refreshLayout = root.findViewById(R.id.blacks_refresh);
    list = root.findViewById(R.id.blacks_list);
  }

  @NonNull
  public static ActivityBlacksUserBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated detached; showing it is left to whoever calls getRoot().
    return new ActivityBlacksUserBinding(inflater.inflate(R.layout.activity_blacks_user, null, false));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
