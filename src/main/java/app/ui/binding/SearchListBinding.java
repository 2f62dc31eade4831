/*
 * Binds a search screen layout: a ConstraintLayout root holding a list, a text input, a search
 * icon and its container, a clear button, an empty-state text, and an included bar that has its
 * own binding. inflate builds the view and calls bind; bind looks up the seven children in order,
 * and for the included one it binds the found view with NameItemBinding.bind instead of keeping
 * the raw view. The first id with no matching view ends the lookup with a NullPointerException
 * naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.game.busibase.view.ShapeTextView;

public final class SearchListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView list;

  public final EditText edtInput;

  public final ShapeTextView searchIcon;

  public final RelativeLayout searchLayout;

  public final ImageButton clear;

  public final TextView emptyText;

  /**
   * includedBar is a nested binding rather than a View, so its views are reached through it.
   */
  public final NameItemBinding includedBar;

  public SearchListBinding(ConstraintLayout rootView, RecyclerView list,
      EditText edtInput, ShapeTextView searchIcon,
      RelativeLayout searchLayout, ImageButton clear,
      TextView emptyText, NameItemBinding includedBar) {
    this.rootView = rootView;
    this.list = list;
    this.edtInput = edtInput;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.clear = clear;
    this.emptyText = emptyText;
    this.includedBar = includedBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SearchListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the view joins parent through addView only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(2131558558, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchListBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = 2131362116;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131362432;
      EditText edtInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = 2131362548;
      ShapeTextView searchIcon = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = 2131362761;
      RelativeLayout searchLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = 2131362892;
      ImageButton clear = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = 2131363681;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131363894;
      // The included view is checked first, so an absent include is reported under this id; only
      // then is its own binding created.
      View includedBar = ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      // Whatever NameItemBinding.bind throws passes straight out of this method, since nothing
      // here catches it.
      NameItemBinding binding_includedBar = NameItemBinding.bind(includedBar);

      // rootView is cast only after all seven lookups succeed, so a wrong root type shows up as
      // ClassCastException, not as the missing-view error.
      return new SearchListBinding((ConstraintLayout) rootView, list, edtInput, searchIcon,
          searchLayout, clear, emptyText, binding_includedBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
