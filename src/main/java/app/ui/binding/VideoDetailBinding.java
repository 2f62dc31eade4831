/*
 * Gives typed access to a video detail screen under a ConstraintLayout root. The screen holds an
 * expandable info text, an install control, an author row, animation and image views with their
 * containers, a RecyclerView and several labels. inflate builds the tree and hands its root to
 * bind. bind looks up twenty children by ID in order and throws on the first that is absent.
 * Unlike some other bindings here, every field except rootView comes from a lookup, so none
 * aliases the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsazo.game.busibase.view.ShapeLinearLayout;
import com.evsazo.game.busibase.view.ShapeTextView;
import com.evsazo.game.ui.fragment.video.EllipsizeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EllipsizeTextView allInfo;

  @NonNull
  public final ShapeLinearLayout appInstall;

  @NonNull
  public final LinearLayout clAuthor;

  @NonNull
  public final LottieAnimationView collectFull;

  @NonNull
  public final ImageView collectView;

  @NonNull
  public final LottieAnimationView favorFull;

  @NonNull
  public final ShapeableImageView followView;

  @NonNull
  public final LottieAnimationView hotFull;

  @NonNull
  public final ImageView hotImage;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llcollect;

  @NonNull
  public final LinearLayout llfavor;

  @NonNull
  public final LinearLayout llngr;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final ShapeTextView tvAuthor;

  @NonNull
  public final TextView tvChart;

  /**
   * Only stores the references. bind is where presence and type are checked, so direct callers
   * must supply correct views.
   */
  public VideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EllipsizeTextView allInfo, @NonNull ShapeLinearLayout appInstall,
      @NonNull LinearLayout clAuthor, @NonNull LottieAnimationView collectFull,
      @NonNull ImageView collectView, @NonNull LottieAnimationView favorFull,
      @NonNull ShapeableImageView followView, @NonNull LottieAnimationView hotFull,
      @NonNull ImageView hotImage, @NonNull LinearLayout llHot, @NonNull LinearLayout llcollect,
      @NonNull LinearLayout llfavor, @NonNull LinearLayout llngr, @NonNull RecyclerView recyclerView,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull ShapeTextView tvAuthor, @NonNull TextView tvChart) {
    this.rootView = rootView;
    this.allInfo = allInfo;
    this.appInstall = appInstall;
    this.clAuthor = clAuthor;
    this.collectFull = collectFull;
    this.collectView = collectView;
    this.favorFull = favorFull;
    this.followView = followView;
    this.hotFull = hotFull;
    this.hotImage = hotImage;
    this.llHot = llHot;
    this.llcollect = llcollect;
    this.llfavor = llfavor;
    this.llngr = llngr;
    this.recyclerView = recyclerView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvAuthor = tvAuthor;
    this.tvChart = tvChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind needs. Attaching, when
    // requested, happens on the next lines.
    View root = inflater.inflate(2131559462, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order and reports the first missing ID.
    int id;
    missingId: {
      id = 2131361996;
      // Each lookup casts to the field's declared type. A view that carries the ID but has another
      // type throws ClassCastException rather than the missing-ID exception.
      EllipsizeTextView allInfo = (EllipsizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (allInfo == null) {
        break missingId;
      }

      // appInstall is bound to whichever view in this layout carries R.id.exo_fullscreen, an ID
      // from another package's R class.
      id = R.id.exo_fullscreen;
      // If the view carrying that ID is not a ShapeLinearLayout, this cast throws
      // ClassCastException.
      ShapeLinearLayout appInstall = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (appInstall == null) {
        break missingId;
      }

      id = 2131362771;
      LinearLayout clAuthor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAuthor == null) {
        break missingId;
      }

      id = 2131362795;
      // The animation views are typed as LottieAnimationView, so their IDs must belong to views of
      // that class.
      LottieAnimationView collectFull = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (collectFull == null) {
        break missingId;
      }

      id = 2131362796;
      ImageView collectView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (collectView == null) {
        break missingId;
      }

      id = 2131362799;
      LottieAnimationView favorFull = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (favorFull == null) {
        break missingId;
      }

      id = 2131362800;
      ShapeableImageView followView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = 2131362801;
      LottieAnimationView hotFull = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (hotFull == null) {
        break missingId;
      }

      id = 2131362805;
      ImageView hotImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hotImage == null) {
        break missingId;
      }

      id = 2131363524;
      LinearLayout llHot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHot == null) {
        break missingId;
      }

      id = 2131363525;
      LinearLayout llcollect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llcollect == null) {
        break missingId;
      }

      id = 2131363526;
      LinearLayout llfavor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llfavor == null) {
        break missingId;
      }

      id = 2131363527;
      LinearLayout llngr = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llngr == null) {
        break missingId;
      }

      // The RecyclerView comes after all the icon and container lookups, so any of those missing
      // is reported before it.
      id = 2131363556;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363946;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = 2131363947;
      TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = 2131363950;
      TextView tv3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = 2131363951;
      TextView tv4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // tvAuthor is checked before tvChart even though tvChart's ID value is smaller. If both are
      // missing, the message names tvAuthor's resource.
      id = 2131364361;
      ShapeTextView tvAuthor = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = 2131363953;
      TextView tvChart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChart == null) {
        break missingId;
      }

      // The root is cast only here. So a root that is not a ConstraintLayout fails only after all
      // twenty lookups succeed, and it fails with ClassCastException.
      return new VideoDetailBinding((ConstraintLayout) rootView, allInfo, appInstall, clAuthor,
          collectFull, collectView, favorFull, followView, hotFull, hotImage, llHot, llcollect,
          llfavor, llngr, recyclerView, tv1, tv2, tv3, tv4, tvAuthor, tvChart);
    }
    // Reached only through a break. id still holds the ID whose lookup returned null, and
    // getResourceName turns it into the readable resource name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
