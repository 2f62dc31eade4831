/*
 * Holds the article page's views: inflate builds activity_article, the private constructor looks
 * up back, tabs, share and pager by id, and the activity wires the tabs to the pager.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evsazo.game.R;
import com.flyco.tablayout.SlidingTabLayout;

/** Views of activity_article, the old article page: back, 正文/评论 tabs, share, and the pager of the two pages (ArticleActivity). */
public final class ArticleBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final ImageView ivBack;
  @NonNull public final SlidingTabLayout tabLayout;
  @NonNull public final ImageView ivShare;
  @NonNull public final ViewPager viewPager;

  /**
   * The cast requires the layout root to be a LinearLayout.
   */
  private ArticleBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    ivBack = root.findViewById(R.id.article_back);
    tabLayout = root.findViewById(R.id.article_tabs);
    ivShare = root.findViewById(R.id.article_share);
    // The pager is looked up separately from the tabs, so linking the two is up to the caller.
    viewPager = root.findViewById(R.id.article_pager);
  }

  @NonNull
  public static ArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached, with no parent.
    return new ArticleBinding(inflater.inflate(R.layout.activity_article, null, false));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
