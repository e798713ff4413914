/*
 * Forwards a click to the adapter's refreshItemCheck, passing the row view and item captured at
 * construction.
 */
package app.maps.action

import android.view.View
import clean.item.CleanItem

class ExpandClickListener(view: View, private val adapter: BoostItemAdapter, private val item: CleanItem, private val itemView: View, position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.refreshItemCheck(itemView, item)
    }
}
