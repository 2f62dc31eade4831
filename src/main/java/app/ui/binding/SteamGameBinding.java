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

/**
 * Holds direct references to every required view of the layout passed to bind(), so callers skip
 * repeated lookups. All fields are final and set once. There is no inflate method here, so the
 * view tree must already exist when bind is called.
 */
public final class SteamGameBinding implements ViewBinding {
  /**
   * The same object as constraintLayout, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView igImage1;

  @NonNull
  public final AppCompatImageView igImage2;

  @NonNull
  public final AppCompatImageView igImage3;

  @NonNull
  public final ConstraintLayout lineA;

  @NonNull
  public final ConstraintLayout lineB;

  @NonNull
  public final Group group;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final com.hjq.shape.layout.ShapeConstraintLayout layout;

  @NonNull
  public final ShapeImageView smImage;

  @NonNull
  public final ShapeImageView smImage1;

  @NonNull
  public final ShapeImageView smImage2;

  @NonNull
  public final FlowLayout expLayout;

  /**
   * A nested binding rather than a plain view. Its own fields are filled by
   * SteamGameIncludeBinding.bind from the include's root view.
   */
  @NonNull
  public final SteamGameIncludeBinding includeLayout;

  @NonNull
  public final GameRewardContainer epicFn;

  /**
   * Refers to the root view, not to a child. It is identical to rootView.
   */
  @NonNull
  public final ShapeConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView playList;

  @NonNull
  public final FrameLayout epicSelectGame1;

  @NonNull
  public final com.hjq.shape.layout.ShapeConstraintLayout ppNr;

  @NonNull
  public final LinearLayout epicWj;

  @NonNull
  public final RecyclerView playList1;

  @NonNull
  public final com.hjq.shape.layout.ShapeConstraintLayout ppNr1;

