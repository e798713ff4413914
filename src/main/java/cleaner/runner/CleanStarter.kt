package cleaner.runner

import clean.item.CleanItem
import app.maps.legacy.CleanCallback

/**
 * Both entry points take the items to process and an optional progress callback.
 */
interface CleanStarter {

    fun cleanCache(items: List<CleanItem>, callback: CleanCallback?)

    fun openAppSettings(items: List<CleanItem>, callback: CleanCallback?)

}
