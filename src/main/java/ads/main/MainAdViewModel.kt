/*
 * Gives the main screen device readings, bundle providers, banner loads through AdLoader2 and the
 * checks that decide which clean actions to suggest. Each check subtracts a stored last-run
 * timestamp from the current time and compares the result with a fixed window. It also compares a
 * current reading with a threshold, and either condition alone makes the check true. The
 * timestamps are read through the same cooldown getters whose setters the finish view model calls
 * after a clean.
 */
package ads.main

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.ads.listeners.AdLoader2
import app.ads.listeners.AdSlot
import app.maps.ads.AppPrefs
import app.maps.folder.CoroutineHelper
import app.navigation.BundleProvider
import app.navigation.BundleProviders
import app.storage.usage.UsageProvider
import clean.type.CleanSource
import com.google.android.gms.ads.AdSize

class MainAdViewModel(context: Context, deviceStorageInfo: UsageProvider, prefsProvider: AppPrefs, adManager: AdSlot) : ViewModel() {
    private val adManager = adManager
    private val deviceStorage = deviceStorageInfo
    private val prefs = prefsProvider

    fun getBatteryLevel(): Float {
        return deviceStorage.getBatteryLevel()
    }

    fun createPrimaryBundleProvider(onBundle: (Bundle) -> Unit): BundleProvider {
        return BundleProviders.primary(onBundle)
    }

    fun loadFacebookBanner(onCreated: (com.facebook.ads.AdView) -> Unit) {
        (adManager as AdLoader2).loadFacebookBanner(onCreated)
    }

    fun getMemoryUsage(): Pair<Long, Long> {
        return deviceStorage.getMemoryUsage()
    }

    /**
     * Standard BANNER size; the Facebook failure handler calls this as the AdMob fallback.
     */
    fun loadBannerAd(onCreated: (com.google.android.gms.ads.AdView) -> Unit) {
        (adManager as AdLoader2).loadAdMobBanner(adSize = AdSize.BANNER, onCreated = onCreated)
    }

    fun getStorageUsage(): Pair<Long, Long> {
        return deviceStorage.getStorageUsage()
    }

    /**
     * Returns the stored last-run timestamp for the type, not a remaining delay, and any type
     * outside the first three falls to the battery value.
     */
    fun getCleanDelay(type: CleanSource): Long {
        return when (type) {
            CleanSource.JUNK -> prefs.getJunkCooldown()
            CleanSource.CACHE -> prefs.getCacheCooldown()
            CleanSource.RAM -> prefs.getRamCooldown()
            else -> prefs.getBatteryCooldown()
        }
    }

    fun createSecondaryBundleProvider(onBundle: (Bundle) -> Unit): BundleProvider {
        return BundleProviders.secondary(onBundle)
    }

    // 2 hours since the last battery run, or battery below 35 %
    fun isBatteryOptimizationNeeded(): Boolean {
        // Example: last run one hour ago gives 3600000, which is not above 7200000, and a level of
        // 0.5 is not below 0.35, so the result is false.
        return System.currentTimeMillis() - prefs.getBatteryCooldown() > 7200000L || getBatteryLevel() < 0.35F
    }

    // 8 hours since the last cache clean, or storage more than 85 % used
    fun isCacheCleanNeeded(): Boolean {
        return System.currentTimeMillis() - prefs.getCacheCooldown() > 28800000L || CoroutineHelper.usageRatio(getStorageUsage()) > 0.85F
    }

    // 3 hours since the last RAM boost, or memory more than 80 % used
    fun isRamBoostNeeded(): Boolean {
        return System.currentTimeMillis() - prefs.getRamCooldown() > 10800000L || CoroutineHelper.usageRatio(getMemoryUsage()) > 0.8F
    }
}
