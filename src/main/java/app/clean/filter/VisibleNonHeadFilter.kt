/*
 * Keeps only items whose isChecked is exactly true. Null or false is dropped, and header rows are
 * always dropped.
 */
package app.clean.filter

import clean.item.CleanItem
import clean.type.ListItemType

object VisibleNonHeadFilter : (CleanItem) -> Boolean {
    override fun invoke(item: CleanItem): Boolean {
        return item.isChecked == true && item.listItemType != ListItemType.HEAD
    }
}
