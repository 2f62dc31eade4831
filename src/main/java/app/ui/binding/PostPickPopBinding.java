/*
 * Binds a popup view tree rooted at a ShapeConstraintLayout and exposes seven of its descendants,
 * including a PostCommunityPickPopContainer and an EditText. There is no inflate method, so a
 * caller must inflate the tree elsewhere and pass it to bind. bind looks up each child in order,
 * returns an instance only when all are present, and otherwise throws naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yunxin.kit.conversationkit.ui.R;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeFrameLayout;
import com.evsazo.game.ui.post.PostCommunityPickPopContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PostPickPopBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ShapeFrameLayout shapeFrame;

  @NonNull
  public final ImageView backButton;

  /**
   * Receives the constructor's deleteButton argument; the field and parameter names differ but
   * refer to the same view.
   */
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final PostCommunityPickPopContainer searchContainer;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView selectorText;

  /**
   * Parameter names do not match the fields for two arguments: deleteButton is stored in ivDel and
   * popContainer in searchContainer.
   */
  public PostPickPopBinding(@NonNull ShapeConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull ShapeFrameLayout shapeFrame, @NonNull ImageView backButton,
      @NonNull ImageView deleteButton, @NonNull PostCommunityPickPopContainer popContainer,
      @NonNull EditText inputText, @NonNull TextView selectorText) {
    this.rootView = rootView;
    this.frame = frame;
    this.shapeFrame = shapeFrame;
    this.backButton = backButton;
    this.ivDel = deleteButton;
    this.searchContainer = popContainer;
    this.inputText = inputText;
    this.selectorText = selectorText;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostPickPopBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported by name.
    int id;
    // Each null result jumps past construction with id holding the failing id; views after that
    // point are not looked up.
    missingId: {
      id = 2131362593;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = 2131362769;
      ShapeFrameLayout shapeFrame = ViewBindings.findChildViewById(rootView, id);
      if (shapeFrame == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The iv_del id and the tv_selector id below come from the chatkit R class, while iv_back
      // comes from the conversationkit one. All three are still searched only under rootView.
      id = com.netease.yunxin.kit.chatkit.ui.R.id.iv_del;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = 2131363639;
      PostCommunityPickPopContainer popContainer = ViewBindings.findChildViewById(rootView, id);
      if (popContainer == null) {
        break missingId;
      }

      id = 2131363642;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = com.netease.yunxin.kit.chatkit.ui.R.id.tv_selector;
      TextView selectorText = ViewBindings.findChildViewById(rootView, id);
      if (selectorText == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The cast throws ClassCastException if the root is
      // not a ShapeConstraintLayout.
      return new PostPickPopBinding((ShapeConstraintLayout) rootView, frame, shapeFrame,
          backButton, deleteButton, popContainer, inputText, selectorText);
    }
    // Resolves the id of the missing view to its resource name so the exception identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
