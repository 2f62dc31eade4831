/*
 * Checks that BinderAdapter orders rows by section position, not by the order they arrive: rows go
 * to the last section first and the first section last, and clearing the middle section must move
 * the last one up with its row.
 */
package recycler

import binder.BaseBinder
import binder.Positioned
import binder.ViewType
import org.junit.Assert.assertEquals
import org.junit.Test

class BinderAdapterTest {
    /**
     * Positions are ordinals: HEAD 0, ITEM 1, FOOT 2.
     */
    enum class Section : Positioned { HEAD, ITEM, FOOT; override fun position() = ordinal }
    enum class Type : ViewType { ROW; override fun viewType() = ordinal }
    class Row : BaseBinder<Type>(Type.ROW)

    @Test
    fun sectionsKeepTheirOrderWhateverOrderRowsArriveIn() {
        val adapter = BinderAdapter<Section, Type>()
        val foot = Row(); val first = Row(); val second = Row(); val head = Row()
        adapter.add(Section.FOOT, foot)
        adapter.addAll(Section.ITEM, listOf(first, second))
        adapter.insert(Section.HEAD, head, 0)

        assertEquals(4, adapter.itemCount)
        assertEquals(1, adapter.getSectionStart(Section.ITEM))
        /**
         * One HEAD row plus two ITEM rows put FOOT at 3.
         */
        assertEquals(3, adapter.getSectionOffset(Section.FOOT))

        adapter.clearSection(Section.ITEM)
        assertEquals(1, adapter.getSectionStart(Section.FOOT))
        assertEquals(listOf(foot), adapter.getAllItem(Section.FOOT))
    }
}
