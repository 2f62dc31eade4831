/*
 * Inflates addr_edit and resolves its seven form views by id in the private constructor, exposing
 * them as public final fields; inflate is the only entry point.
 */
package xb;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evsazo.game.R;

/** Views of addr_edit, the add/edit address form of AddrEditActivity. */
public final class AddrEditBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final EditText consigneeEdit;
  @NonNull public final EditText mobileEdit;
  @NonNull public final TextView regionAddress;
  @NonNull public final EditText fullAddressEdit;
  @NonNull public final CheckBox defaultCheck;
  @NonNull public final TextView submitView;
  @NonNull public final TextView deleteView;

  private AddrEditBinding(@NonNull View root) {
    // The cast throws ClassCastException if addr_edit's root is not a LinearLayout.
    rootView = (LinearLayout) root;
    consigneeEdit = root.findViewById(R.id.addr_consignee);
    mobileEdit = root.findViewById(R.id.addr_mobile);
    regionAddress = root.findViewById(R.id.addr_region);
    fullAddressEdit = root.findViewById(R.id.addr_full_address);
    defaultCheck = root.findViewById(R.id.addr_default);
    submitView = root.findViewById(R.id.addr_submit);
    deleteView = root.findViewById(R.id.addr_delete);
  }

  @NonNull
  public static AddrEditBinding inflate(@NonNull LayoutInflater inflater) {
    // The form is inflated with a null parent and attachToRoot false, so the caller decides where
    // it goes.
    return new AddrEditBinding(inflater.inflate(R.layout.addr_edit, null, false));
  }

  /**
   * Overrides ViewBinding's View-returning getRoot with the narrower LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
