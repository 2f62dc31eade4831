/*
 * A RecyclerView adapter whose rows are grouped into sections sorted by position(), one binder per
 * row. A flat row index is resolved by walking the sections in order and subtracting their sizes.
 * Each change edits a section's list and then notifies the matching flat range, so RecyclerView's
 * counts stay in step. View types come from each binder's viewType; getItemViewType remembers a
 * binder per type, and that binder later inflates the layout and makes the holder in
 * onCreateViewHolder.
 */
package recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import binder.Positioned
import binder.ViewType

/**
 * A list made of sections in the order of their position(); each section holds binders, one binder
 * a row. The screens call the same operations under several names, which are kept side by side.
 */
class BinderAdapter<S : Positioned, V : ViewType> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Sections with equal position() compare equal and share one entry. Example: sections at
     * positions 0 and 2 with 3 and 2 rows take flat indexes 0–2 and 3–4.
     */
    private val sections = sortedMapOf<S, MutableList<BaseBinder<V>>>(compareBy { it.position() })
    /**
     * Holds the latest binder seen for each view type. onCreateViewHolder relies on
     * getItemViewType having been asked for that type first, and getValue throws if it was not.
     */
    private val layouts = HashMap<Int, BaseBinder<V>>()

    /**
     * Adds an empty section on first use, so methods going through rows() create the section;
     * getSectionCount and getAllItem only read.
     */
    private fun rows(section: S) = sections.getOrPut(section) { ArrayList() }

    /**
     * Example with section sizes [3, 2] and position 4: the first list fails 4 < 3, start becomes
     * 3, then 4 < 5 returns list[1]; a position past the end throws.
     */
    private fun binderAt(position: Int): BaseBinder<V> {
        var start = 0
        for (list in sections.values) {
            if (position < start + list.size) return list[position - start]
            start += list.size
        }
        throw IndexOutOfBoundsException("position $position of $itemCount")
    }

    /**
     * headMap holds only the sections that sort before this one, so the start is the sum of their
     * sizes, even if this section does not exist yet.
     */
    fun getSectionStart(section: S): Int = sections.headMap(section).values.sumOf { it.size }
    fun getSectionOffset(section: S): Int = getSectionStart(section)

    fun getSectionCount(section: S): Int = sections[section]?.size ?: 0
    fun getSectionItemCount(section: S): Int = getSectionCount(section)
    fun sectionCount(section: S): Int = getSectionCount(section)
    fun countOf(section: S): Int = getSectionCount(section)
    fun hasSection(section: S): Boolean = getSectionCount(section) > 0

    fun getAllItem(section: S): List<BaseBinder<V>> = sections[section]?.toList() ?: emptyList()
    /**
     * An absent section is created empty first, so any index then throws
     * IndexOutOfBoundsException.
     */
    fun getBinder(section: S, index: Int): BaseBinder<V> = rows(section)[index]
    fun getBinderAt(section: S, index: Int): BaseBinder<V> = getBinder(section, index)

    /** Makes sure the section exists, without rows. */
    fun add(section: S) {
        rows(section)
    }

    fun add(section: S, binder: BaseBinder<V>) = insert(section, binder, getSectionCount(section))
    fun addItem(section: S, binder: BaseBinder<V>) = add(section, binder)
    fun addBinder(section: S, binder: BaseBinder<V>) = add(section, binder)

    fun insert(section: S, binder: BaseBinder<V>, index: Int) {
        rows(section).add(index, binder)
        // Notifies with the flat position, the section's start plus the index inside it.
        notifyItemInserted(getSectionStart(section) + index)
    }

    fun insertItem(section: S, binder: BaseBinder<V>, index: Int) = insert(section, binder, index)
    fun insertBinder(section: S, binder: BaseBinder<V>, index: Int) = insert(section, binder, index)
    fun addItemAt(section: S, binder: BaseBinder<V>, index: Int) = insert(section, binder, index)

    fun addAll(section: S, binders: List<BaseBinder<V>>) {
        // The start is taken before adding, so it points at the first new row; an empty list
        // notifies a range of zero.
        val start = getSectionStart(section) + getSectionCount(section)
        rows(section).addAll(binders)
        notifyItemRangeInserted(start, binders.size)
    }

    fun addItems(section: S, binders: List<BaseBinder<V>>) = addAll(section, binders)

    fun replace(section: S, binder: BaseBinder<V>, index: Int) {
        // The index must already exist in the section; set throws past its end.
        rows(section)[index] = binder
        notifyItemChanged(getSectionStart(section) + index)
    }

    fun update(section: S, binder: BaseBinder<V>, index: Int) = replace(section, binder, index)
    fun updateItem(section: S, binder: BaseBinder<V>, index: Int) = replace(section, binder, index)

    fun remove(section: S, binder: BaseBinder<V>) {
        val list = sections[section] ?: return
        // Only the first equal binder is removed; one not in the section changes nothing and
        // notifies nothing.
        val index = list.indexOf(binder)
        if (index < 0) return
        list.removeAt(index)
        notifyItemRemoved(getSectionStart(section) + index)
    }

    fun removeItem(section: S, binder: BaseBinder<V>) = remove(section, binder)
    fun removeBinder(section: S, binder: BaseBinder<V>) = remove(section, binder)

    fun clearSection(section: S) {
        val list = sections[section] ?: return
        val count = list.size
        list.clear()
        // Taking the start after clearing still gives the same number, because only earlier
        // sections count towards it.
        notifyItemRangeRemoved(getSectionStart(section), count)
    }

    fun clear(section: S) = clearSection(section)
    fun selectSection(section: S) = clearSection(section)

    fun removeSection(section: S) {
        // The rows are cleared first so their removal is notified before the section entry itself
        // is dropped.
        clearSection(section)
        sections.remove(section)
    }

    /** Appends the binder to the section, as a list's later pages do. */
    fun setBinder(section: S, binder: BaseBinder<V>) = add(section, binder)

    /** The section then holds this one binder. */
    fun addSection(section: S, binder: BaseBinder<V>) {
        // This gives a removal of the old range and one insertion, not a change notice.
        clearSection(section)
        add(section, binder)
    }

    fun updateSection(section: S, binder: BaseBinder<V>) = addSection(section, binder)

    override fun getItemCount(): Int = sections.values.sumOf { it.size }

    override fun getItemViewType(position: Int): Int {
        val binder = binderAt(position)
        val type = binder.viewType.viewType()
        layouts[type] = binder
        return type
    }

    /**
     * Ids come from the binder's hashCode, so binders with equal hashes share an id; RecyclerView
     * uses ids only when stable ids are turned on.
     */
    override fun getItemId(position: Int): Long = binderAt(position).hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binder = layouts.getValue(viewType)
        val view = LayoutInflater.from(parent.context).inflate(binder.getLayoutId(), parent, false)
        return binder.createViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The binder receives the flat adapter position, not its index within its section.
        binderAt(position).bindViewHolder(holder, position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // A holder already removed reports NO_POSITION (-1), and positions can lag behind changes;
        // the range check skips both, and then no binder is told.
        val position = holder.bindingAdapterPosition
        if (position in 0 until itemCount) binderAt(position).onViewRecycled(holder)
    }
}
