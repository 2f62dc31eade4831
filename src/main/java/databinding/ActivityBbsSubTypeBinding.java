/*
 * Holds the sub-board topic list's views: inflate creates the tree, the private constructor finds
 * the back icon, title, progress view, refresh layout and list by id once, and callers read the
 * fields directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evsazo.game.R;
import com.evsazo.game.ui.widgets.ProgressWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Views of activity_bbs_sub_type, the topic list of one forum sub-board (BBSSubTypeActivity). */
public final class ActivityBbsSubTypeBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final ImageView back;
  @NonNull public final TextView title;
  @NonNull public final ProgressWidget progress;
  @NonNull public final SmartRefreshLayout refresh;
  @NonNull public final RecyclerView recycler;

  /**
   * Every lookup searches under this one root, so the bbs_ ids must all live in
   * activity_bbs_sub_type.
   */
  private ActivityBbsSubTypeBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    back = root.findViewById(R.id.bbs_back);
    title = root.findViewById(R.id.bbs_title);
    progress = root.findViewById(R.id.bbs_progress);
    refresh = root.findViewById(R.id.bbs_refresh);
    recycler = root.findViewById(R.id.bbs_recycler);
  }

  @NonNull
  public static ActivityBbsSubTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller adds getRoot() to the screen.
    return new ActivityBbsSubTypeBinding(inflater.inflate(R.layout.activity_bbs_sub_type, null, false));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was inflated, cast once in the constructor.
    return rootView;
  }
}
