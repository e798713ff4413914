/*
 * Drops non-positive sizes from the per-kind map, sorts the rest largest first, and sets them on
 * the adapter.
 */
package app.maps.action

import app.maps.folder.CoroutineHelper
import clean.item.CleanItem
import clean.type.ItemKind

object FilterSortCoroutine {
    fun run(items: HashMap<ItemKind, CleanItem>, boostAdapter: BoostItemAdapter) {
        // The sort is stable, so equal sizes keep the map's iteration order.
        boostAdapter.setItems(items.values
            .filter { it.size > 0 }
            .sortedWith(DurationComparator()))
    }

    // Orders items by size, largest first.
    class DurationComparator : Comparator<CleanItem> {
        override fun compare(left: CleanItem, right: CleanItem): Int {
            return CoroutineHelper.compareLongs(right.size, left.size)
        }
    }
}
