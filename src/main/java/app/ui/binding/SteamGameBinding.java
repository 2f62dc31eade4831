/*
 * Turns an already inflated view tree into one object that exposes each required descendant as a
 * typed final field. bind runs the lookups in a fixed order and keeps the current ID in a local,
 * so the first absent view can be named in the thrown error. The included sub-layout is handed on
 * to ImageTextBinding.bind, and the root itself is reused as layoutSteam. There is no inflate
 * method here, so callers inflate the layout themselves and pass its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeTextView;
import com.evsazo.game.ui.custom.FlowLayout;
import com.evsazo.game.ui.fragment.steam.GameRewardContainer;

public final class SteamGameBinding implements ViewBinding {
  /**
   * The same object as layoutSteam, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView igImage1;

  @NonNull
  public final AppCompatImageView igImage2;

  @NonNull
  public final AppCompatImageView igImage3;

  /**
   * lineA and lineB are both plain ConstraintLayout, unlike the two shape layout classes used
   * elsewhere in this binding.
   */
  @NonNull
  public final ConstraintLayout lineA;

  @NonNull
  public final ConstraintLayout lineB;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view it
   * references, so this one field can show or hide several views together.
   */
  @NonNull
  public final Group gpSdmScore;

  /**
   * A Guideline is a non-drawing helper that other views are constrained against. Code holding it
   * can move it, for example with setGuidelinePercent, which shifts every view constrained to it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * This is the com.hjq.shape layout class, written fully qualified because the simple name
   * ShapeConstraintLayout is taken by the busibase import used for rootView and layoutSteam. The
   * same holds for priceHardwareLayout and singleHardwareLayout.
   */
  @NonNull
  public final com.hjq.shape.layout.ShapeConstraintLayout layout;

  @NonNull
  public final ShapeImageView smImage;

  @NonNull
  public final ShapeImageView smImage1;

  @NonNull
  public final ShapeImageView smImage2;

  /**
   * Typed as the FlowLayout from com.evsazo.game.ui.custom. bind requires a view of that class
   * under its ID.
   */
  @NonNull
  public final FlowLayout labels;

  /**
   * A nested binding rather than a plain view. Its own fields are filled by
   * ImageTextBinding.bind from the include's root view.
   */
  @NonNull
  public final ImageTextBinding layoutRecommendContent;

  /**
   * bind only checks that a view with this ID exists and can be assigned to GameRewardContainer.
   * It does not set any of the view's state.
   */
  @NonNull
  public final GameRewardContainer ratingView;

  @NonNull
  public final ShapeConstraintLayout layoutSteam;

  /**
   * Distinct from recyclerMedia: the two are looked up under different IDs, so each refers to its
   * own RecyclerView.
   */
  @NonNull
  public final RecyclerView mediaRecyclerview;

  @NonNull
  public final FrameLayout multipleHardwareLayout;

  @NonNull
  public final com.hjq.shape.layout.ShapeConstraintLayout priceHardwareLayout;

  @NonNull
  public final LinearLayout epicWj;

  @NonNull
  public final RecyclerView recyclerLive;

  @NonNull
  public final com.hjq.shape.layout.ShapeConstraintLayout singleHardwareLayout;

  @NonNull
  public final RecyclerView recyclerMedia;

  @NonNull
  public final TextView pcRequirementText;

  @NonNull
  public final TextView pcRequirementText2;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvComparePrice;

  @NonNull
  public final TextView tvConfigure1;

  @NonNull
  public final TextView tvConfigure2;

  @NonNull
  public final TextView tvConfigure3;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDeveloper;

  @NonNull
  public final TextView tvMetac;

  @NonNull
  public final TextView tvEnglishTitle;

  @NonNull
  public final TextView tvFreePlay;

  @NonNull
  public final TextView tvHardwareRequire;

  @NonNull
  public final TextView tvNoScore;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvPriceLowest;

  /**
   * Typed as the busibase ShapeTextView, like tvRate, so its own methods can be called without a
   * cast. The other text fields are plain TextView.
   */
  @NonNull
  public final ShapeTextView tvPriceNormal;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final ShapeTextView tvRate;

  @NonNull
  public final TextView tvReviewNum;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are matched only by position, and long runs share a type, such as the TextView block
   * from pcRequirementText to tvTitle. A call with those arguments in the wrong order still
   * compiles and binds views to the wrong fields.
   */
  public SteamGameBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView igImage1, @NonNull AppCompatImageView igImage2,
      @NonNull AppCompatImageView igImage3, @NonNull ConstraintLayout lineA,
      @NonNull ConstraintLayout lineB, @NonNull Group gpSdmScore, @NonNull Guideline guideline,
      @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull com.hjq.shape.layout.ShapeConstraintLayout layout, @NonNull ShapeImageView smImage,
      @NonNull ShapeImageView smImage1, @NonNull ShapeImageView smImage2,
      @NonNull FlowLayout labels, @NonNull ImageTextBinding layoutRecommendContent,
      @NonNull GameRewardContainer ratingView, @NonNull ShapeConstraintLayout layoutSteam,
      @NonNull RecyclerView mediaRecyclerview, @NonNull FrameLayout multipleHardwareLayout,
      @NonNull com.hjq.shape.layout.ShapeConstraintLayout priceHardwareLayout, @NonNull LinearLayout epicWj,
      @NonNull RecyclerView recyclerLive, @NonNull com.hjq.shape.layout.ShapeConstraintLayout singleHardwareLayout,
      @NonNull RecyclerView recyclerMedia, @NonNull TextView pcRequirementText, @NonNull TextView pcRequirementText2,
      @NonNull TextView tvUnit, @NonNull TextView tvComparePrice, @NonNull TextView tvConfigure1,
      @NonNull TextView tvConfigure2, @NonNull TextView tvConfigure3, @NonNull TextView tvContent,
      @NonNull TextView tvDescription, @NonNull TextView tvDeveloper, @NonNull TextView tvMetac,
      @NonNull TextView tvEnglishTitle, @NonNull TextView tvFreePlay, @NonNull TextView tvHardwareRequire,
      @NonNull TextView tvNoScore, @NonNull TextView tvLink, @NonNull TextView tvPriceLowest,
      @NonNull ShapeTextView tvPriceNormal, @NonNull TextView tvPublishTime, @NonNull TextView tvPublisher,
      @NonNull TextView tvRemainingTime, @NonNull ShapeTextView tvRate,
      @NonNull TextView tvReviewNum, @NonNull TextView tvScore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.igImage1 = igImage1;
    this.igImage2 = igImage2;
    this.igImage3 = igImage3;
    this.lineA = lineA;
    this.lineB = lineB;
    this.gpSdmScore = gpSdmScore;
    this.guideline = guideline;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.layout = layout;
    this.smImage = smImage;
    this.smImage1 = smImage1;
    this.smImage2 = smImage2;
    this.labels = labels;
    this.layoutRecommendContent = layoutRecommendContent;
    this.ratingView = ratingView;
    this.layoutSteam = layoutSteam;
    this.mediaRecyclerview = mediaRecyclerview;
    this.multipleHardwareLayout = multipleHardwareLayout;
    this.priceHardwareLayout = priceHardwareLayout;
    this.epicWj = epicWj;
    this.recyclerLive = recyclerLive;
    this.singleHardwareLayout = singleHardwareLayout;
    this.recyclerMedia = recyclerMedia;
    this.pcRequirementText = pcRequirementText;
    this.pcRequirementText2 = pcRequirementText2;
    this.tvUnit = tvUnit;
    this.tvComparePrice = tvComparePrice;
    this.tvConfigure1 = tvConfigure1;
    this.tvConfigure2 = tvConfigure2;
    this.tvConfigure3 = tvConfigure3;
    this.tvContent = tvContent;
    this.tvDescription = tvDescription;
    this.tvDeveloper = tvDeveloper;
    this.tvMetac = tvMetac;
    this.tvEnglishTitle = tvEnglishTitle;
    this.tvFreePlay = tvFreePlay;
    this.tvHardwareRequire = tvHardwareRequire;
    this.tvNoScore = tvNoScore;
    this.tvLink = tvLink;
    this.tvPriceLowest = tvPriceLowest;
    this.tvPriceNormal = tvPriceNormal;
    this.tvPublishTime = tvPublishTime;
    this.tvPublisher = tvPublisher;
    this.tvRemainingTime = tvRemainingTime;
    this.tvRate = tvRate;
    this.tvReviewNum = tvReviewNum;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same instance as the layoutSteam field.
   */
  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the busibase ShapeConstraintLayout. The method either returns a binding with
   * every field set or throws; it never returns a partial one.
   */
  @NonNull
  public static SteamGameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // findChildViewById is generic, so the result is cast to the declared type at the
      // assignment. A view that exists under this ID but has another class throws
      // ClassCastException here, instead of the missing-view error.
      id = 2131361967;
      AppCompatImageView igImage1 = ViewBindings.findChildViewById(rootView, id);
      if (igImage1 == null) {
        break missingId;
      }

      id = 2131361968;
      AppCompatImageView igImage2 = ViewBindings.findChildViewById(rootView, id);
      if (igImage2 == null) {
        break missingId;
      }

      id = 2131361969;
      AppCompatImageView igImage3 = ViewBindings.findChildViewById(rootView, id);
      if (igImage3 == null) {
        break missingId;
      }

      id = 2131362228;
      ConstraintLayout lineA = ViewBindings.findChildViewById(rootView, id);
      if (lineA == null) {
        break missingId;
      }

      id = 2131362236;
      ConstraintLayout lineB = ViewBindings.findChildViewById(rootView, id);
      if (lineB == null) {
        break missingId;
      }

      // A Group is a View in the tree like any other, so it is found the same way as the visible
      // children.
      id = 2131362659;
      Group gpSdmScore = ViewBindings.findChildViewById(rootView, id);
      if (gpSdmScore == null) {
        break missingId;
      }

      id = 2131362675;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362687;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131362688;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131362686;
      com.hjq.shape.layout.ShapeConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131362720;
      ShapeImageView smImage = ViewBindings.findChildViewById(rootView, id);
      if (smImage == null) {
        break missingId;
      }

      id = 2131362721;
      ShapeImageView smImage1 = ViewBindings.findChildViewById(rootView, id);
      if (smImage1 == null) {
        break missingId;
      }

      id = 2131362722;
      ShapeImageView smImage2 = ViewBindings.findChildViewById(rootView, id);
      if (smImage2 == null) {
        break missingId;
      }

      id = 2131362996;
      FlowLayout labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = 2131363028;
      // Only the include's root is checked here. The views inside it are resolved, and reported if
      // missing, by ImageTextBinding.bind rather than by this block.
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // ImageTextBinding.bind runs at once, so any exception it throws leaves this method before
      // ratingView and every later ID is checked.
      ImageTextBinding layoutRecommendContent = ImageTextBinding.bind(includeView);

      id = 2131363031;
      GameRewardContainer ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      // This cast runs only after sixteen lookups have succeeded. If the root is some other class,
      // it throws ClassCastException here, and missing views further down are never reported.
      ShapeConstraintLayout layoutSteam = (ShapeConstraintLayout) rootView;

      id = 2131363198;
      RecyclerView mediaRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mediaRecyclerview == null) {
        break missingId;
      }

      id = 2131363265;
      FrameLayout multipleHardwareLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleHardwareLayout == null) {
        break missingId;
      }

      id = 2131363418;
      // Same hjq class as the layout field. A view under this ID whose class cannot be assigned to
      // it fails at this assignment.
      com.hjq.shape.layout.ShapeConstraintLayout priceHardwareLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceHardwareLayout == null) {
        break missingId;
      }

      id = 2131363420;
      LinearLayout epicWj = ViewBindings.findChildViewById(rootView, id);
      if (epicWj == null) {
        break missingId;
      }

      id = 2131363569;
      RecyclerView recyclerLive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLive == null) {
        break missingId;
      }

      id = 2131363711;
      com.hjq.shape.layout.ShapeConstraintLayout singleHardwareLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleHardwareLayout == null) {
        break missingId;
      }

      id = 2131363804;
      RecyclerView recyclerMedia = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMedia == null) {
        break missingId;
      }

      id = 2131363877;
      TextView pcRequirementText = ViewBindings.findChildViewById(rootView, id);
      if (pcRequirementText == null) {
        break missingId;
      }

      id = 2131363878;
      TextView pcRequirementText2 = ViewBindings.findChildViewById(rootView, id);
      if (pcRequirementText2 == null) {
        break missingId;
      }

      id = 2131363879;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = 2131364050;
      TextView tvComparePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvComparePrice == null) {
        break missingId;
      }

      id = 2131364065;
      TextView tvConfigure1 = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigure1 == null) {
        break missingId;
      }

      id = 2131364066;
      TextView tvConfigure2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigure2 == null) {
        break missingId;
      }

      id = 2131364067;
      TextView tvConfigure3 = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigure3 == null) {
        break missingId;
      }

      // This ID comes from the conversationkit R class, written fully qualified since no R is
      // imported in this file. Every other lookup in this method uses a numeric ID.
      id = com.netease.yunxin.kit.conversationkit.ui.R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = 2131364098;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = 2131364099;
      TextView tvDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloper == null) {
        break missingId;
      }

      id = 2131364106;
      TextView tvMetac = ViewBindings.findChildViewById(rootView, id);
      if (tvMetac == null) {
        break missingId;
      }

      id = 2131364119;
      TextView tvEnglishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishTitle == null) {
        break missingId;
      }

      id = 2131364154;
      TextView tvFreePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvFreePlay == null) {
        break missingId;
      }

      id = 2131364218;
      TextView tvHardwareRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareRequire == null) {
        break missingId;
      }

      id = 2131364248;
      TextView tvNoScore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoScore == null) {
        break missingId;
      }

      id = 2131364274;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = 2131364353;
      TextView tvPriceLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLowest == null) {
        break missingId;
      }

      id = 2131364354;
      ShapeTextView tvPriceNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNormal == null) {
        break missingId;
      }

      id = 2131364355;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = 2131364371;
      TextView tvPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisher == null) {
        break missingId;
      }

      id = 2131364372;
      TextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = 2131364378;
      ShapeTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = 2131364393;
      TextView tvReviewNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewNum == null) {
        break missingId;
      }

      id = 2131364411;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = 2131364488;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // layoutSteam is passed twice, once as the root and once for the layoutSteam
      // field.
      return new SteamGameBinding(layoutSteam, igImage1, igImage2, igImage3, lineA, lineB,
          gpSdmScore, guideline, textView1, textView2, layout, smImage, smImage1, smImage2, labels,
          layoutRecommendContent, ratingView, layoutSteam, mediaRecyclerview, multipleHardwareLayout, priceHardwareLayout, epicWj,
          recyclerLive, singleHardwareLayout, recyclerMedia, pcRequirementText, pcRequirementText2, tvUnit, tvComparePrice, tvConfigure1,
          tvConfigure2, tvConfigure3, tvContent, tvDescription, tvDeveloper, tvMetac, tvEnglishTitle,
          tvFreePlay, tvHardwareRequire, tvNoScore, tvLink, tvPriceLowest, tvPriceNormal, tvPublishTime,
          tvPublisher, tvRemainingTime, tvRate, tvReviewNum, tvScore, tvTitle);
    }
    // Example: if every view up to tvScore exists but tvTitle does not, id still holds tvTitle's
    // ID and the message names that resource. When several views are absent, only the first in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
