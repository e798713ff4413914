/*
 * Sorts CleanItem values largest size first by comparing b's size against a's.
 */
package app.maps.item

import app.maps.folder.CoroutineHelper
import clean.item.CleanItem

class DescendingLongComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return CoroutineHelper.compareLongs((b as CleanItem).size, (a as CleanItem).size)
    }
}
