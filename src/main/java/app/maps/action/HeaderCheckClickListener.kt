package app.maps.action

import android.view.View
import app.maps.folder.CoroutineHelper
import clean.item.CleanItem

class HeaderCheckClickListener(private val adapter: BoostItemAdapter, private val item: CleanItem, private val itemView: View) : View.OnClickListener {
    /** Toggles the check state of a header and applies it to the items in its range. */
    override fun onClick(v: View?) {
        // The state before the click. Null counts as unchecked and becomes checked.
        val checked = item.isChecked
        item.isChecked = when (item.isChecked) {
            true -> false
            else -> true
        }
        // This throws if the item's kind has no range.
        val indices = adapter.rangeMap[item.type]!!
        val items = adapter.getItems()
        val callback = CheckedSizeCallback(adapter, item, checked)
        var totalSize = 0L
        val first = indices.first
        val last = indices.last
        // the first index of the range is skipped
        for (index in first + 1..last) {
            // Only children whose state changes count: checked ones add their size when the prior
            // state equals checkedDefault, unchecked ones subtract theirs otherwise. Null adds nothing.
            when (items[index].isChecked) {
                true -> if (checked == CoroutineHelper.checkedDefault) totalSize += items[index].size
                false -> {
                    when (checked) {
                        CoroutineHelper.checkedDefault -> Unit
                        else -> totalSize -= items[index].size
                    }
                }
                else -> Unit
            }
            // Every child gets the header's new state.
            items[index].isChecked = when (checked) {
                true -> false
                else -> true
            }
        }

        // negated unless the header was checked before the click
        callback(
            when (checked) {
                CoroutineHelper.checkedDefault -> totalSize
                else -> -totalSize
            }
        )

        // The range indexes the full list, not adapter positions, so the whole list is rebound.
        adapter.notifyDataSetChanged()
    }
}
