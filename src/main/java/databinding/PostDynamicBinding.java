package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of post_dynamic, which PostDynamicActivity inflates and looks up itself: b the text, c the
 * pictures, d the post button, e back, f the add-picture bar shown with the keyboard, g the topic.
 */
public final class PostDynamicBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;
  @NonNull public final EditText b;
  @NonNull public final RecyclerView c;
  @NonNull public final TextView d;
  @NonNull public final ImageView e;
  @NonNull public final TextView f;
  @NonNull public final TextView g;

  public PostDynamicBinding(@NonNull FrameLayout rootView, @NonNull EditText b, @NonNull RecyclerView c,
      @NonNull TextView d, @NonNull ImageView e, @NonNull TextView f, @NonNull TextView g) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
