/*
 * Binds the search_content layout: a ConstraintLayout root with an ImageView, a RecyclerView and a
 * TextView, each found by id in bind. Two field names differ from their ids, so layout edits must
 * keep the ids used here rather than the field names. A binding is built only when all three
 * lookups succeed; otherwise the first missing id is reported.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.game.R;

/** 显示 RecyclerView 和图标以及文字 */
public final class RecyclerConstraintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView emptyText;

  public RecyclerConstraintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull RecyclerView recyclerList,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.recyclerList = recyclerList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerConstraintBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      // The view with id listImage fills the iconImage field.
      id = R.id.listImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      // emptyText is taken from the view with id labelText.
      id = R.id.labelText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new RecyclerConstraintBinding((ConstraintLayout) rootView, iconImage, recyclerList,
          emptyText);
    }
    // If, say, only the list is missing, id is left at R.id.recyclerList and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
