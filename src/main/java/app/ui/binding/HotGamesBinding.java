/*
 * Wraps a layout whose LinearLayout root must contain one HotGamesView; bind looks that view up
 * and throws with its resource name when it is absent. No inflate method is offered, so the caller
 * inflates the layout and passes its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.game.ui.custom.HotGamesView;

public final class HotGamesBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final HotGamesView hotGamesView;

  public HotGamesBinding(LinearLayout rootView, HotGamesView hotGamesView) {
    this.rootView = rootView;
    this.hotGamesView = hotGamesView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HotGamesBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131363466;
      HotGamesView hotGamesView = ViewBindings.findChildViewById(rootView, id);
      if (hotGamesView == null) {
        break missingId;
      }

      return new HotGamesBinding((LinearLayout) rootView, hotGamesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
