/*
 * Adapts a no-argument lambda to RecyclerView scrolling; it runs on every scroll state change,
 * whatever the new state, after the base handling.
 */
package app.maps.item

import androidx.recyclerview.widget.RecyclerView

/** Lambda-based scroll state listener for RecyclerView. */
class ScrollStateListener(
    private val callback: () -> Unit,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        callback()
    }
}
