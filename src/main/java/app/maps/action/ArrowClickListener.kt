/*
 * Forwards a click to the adapter's recomputeSubChecked with the bound row view and item.
 */
package app.maps.action

import android.view.View
import clean.item.CleanItem

class ArrowClickListener(view: View, private val adapter: BoostItemAdapter, private val item: CleanItem, private val itemView: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.recomputeSubChecked(itemView, item)
    }
}
