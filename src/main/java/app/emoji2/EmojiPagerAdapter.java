/*
 * Pages through a fixed list of prebuilt views, adding a view to the ViewPager when it is
 * instantiated and removing it when it is destroyed.
 */
package app.emoji2;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class EmojiPagerAdapter extends PagerAdapter {
    public List<View> views;

    public EmojiPagerAdapter(List<View> list) {
        this.views = list;
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView(this.views.get(position));
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public Object instantiateItem(View view, int position) {
        ((ViewPager) view).addView(this.views.get(position));
        // The view itself is the page key, which is why isViewFromObject can compare by identity.
        return this.views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
