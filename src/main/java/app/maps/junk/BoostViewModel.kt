/*
 * Connects the boost screen to the data layer. Every data call casts the injected ItemTag to
 * DataManagerImpl, so any other implementation fails with ClassCastException. Search results and
 * the running size total are exposed as that manager's LiveData, while battery level and memory
 * usage come straight from the UsageProvider. One CleanOverlay instance is shared: setItems passes
 * it to cleanItems, and launchOverlayBoost configures and shows it.
 */
package app.maps.junk

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.clean.action.CoroutineScopes
import clean.item.CleanItem
import clean.item.SearchDataResult
import app.clean.navigation.OverlayBoostBundle
import clean.type.CleanSource
import app.data.DataManagerImpl
import app.data.ItemTag
import app.storage.usage.UsageProvider
import app.maps.legacy.CleanOverlay
import kotlinx.coroutines.launch

class BoostViewModel(private val context: Context, private val dataManager: ItemTag, private val deviceStorageInfo: UsageProvider) : ViewModel() {

    private val overlayHelper = CleanOverlay(context)

    fun selectType(type: CleanSource) {
        (dataManager as DataManagerImpl).onSearchData(type)
    }

    fun getMemoryLiveData(): LiveData<Long> = (dataManager as DataManagerImpl).sizeLiveData

    fun getStorageFraction() = deviceStorageInfo.getBatteryLevel()

    fun getStorageRange(): Pair<Long, Long> = deviceStorageInfo.getMemoryUsage()

    fun getSelectedItems(): LiveData<SearchDataResult<CleanItem>> = (dataManager as DataManagerImpl).itemsLiveData

    internal fun clearItems() {
        (dataManager as DataManagerImpl).apply {
            // LiveData values are assigned directly here, so this must run on the main thread.
            itemsLiveData.value = SearchDataResult(ArrayList(), false)
            sizeLiveData.value = 0
        }
    }

    internal fun cancelJob() {
        (dataManager as DataManagerImpl).apply {
            searchJob?.cancel()
            searchJob = null
        }
    }

    internal fun scheduleBoost(l: Long) {
        (dataManager as DataManagerImpl).apply {
            // The value goes through mainScope rather than being set directly as clearItems does.
            CoroutineScopes.mainScope.launch(CoroutineScopes.exceptionHandler) { l.apply { sizeLiveData.value = this } }
        }
    }

    fun setItems(type: CleanSource, items: List<CleanItem>) {
        (dataManager as DataManagerImpl).cleanItems(type, items, overlayHelper)
    }

    fun createOverlayBundle(onBundle: (Bundle) -> Unit) = OverlayBoostBundle.create(onBundle)

    fun launchOverlayBoost(id: Int, type: CleanSource) {
        // Setup runs on the caller's thread, and only show() goes through mainScope.
        overlayHelper.setup(id, type)
        CoroutineScopes.mainScope.launch(CoroutineScopes.exceptionHandler) {
            overlayHelper.show()
        }
    }
}
