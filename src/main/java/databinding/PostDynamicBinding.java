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
  @NonNull public final EditText contentEdit;
  @NonNull public final RecyclerView photoList;
  @NonNull public final TextView publishButton;
  @NonNull public final ImageView backButton;
  @NonNull public final TextView pickImageButton;
  @NonNull public final TextView topicText;

  public PostDynamicBinding(@NonNull FrameLayout rootView, @NonNull EditText contentEdit,
      @NonNull RecyclerView photoList, @NonNull TextView publishButton, @NonNull ImageView backButton,
      @NonNull TextView pickImageButton, @NonNull TextView topicText) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.photoList = photoList;
    this.publishButton = publishButton;
    this.backButton = backButton;
    this.pickImageButton = pickImageButton;
    this.topicText = topicText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
