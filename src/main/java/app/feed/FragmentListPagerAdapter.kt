/*
 * Feeds a ViewPager from a list of fragments kept in a SparseArray keyed by page index.
 * setFragments and clearFragments replace the contents and notify the pager. Because
 * getItemPosition always returns POSITION_NONE, every notify makes the pager drop and rebuild all
 * of its pages.
 */
package app.feed

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class FragmentListPagerAdapter(
    fm: FragmentManager,
    behavior: Int,
) :
    FragmentStatePagerAdapter(fm, behavior) {
    private val fragments: SparseArray<Fragment> = SparseArray()

    /**
     * Existing entries are cleared first, so indexes left over from a longer previous list cannot
     * survive.
     */
    fun setFragments(fragmentList: List<Fragment>) {
        fragments.clear()
        for ((index, fragment) in fragmentList.withIndex()) {
            fragments.put(index, fragment)
        }
        notifyDataSetChanged()
    }

    fun clearFragments() {
        fragments.clear()
        notifyDataSetChanged()
    }

    /**
     * The pager calls this only for positions below getCount, which all have entries after
     * setFragments.
     */
    override fun getItem(position: Int): Fragment {
        return fragments.get(position)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
    }

    override fun getCount(): Int {
        return fragments.size()
    }

    override fun getItemPosition(obj: Any): Int {
        // With POSITION_NONE every existing page counts as removed, which lets a replaced list
        // take effect.
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The base class can return a fragment restored from saved state instead of the one passed
        // to setFragments. Storing its result keeps the array pointing at the live instance for
        // that position.
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments.put(position, fragment)
        return fragment
    }
}
