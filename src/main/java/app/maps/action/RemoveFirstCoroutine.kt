/*
 * Removes the first visible row and notifies only that removal, so just that row animates.
 */
package app.maps.action

object RemoveFirstCoroutine {
    fun run(boostAdapter: BoostItemAdapter) {
        boostAdapter.visibleItems.removeAt(0)
        boostAdapter.notifyItemRemoved(0)
    }
}
