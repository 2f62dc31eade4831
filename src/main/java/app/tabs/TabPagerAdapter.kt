/*
 * Pager adapter whose page count and pages come from a position-keyed SparseArray filled by
 * setFragments, while instantiateItem writes back whatever fragment the base class returns, which
 * may be a restored instance rather than the one supplied.
 */
package app.tabs

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TabPagerAdapter(fragmentManager: FragmentManager, behavior: Int = BEHAVIOR_SET_USER_VISIBLE_HINT) :
    FragmentStatePagerAdapter(fragmentManager, behavior) {

    val fragments = SparseArray<Fragment>()

    override fun getItem(position: Int): Fragment {
        // Returns null for a position that has no entry.
        return fragments[position]
    }

    fun setFragments(fragments: List<Fragment>) {
        // Clearing first drops entries beyond the length of the new list.
        this.fragments.clear()
        fragments.forEachIndexed { index, fragment ->
            this.fragments.put(index, fragment)
        }
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return fragments.size()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments.put(position, fragment)
        return fragment
    }

}
