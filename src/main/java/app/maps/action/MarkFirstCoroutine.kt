/*
 * Flags the first visible row's animation, then rebinds all rows to play it.
 */
package app.maps.action

object MarkFirstCoroutine {
    fun run(boostAdapter: BoostItemAdapter) {
        val item = boostAdapter.visibleItems[0]
        item.isAnimationNeeded = true
        boostAdapter.notifyDataSetChanged()
    }
}
