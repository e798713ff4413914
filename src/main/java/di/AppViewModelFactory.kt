/*
 * Builds the app's three ViewModel types for ViewModelProvider from five shared dependencies given
 * once at construction. Each view model gets only the subset it needs: BoostViewModel alone
 * receives the ItemTag, and it is also the only one that gets neither AppPrefs nor AdSlot.
 */
package di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ads.finish.FinishAdViewModel
import ads.main.MainAdViewModel
import app.ads.listeners.AdSlot
import app.data.ItemTag
import app.maps.ads.AppPrefs
import app.maps.junk.BoostViewModel
import app.storage.usage.UsageProvider

class AppViewModelFactory(
    private val context: Context,
    private val deviceStorageInfo: UsageProvider,
    private val preferenceProvider: AppPrefs,
    private val dataManager: ItemTag,
    private val adManager : AdSlot
) : ViewModelProvider.Factory {

    /**
     * Branches are tried in order, and isAssignableFrom also matches supertypes, so asking for
     * ViewModel::class.java returns a MainAdViewModel. A class matching no branch throws
     * IllegalArgumentException, and the result is cast to T unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(MainAdViewModel::class.java) -> MainAdViewModel(
            context,
            deviceStorageInfo,
            preferenceProvider,
            adManager
        )
        modelClass.isAssignableFrom(BoostViewModel::class.java) -> BoostViewModel(
            context,
            dataManager,
            deviceStorageInfo
        )
        modelClass.isAssignableFrom(FinishAdViewModel::class.java) -> FinishAdViewModel(
            context,
            preferenceProvider,
            deviceStorageInfo,
            adManager
        )
        else -> throw IllegalArgumentException("No ViewModel Found")
    } as T
}
