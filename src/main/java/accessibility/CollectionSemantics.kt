/*
 * Turns lookups made through k_2.a on a node's j() into AccessibilityNodeInfoCompat collection and
 * collection-item info. populateCollectionInfo uses the b_2 value stored under q_2.a_5.a() when
 * there is one. Otherwise it gathers the child items and lets isEvenlySpaced pick a single row or
 * a single column. populateCollectionItemInfo works the same way for one item, ranking it among
 * its siblings to get its index. The two to… helpers copy fields straight into the obtain
 * arguments.
 */
package accessibility

import androidx.compose.ui.semantics.b_2
import androidx.compose.ui.semantics.c_2
import androidx.compose.ui.semantics.k_2
import androidx.compose.ui.semantics.n_2
import androidx.compose.ui.semantics.q_2
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import g0.f_2
import g0.g_2

// Sums the distances between neighbouring item centers and compares the two axes of that sum.
internal fun isEvenlySpaced(items: List<n_2>): Boolean {
    // With fewer than two items there is no pair to measure, so the result is true and callers lay
    // out one row.
    if (items.size < 2) return true

    val deltas: List<f_2> = if (items.size == 0 || items.size == 1) {
        emptyList()
    } else {
        buildList {
            var previous = items[0]
            // Adds one entry per adjacent pair, so 4 items give 3 entries; each entry holds the
            // absolute differences of f_2.m and f_2.n taken from f().d() of the two items.
            for (index in 0 until items.lastIndex) {
                val next = items[index + 1]
                add(
                    f_2.d(
                        g_2.a(
                            kotlin.math.abs(f_2.m(previous.f().d()) - f_2.m(next.f().d())),
                            kotlin.math.abs(f_2.n(previous.f().d()) - f_2.n(next.f().d()))
                        )
                    )
                )
                previous = next
            }
        }
    }

    val average = if (deltas.size == 1) {
        deltas[0].u()
    } else {
        if (deltas.isEmpty()) {
            throw UnsupportedOperationException("Empty collection can't be reduced.")
        }
        // Folds the entries left to right with f_2.r, so 3 entries become r(r(e0, e1), e2).
        var accumulator = deltas.first()
        for (index in 1..deltas.lastIndex) {
            accumulator = f_2.d(f_2.r(accumulator.u(), deltas[index].u()))
        }
        accumulator.u()
    }

    // Both callers treat true as a horizontal layout: columns for the collection, column indices
    // for its items.
    return f_2.f(average) < f_2.e(average)
}

/**
 * True when the node holds a value under either key, a() or r().
 */
internal val n_2.isCollection: Boolean
    get() = (k_2.a(this.j(), q_2.a_5.a()) != null) ||
        (k_2.a(this.j(), q_2.a_5.r()) != null)

/**
 * b() and a() are the row and column counts that toCollectionInfo passes on, so either one being
 * negative marks the size as unknown.
 */
internal val b_2.isUnknownSize: Boolean
    get() = this.b() < 0 || this.a() < 0

internal fun populateCollectionInfo(
    node: n_2,
    info: AccessibilityNodeInfoCompat
) {
    // An explicit b_2 value takes priority and ends the method, so children are never counted in
    // that case.
    val rangeInfo = k_2.a(node.j(), q_2.a_5.a())
    if (rangeInfo != null) {
        info.setCollectionInfo(rangeInfo.toCollectionInfo())
        return
    }

    // Children count as items only when j().e(q_2.a_5.s()) holds for them; if the node has no r()
    // value the list stays empty and the method returns below.
    val items = buildList<n_2> {
        if (k_2.a(node.j(), q_2.a_5.r()) != null) {
            node.q()
                .filterTo(this) { it.j().e(q_2.a_5.s()) }
        }
    }

    if (items.isEmpty()) return

    val horizontalSpacing = isEvenlySpaced(items)
    // With 4 items, true gives 1 row by 4 columns and false gives 4 rows by 1 column; this info is
    // never hierarchical and uses selection mode 0.
    info.setCollectionInfo(
        AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
            if (horizontalSpacing) 1 else items.size,
            if (horizontalSpacing) items.size else 1,
            false,
            0
        )
    )
}

internal fun populateCollectionItemInfo(
    node: n_2,
    info: AccessibilityNodeInfoCompat
) {
    val customItemInfo = k_2.a(node.j(), q_2.a_5.b())
    // There is no return here, so when every later check passes, the derived info replaces this
    // value.
    if (customItemInfo != null) {
        info.setCollectionItemInfo(customItemInfo.toCollectionItemInfo(node))
    }

    // Each guard returns early. A parent with no a() value passes the size check, because only an
    // explicit true stops it.
    val parent = node.o() ?: return
    if (k_2.a(parent.j(), q_2.a_5.r()) == null) return
    if (k_2.a(parent.j(), q_2.a_5.a())?.isUnknownSize == true) return
    if (!node.j().e(q_2.a_5.s())) return

    val siblingItems = buildList<n_2> {
        parent.q()
            .filterTo(this) { it.j().e(q_2.a_5.s()) }
    }
    if (siblingItems.isEmpty()) return

    // Counts the siblings whose m().o0() is smaller than this node's. For values 10, 20 and 30,
    // the node at 30 gets order 2, and equal values share an order.
    var order = 0
    for (sibling in siblingItems) {
        if (sibling.m().o0() < node.m().o0()) {
            ++order
        }
    }
    val isHorizontalItem = isEvenlySpaced(siblingItems)

    // In a horizontal layout the order becomes the column index with row 0; otherwise it becomes
    // the row index with column 0. Both spans are 1.
    val derivedInfo = AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
        if (isHorizontalItem) 0 else order,
        1,
        if (isHorizontalItem) order else 0,
        1,
        false,
        node.j().o(q_2.a_5.s()) { false }
    )
    if (derivedInfo != null) {
        info.setCollectionItemInfo(derivedInfo)
    }
}

internal fun b_2.toCollectionInfo(): AccessibilityNodeInfoCompat.CollectionInfoCompat =
    AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
        /* rowCount = */ this.b(),
        /* columnCount = */ this.a(),
        /* hierarchical = */ false,
        /* selectionMode = */ 0
    )

internal fun c_2.toCollectionItemInfo(
    itemNode: n_2
): AccessibilityNodeInfoCompat.CollectionItemInfoCompat =
    AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
        /* rowIndex = */ this.c(),
        /* rowSpan = */ this.d(),
        /* columnIndex = */ this.a(),
        /* columnSpan = */ this.b(),
        /* heading = */ false,
        /* selected = */ itemNode.j().o(q_2.a_5.s()) { false }
    )
