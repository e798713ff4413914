package app.maps.legacy

import clean.item.CleanItem

/**
 * OverlayView implements this to count cleaned items and relaunch the app.
 */
interface CleanCallback {

    /**
     * Called when an item is added
     * @param item the item that is to be added
     */
    fun onItemAdded(item: CleanItem)

    /**
     * Opens app with provided clean data
     */
    fun openApp()

}
