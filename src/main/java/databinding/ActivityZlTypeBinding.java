/*
 * Holds a column list page's views: inflate builds activity_zl_type, the private constructor looks
 * up the back icon, title, progress view, refresh layout and list by id, and the list activities
 * read these fields.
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

/** Views of activity_zl_type, a column (zl) list page (ZLTypeLatest, ZLTypeRead, ZLTypePlusOne). */
public final class ActivityZlTypeBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final ImageView backImage;
  @NonNull public final TextView titleText;
  @NonNull public final ProgressWidget progressWidget;
  @NonNull public final SmartRefreshLayout refreshLayout;
  @NonNull public final RecyclerView recyclerView;

  /**
   * One layout serves every activity that uses this binding, so a change to a zl_ id affects all
   * of them.
   */
  private ActivityZlTypeBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    backImage = root.findViewById(R.id.zl_back);
    titleText = root.findViewById(R.id.zl_title);
    progressWidget = root.findViewById(R.id.zl_progress);
    refreshLayout = root.findViewById(R.id.zl_refresh);
    recyclerView = root.findViewById(R.id.zl_recycler);
  }

  @NonNull
  public static ActivityZlTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached; each activity shows it itself.
    return new ActivityZlTypeBinding(inflater.inflate(R.layout.activity_zl_type, null, false));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout cast in the constructor.
    return rootView;
  }
}
