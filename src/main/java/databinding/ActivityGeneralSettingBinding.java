/*
 * Holds the general settings views: inflate builds the layout, the private constructor finds the
 * back icon, the two row layouts and the cache-size text by id, and the screen reads these fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evsazo.game.R;

/** Views of activity_general_setting: back, the cache rows and the cache size (GeneralSettingActivity). */
public final class ActivityGeneralSettingBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final ImageView clearInputView;
  @NonNull public final LinearLayout downloadLayout;
  @NonNull public final LinearLayout clearCacheLayout;
  @NonNull public final TextView cacheSizeText;

  /**
   * The root cast requires activity_general_setting to start with a LinearLayout.
   */
  private ActivityGeneralSettingBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    // clearInputView is filled from general_back, so it is the back icon.
    clearInputView = root.findViewById(R.id.general_back);
    downloadLayout = root.findViewById(R.id.general_download);
    clearCacheLayout = root.findViewById(R.id.general_clear_cache);
    cacheSizeText = root.findViewById(R.id.general_cache_size);
  }

  @NonNull
  public static ActivityGeneralSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is created detached; the caller attaches getRoot().
    return new ActivityGeneralSettingBinding(inflater.inflate(R.layout.activity_general_setting, null, false));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