  @NonNull
  public final RecyclerView playList2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final ShapeTextView ttdi;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final ShapeTextView yxNewences;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  public SteamGameBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView igImage1, @NonNull AppCompatImageView igImage2,
      @NonNull AppCompatImageView igImage3, @NonNull ConstraintLayout lineA,
      @NonNull ConstraintLayout lineB, @NonNull Group group, @NonNull Guideline guideline,
      @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull com.hjq.shape.layout.ShapeConstraintLayout layout, @NonNull ShapeImageView smImage,
      @NonNull ShapeImageView smImage1, @NonNull ShapeImageView smImage2,
      @NonNull FlowLayout expLayout, @NonNull SteamGameIncludeBinding includeLayout,
      @NonNull GameRewardContainer epicFn, @NonNull ShapeConstraintLayout constraintLayout,
      @NonNull RecyclerView playList, @NonNull FrameLayout epicSelectGame1,
      @NonNull com.hjq.shape.layout.ShapeConstraintLayout ppNr, @NonNull LinearLayout epicWj,
      @NonNull RecyclerView playList1, @NonNull com.hjq.shape.layout.ShapeConstraintLayout ppNr1,
      @NonNull RecyclerView playList2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView tvContent,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView textView18,
      @NonNull ShapeTextView ttdi, @NonNull TextView textView19, @NonNull TextView textView20,
      @NonNull TextView textView21, @NonNull ShapeTextView yxNewences,
      @NonNull TextView textView22, @NonNull TextView textView23, @NonNull TextView textView24) {
    this.rootView = rootView;
    this.igImage1 = igImage1;
    this.igImage2 = igImage2;
    this.igImage3 = igImage3;
    this.lineA = lineA;
    this.lineB = lineB;
    this.group = group;
    this.guideline = guideline;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.layout = layout;
    this.smImage = smImage;
    this.smImage1 = smImage1;
    this.smImage2 = smImage2;
    this.expLayout = expLayout;
    this.includeLayout = includeLayout;
    this.epicFn = epicFn;
    this.constraintLayout = constraintLayout;
    this.playList = playList;
    this.epicSelectGame1 = epicSelectGame1;
    this.ppNr = ppNr;
    this.epicWj = epicWj;
    this.playList1 = playList1;
    this.ppNr1 = ppNr1;
    this.playList2 = playList2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvContent = tvContent;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.ttdi = ttdi;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.yxNewences = yxNewences;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
  }

  /**
   * Returns the same instance as the constraintLayout field.
   */
  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves every required child of rootView by ID and builds the binding. A missing view raises
   * NullPointerException naming that view's resource entry. A root that is not a
   * ShapeConstraintLayout raises ClassCastException. Lookups run in this order, so when several
   * views are absent only the first is reported.
   */
  @NonNull
  public static SteamGameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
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

      id = 2131362659;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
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
      FlowLayout expLayout = ViewBindings.findChildViewById(rootView, id);
      if (expLayout == null) {
        break missingId;
      }

      id = 2131363028;
      // Only the include's root is checked here. The views inside it are resolved, and reported if
      // missing, by SteamGameIncludeBinding.bind rather than by this block.
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // Runs before the lookups below, so a failure inside the include surfaces ahead of any
      // missing view listed later.
      SteamGameIncludeBinding includeLayout = SteamGameIncludeBinding.bind(includeView);

      id = 2131363031;
      GameRewardContainer epicFn = ViewBindings.findChildViewById(rootView, id);
      if (epicFn == null) {
        break missingId;
      }

      // The root is taken by cast rather than by ID because findChildViewById only searches below
      // rootView. The cast sits between lookups, so a wrong root type is reported only after every
      // view above it was found.
      ShapeConstraintLayout constraintLayout = (ShapeConstraintLayout) rootView;

      id = 2131363198;
      RecyclerView playList = ViewBindings.findChildViewById(rootView, id);
      if (playList == null) {
        break missingId;
      }

      id = 2131363265;
      FrameLayout epicSelectGame1 = ViewBindings.findChildViewById(rootView, id);
      if (epicSelectGame1 == null) {
        break missingId;
      }

      id = 2131363418;
      com.hjq.shape.layout.ShapeConstraintLayout ppNr = ViewBindings.findChildViewById(rootView, id);
      if (ppNr == null) {
        break missingId;
      }

      id = 2131363420;
      LinearLayout epicWj = ViewBindings.findChildViewById(rootView, id);
      if (epicWj == null) {
        break missingId;
      }

      id = 2131363569;
      RecyclerView playList1 = ViewBindings.findChildViewById(rootView, id);
      if (playList1 == null) {
        break missingId;
      }

      id = 2131363711;
      com.hjq.shape.layout.ShapeConstraintLayout ppNr1 = ViewBindings.findChildViewById(rootView, id);
      if (ppNr1 == null) {
        break missingId;
      }

      // Uses the same numeric ID as the tab layouts in TabPagerBinding6 and
      // TabbedViewPagerBinding. Each lookup searches only its own tree, so sharing the ID across
      // layouts does not clash.
      id = 2131363804;
      RecyclerView playList2 = ViewBindings.findChildViewById(rootView, id);
      if (playList2 == null) {
        break missingId;
      }

      id = 2131363877;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131363878;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131363879;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131364050;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131364065;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = 2131364066;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = 2131364067;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // This ID comes from the conversation kit's R class rather than a numeric constant. The
      // layout must contain a view with that ID name for the lookup to succeed.
      id = com.netease.yunxin.kit.conversationkit.ui.R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = 2131364098;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = 2131364099;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = 2131364106;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = 2131364119;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = 2131364154;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = 2131364218;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = 2131364248;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = 2131364274;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = 2131364353;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = 2131364354;
      ShapeTextView ttdi = ViewBindings.findChildViewById(rootView, id);
      if (ttdi == null) {
        break missingId;
      }

      id = 2131364355;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = 2131364371;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = 2131364372;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = 2131364378;
      ShapeTextView yxNewences = ViewBindings.findChildViewById(rootView, id);
      if (yxNewences == null) {
        break missingId;
      }

      id = 2131364393;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = 2131364411;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = 2131364488;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      // constraintLayout is passed twice, once as the root and once for the constraintLayout
      // field.
      return new SteamGameBinding(constraintLayout, igImage1, igImage2, igImage3, lineA, lineB,
          group, guideline, textView1, textView2, layout, smImage, smImage1, smImage2, expLayout,
          includeLayout, epicFn, constraintLayout, playList, epicSelectGame1, ppNr, epicWj,
          playList1, ppNr1, playList2, textView3, textView4, textView5, textView6, textView7,
          textView8, textView9, tvContent, textView10, textView11, textView12, textView13,
          textView14, textView15, textView16, textView17, textView18, ttdi, textView19,
          textView20, textView21, yxNewences, textView22, textView23, textView24);
    }
    // id still holds the value of the lookup that failed. getResourceName throws
    // Resources.NotFoundException if the ID has no entry, and that exception would replace the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
