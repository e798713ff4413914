/*
 * Keeps the full item list alongside the visible subset and expands or collapses the rows that
 * follow a header. items holds every row, while visibleItems and positionMap run in parallel, so
 * visible row n shows items[positionMap[n]]. expandedStates records expanded headers keyed by
 * their index in items, not by visible position. setItems must run first to fill the lists.
 * toggleChildren then inserts or removes child rows and sends matching range notifications to
 * RecyclerView.
 */
package app.maps.action

import android.content.Context
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView
import clean.type.ListItemType

/** Generic adapter to show and hide the items below each header. */
abstract class ListItems<T : ListItems.ListItem>(private val context: Context) : RecyclerView.Adapter<ListItems<T>.BaseViewHolder>() {

    /** All possible list items.  Used to populate two lists used for showing and hiding sublists.  */
    @JvmField protected var items = mutableListOf<T>()

    /** Items currently visible */
    var visibleItems = mutableListOf<T>()
        private set

    /** List item with its view type */
    open class ListItem(var viewType: Int)

    companion object {
        /**
         * These are view type codes taken from ListItemType. setItems shows only head, boost and
         * clean rows at first, so sub rows appear only when a header is expanded.
         */
        val headViewType = ListItemType.HEAD.viewType
        val subViewType = ListItemType.SUB.viewType
        val boostViewType = ListItemType.BOOST.viewType
        val cleanViewType = ListItemType.CLEAN.viewType
    }

    var listener: SelectionCallback? = null

    /** Recyclerview view holders */
    open inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    open inner class HeaderViewHolder(view: View) : BaseViewHolder(view)

    /** expandedStates points to whether items are expanded or not */
    private var expandedStates = SparseIntArray()

    /** positionMap provides index to items */
    private var positionMap = mutableListOf<Int>()

    fun getItems(): List<T> = items
    override fun getItemCount() = visibleItems.size
    override fun getItemViewType(position: Int) = visibleItems[position].viewType
    fun inflateView(layoutId: Int, parent: ViewGroup): View = LayoutInflater.from(context).inflate(layoutId, parent, false)
    override fun getItemId(position: Int) = position.toLong()

    /** Rotates the view to 180 degrees */
    fun rotateUp(segue: View): ViewPropertyAnimator = segue.animate().setDuration(500).rotation(180f)

    /** Rotates the view back to 0 degrees */
    fun rotateDown(segue: View): ViewPropertyAnimator = segue.animate().setDuration(500).rotation(0f)

    /** Show or hide subcategories */
    fun toggleChildren(expandedPosition: Int, animated: Boolean): Boolean {
        var expanded = false
        if (isExpanded(expandedPosition)) {
            // Children sit right after the header in items, so the scan stops at the next head
            // row. Each removal at expandedPosition + 1 pulls the next child into that slot. For
            // example, a header at visible position 2 with 3 children loses visible slots 3, 4 and
            // 5, and childCount is 3.
            val start = positionMap[expandedPosition] + 1
            var offset = expandedPosition
            for (i in start until items.size) {
                if (items[i].viewType == headViewType) break
                positionMap.removeAt(expandedPosition + 1)
                visibleItems.removeAt(expandedPosition + 1)
                offset++
            }
            val childCount = offset - expandedPosition
            notifyItemRangeRemoved(expandedPosition + 1, childCount)
            // The key is the header's index in items, which matches how isExpanded looks it up.
            expandedStates.delete(positionMap[expandedPosition])

            if (animated) {
                notifyItemChanged(expandedPosition)
            }

        } else {
            var offset = expandedPosition
            // Inserts children in order after the header, mapping each new visible slot to its
            // index in items.
            for (i in positionMap[expandedPosition] + 1 until items.size) {
                if (items[i].viewType == headViewType) break
                offset++
                positionMap.add(offset, i)
                visibleItems.add(offset, items[i])
            }
            expanded = true
            val childCount = offset - expandedPosition
            notifyItemRangeInserted(expandedPosition + 1, childCount)
            expandedStates.put(positionMap[expandedPosition], 1)

            if (animated) {
                notifyItemChanged(expandedPosition)
            }
        }
        return expanded
    }

    /**
     * A header counts as expanded when its items index has any entry, since the default of -1
     * means no entry.
     */
    fun isExpanded(position: Int): Boolean = expandedStates.get(positionMap[position], -1) >= 0

    /** Set items in item listing */
    fun setItems(data: List<T>) {
        // Copies data, so the adapter's list is separate from the caller's, and all expansion
        // state is reset.
        items = data.toMutableList()
        val currentVisibleItems = mutableListOf<T>()
        expandedStates.clear()
        positionMap.clear()
        data.indices.forEach { i ->
            when (items[i].viewType) {
                headViewType, boostViewType, cleanViewType -> {
                    currentVisibleItems.add(data[i])
                    positionMap.add(i)
                }
            }
        }
        visibleItems = currentVisibleItems
        notifyDataSetChanged()
    }

    interface SelectionCallback {
        fun onProgress(l: Long)
    }
}
