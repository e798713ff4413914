package app.maps.action

import app.maps.folder.CoroutineHelper

/** Refreshes the whole list after a delay. */
class HeaderClickCoroutine(private val adapter: ListItems<*>) {

    suspend fun run() {
        // Waits 1.5 s, then rebinds every row. Adapter notifications belong on the main thread.
        CoroutineHelper.delay(1500)
        adapter.notifyDataSetChanged()
    }
}
