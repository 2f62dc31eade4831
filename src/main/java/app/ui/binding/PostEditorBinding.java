/*
 * Holds typed references to the views of a post-editing layout with a relative-layout root: a
 * content column, a divider, a title input, a rich-text editor, a bottom container, left and right
 * frames and three text views. inflate creates the tree and passes it to bind. bind looks every
 * child up by id and returns an instance only when all are present; otherwise it throws with the
 * missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.yunxin.kit.conversationkit.ui.R;
import com.evsazo.game.ui.post.view.PostEditorBottomContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.jingbin.richeditor.editrichview.SimpleRichEditor;

public final class PostEditorBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final LinearLayout contentLayout;

  public final View divider;

  public final EditText titleInput;

  public final SimpleRichEditor contentEditor;

  public final PostEditorBottomContainer bottomContainer;

  public final FrameLayout layLeft;

  public final FrameLayout rightContainer;

  public final TextView cancelText;

  public final TextView postText;

  public final TextView tvTitle;

  /**
   * Several parameters are stored under different field names: edtTitle becomes titleInput,
   * etEditor contentEditor, layBottom bottomContainer, layRight rightContainer, tvCancel
   * cancelText and tvPost postText; keep that mapping in mind when tracing a field back to its
   * lookup in bind.
   */
  public PostEditorBinding(RelativeLayout rootView, LinearLayout contentLayout,
      View divider, EditText edtTitle, SimpleRichEditor etEditor,
      PostEditorBottomContainer layBottom, FrameLayout layLeft,
      FrameLayout layRight, TextView tvCancel, TextView tvPost,
      TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.titleInput = edtTitle;
    this.contentEditor = etEditor;
    this.bottomContainer = layBottom;
    this.layLeft = layLeft;
    this.rightContainer = layRight;
    this.cancelText = tvCancel;
    this.postText = tvPost;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PostEditorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PostEditorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params because attachToRoot is false; attaching is done
    // by addView, so bind always receives the inflated root itself. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(2131558573, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; the first one missing is reported by its resource name.
  public static PostEditorBinding bind(View rootView) {
    // Tracks the lookup in progress so the failure path after the labeled block can name whichever
    // view was absent.
    int id;
    missingId: {
      id = 2131362052;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362391;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362434;
      EditText edtTitle = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = 2131362458;
      SimpleRichEditor etEditor = (SimpleRichEditor) ViewBindings.findChildViewById(rootView, id);
      if (etEditor == null) {
        break missingId;
      }

      id = 2131363152;
      PostEditorBottomContainer layBottom = (PostEditorBottomContainer) ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = 2131363298;
      FrameLayout layLeft = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layLeft == null) {
        break missingId;
      }

      id = 2131363916;
      FrameLayout layRight = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layRight == null) {
        break missingId;
      }

      // The two text ids read here and for the title are taken from two different imported R
      // classes, one by its simple name and one fully qualified, while the rest are numeric
      // literals.
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = 2131364267;
      TextView tvPost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = cn.smssdk.gui.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup succeeded, so a root of
      // another type yields ClassCastException rather than the missing-view error.
      return new PostEditorBinding((RelativeLayout) rootView, contentLayout, divider, edtTitle,
          etEditor, layBottom, layLeft, layRight, tvCancel, tvPost, tvTitle);
    }
    // For example, if the rich editor lookup returns null, id still equals the value set just
    // before it, the later lookups never run, and getResourceName turns that id into the name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
