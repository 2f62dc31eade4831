/*
 * Gives typed access to thirteen child views of a layout rooted in a LinearLayout: six
 * FrameLayouts, six ImageViews and one plain View. bind resolves each child by ID in a fixed
 * order. It stops at the first one it cannot find and throws with that ID's resource name. inflate
 * creates the tree from a layout resource and then delegates to bind. The constructor stores its
 * parameters under different field names and pairs them by position.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class ImageToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final FrameLayout attachLayout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView mark;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FrameLayout slotA;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final FrameLayout slotC;

  @NonNull
  public final FrameLayout slotE;

  @NonNull
  public final FrameLayout slotD;

  /**
   * Parameters map to fields by position, not by name: llPreview becomes attachLayout, msgImage
   * becomes avatar, and rlImageIv becomes preview. The three retransmission images become cover,
   * mark and thumb, in that order. Keep this pairing aligned with the argument order used in bind.
   */
  public ImageToolbarBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull FrameLayout llPreview, @NonNull ImageView msgImage,
      @NonNull ImageView msgImageMarker, @NonNull ImageView msgImageRetransmission,
      @NonNull ImageView msgImageRetransmission2, @NonNull ImageView msgImageRetransmission3,
      @NonNull FrameLayout rlImageContainer1, @NonNull FrameLayout rlImageContainer2,
      @NonNull ImageView rlImageIv, @NonNull FrameLayout rlImageNormalContainer,
      @NonNull FrameLayout rlImageRetransmissionSending,
      @NonNull FrameLayout rlImageRetransmissionSendingContainer) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.attachLayout = llPreview;
    this.avatar = msgImage;
    this.badge = msgImageMarker;
    this.cover = msgImageRetransmission;
    this.mark = msgImageRetransmission2;
    this.thumb = msgImageRetransmission3;
    this.frame = rlImageContainer1;
    this.slotA = rlImageContainer2;
    this.preview = rlImageIv;
    this.slotC = rlImageNormalContainer;
    this.slotE = rlImageRetransmissionSending;
    this.slotD = rlImageRetransmissionSendingContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the missing view, so only
    // the first absent view is reported. Reaching the return means all thirteen were found.
    missingId: {
      id = 2131361986;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type on assignment, so a view of another class under this ID fails
      // with ClassCastException rather than the missing-view error.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = 2131362038;
      FrameLayout llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      id = 2131362097;
      ImageView msgImage = ViewBindings.findChildViewById(rootView, id);
      if (msgImage == null) {
        break missingId;
      }

      id = 2131362100;
      ImageView msgImageMarker = ViewBindings.findChildViewById(rootView, id);
      if (msgImageMarker == null) {
        break missingId;
      }

      id = 2131362102;
      ImageView msgImageRetransmission = ViewBindings.findChildViewById(rootView, id);
      if (msgImageRetransmission == null) {
        break missingId;
      }

      id = 2131362103;
      ImageView msgImageRetransmission2 = ViewBindings.findChildViewById(rootView, id);
      if (msgImageRetransmission2 == null) {
        break missingId;
      }

      id = 2131362105;
      ImageView msgImageRetransmission3 = ViewBindings.findChildViewById(rootView, id);
      if (msgImageRetransmission3 == null) {
        break missingId;
      }

      id = 2131362691;
      FrameLayout rlImageContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (rlImageContainer1 == null) {
        break missingId;
      }

      id = 2131362745;
      FrameLayout rlImageContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (rlImageContainer2 == null) {
        break missingId;
      }

      // This ID comes from the imported R class instead of a literal, and the child must carry
      // that same ID in the layout for the lookup to succeed.
      id = R.id.iv_image;
      ImageView rlImageIv = ViewBindings.findChildViewById(rootView, id);
      if (rlImageIv == null) {
        break missingId;
      }

      id = 2131363450;
      FrameLayout rlImageNormalContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlImageNormalContainer == null) {
        break missingId;
      }

      id = 2131363484;
      FrameLayout rlImageRetransmissionSending = ViewBindings.findChildViewById(rootView, id);
      if (rlImageRetransmissionSending == null) {
        break missingId;
      }

      id = 2131364526;
      FrameLayout rlImageRetransmissionSendingContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlImageRetransmissionSendingContainer == null) {
        break missingId;
      }

      return new ImageToolbarBinding((LinearLayout) rootView, lineView, llPreview, msgImage,
          msgImageMarker, msgImageRetransmission, msgImageRetransmission2, msgImageRetransmission3,
          rlImageContainer1, rlImageContainer2, rlImageIv, rlImageNormalContainer,
          rlImageRetransmissionSending, rlImageRetransmissionSendingContainer);
    }
    // Turns the int ID back into its package:type/entry name for the message. getResourceName
    // itself throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes produce layout params. Attachment
    // is done separately below, so the returned root is always the inflated view.
    View root = inflater.inflate(2131559210, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
