/*
 * Builds one CLEAN summary item per item kind from the adapter's checked sizes and hands the map
 * to FilterSortCoroutine on the main scope. It then steps through the visible rows every 500 ms,
 * marking and then removing the first one.
 */
package app.maps.action

import app.clean.action.CoroutineScopes
import app.maps.folder.CoroutineHelper
import clean.item.CleanItem
import clean.type.ItemKind
import clean.type.ListItemType

class AnimateCleaningCoroutine(private val adapter: BoostItemAdapter) {

    suspend fun run() {
        val aggregated = HashMap<ItemKind, CleanItem>()
        for (item in adapter.getItems()) {
            val sum = aggregated[item.type] ?: CleanItem(size = 0L)
            // HEAD rows are skipped, and every other row creates or replaces its kind's entry. A
            // row adds its size only when isChecked is true, so rows of 10 (checked) and 5
            // (unchecked) give 10.
            if (item.listItemType != ListItemType.HEAD) {
                aggregated[item.type] = CleanItem(
                    name = CoroutineHelper.nameOf(item.type),
                    imageDrawable = item.imageDrawable,
                    listItemType = ListItemType.CLEAN,
                    size = sum.size + if (item.isChecked == true) item.size else 0L
                )
            }
        }

        CoroutineHelper.launch(CoroutineScopes.mainScope, CoroutineScopes.exceptionHandler) {
            FilterSortCoroutine.run(aggregated, adapter)
        }

        CoroutineHelper.delay(500L)

        // The count is read once, before any row is removed, so it fixes the number of mark/remove
        // rounds.
        repeat(adapter.visibleItems.size) {
            CoroutineHelper.launch(CoroutineScopes.mainScope, CoroutineScopes.exceptionHandler) {
                MarkFirstCoroutine.run(adapter)
            }
            CoroutineHelper.delay(500L)
            CoroutineHelper.launch(CoroutineScopes.mainScope, CoroutineScopes.exceptionHandler) {
                RemoveFirstCoroutine.run(adapter)
            }
        }
    }
}
