/*
 * Holds the user page's views: inflate builds activity_user_center, the private constructor looks
 * up each view once by id, and the page fills the fields. The fields follow the ids directly, for
 * example textOne from text_one and imageFifth from image_fifth, so locating a view's role means
 * checking the layout by that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evsazo.game.R;
import com.flyco.tablayout.SlidingTabLayout;

/** Views of activity_user_center (another user's page: card, counts, follow and chat, badges, creation tabs). */
public final class ActivityUserCenterBinding implements ViewBinding {
  /**
   * The constructor casts the inflated root to LinearLayout before any lookup.
   */
  @NonNull public final LinearLayout rootView;
  @NonNull public final ImageView backBtn;
  @NonNull public final ImageView ivMore;
  /**
   * moreView is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull public final View moreView;
  @NonNull public final ImageView imageFourth;
  @NonNull public final ImageView imageSix;
  @NonNull public final TextView textOne;
  @NonNull public final TextView textSeven;
  @NonNull public final TextView textTwo;
  @NonNull public final TextView tvLocation;
  @NonNull public final LinearLayout followListLayout;
  @NonNull public final TextView textThree;
  @NonNull public final LinearLayout fansLayout;
  @NonNull public final TextView textFour;
  @NonNull public final TextView textNine;
  @NonNull public final LinearLayout followBg;
  /**
   * followButton and chatButton are TextViews; followBg is the LinearLayout behind the follow
   * button.
   */
  @NonNull public final TextView followButton;
  @NonNull public final TextView chatButton;
  @NonNull public final ConstraintLayout consBadge;
  @NonNull public final TextView textEight;
  @NonNull public final LinearLayout linearLayout;
  @NonNull public final ImageView imageFifth;
  /**
   * This SlidingTabLayout comes from com.flyco.tablayout, not from the app's own ui.custom
   * package, so its API is that library's.
   */
  @NonNull public final SlidingTabLayout tabLayout;
  @NonNull public final ViewPager viewPager;

  /**
   * Each field keeps the first view found for its id under this root.
   */
  private ActivityUserCenterBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    backBtn = root.findViewById(R.id.back_btn);
    ivMore = root.findViewById(R.id.iv_more);
    moreView = root.findViewById(R.id.more_view);
    imageFourth = root.findViewById(R.id.image_fourth);
    imageSix = root.findViewById(R.id.image_six);
    textOne = root.findViewById(R.id.text_one);
    textSeven = root.findViewById(R.id.text_seven);
    textTwo = root.findViewById(R.id.text_two);
    tvLocation = root.findViewById(R.id.tv_location);
    followListLayout = root.findViewById(R.id.follow_list_layout);
    textThree = root.findViewById(R.id.text_three);
    fansLayout = root.findViewById(R.id.fans_layout);
    textFour = root.findViewById(R.id.text_four);
    textNine = root.findViewById(R.id.text_nine);
    followBg = root.findViewById(R.id.follow_bg);
    followButton = root.findViewById(R.id.follow_button);
    chatButton = root.findViewById(R.id.chat_button);
    consBadge = root.findViewById(R.id.cons_badge);
    textEight = root.findViewById(R.id.text_eight);
    linearLayout = root.findViewById(R.id.linear_layout);
    imageFifth = root.findViewById(R.id.image_fifth);
    tabLayout = root.findViewById(R.id.tab_layout);
    viewPager = root.findViewById(R.id.view_pager);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and left unattached for the caller to show.
    return new ActivityUserCenterBinding(inflater.inflate(R.layout.activity_user_center, null, false));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that every lookup above searched.
    return rootView;
  }
}
