/*
 * Backs the clean-finish screen: stores each clean's freed size and time in AppPrefs, reads the
 * sizes back, reports memory usage and starts AdMob medium rectangle, Facebook and native ad
 * loads. Every ad load goes through the injected slot cast to AdLoader2. Results reach the screen
 * only through the callbacks the caller passes in. The native load also reports a request event to
 * FutMetrica. The context constructor argument is not kept.
 */
package ads.finish

import android.content.Context
import androidx.lifecycle.ViewModel
import app.ads.listeners.AdLoader2
import app.ads.listeners.AdSlot
import app.ads.listeners.NativeAdLoadedListener
import app.analytics.event.AdEvent
import app.maps.ads.AppPrefs
import app.storage.usage.UsageProvider
import clean.type.CleanSource
import com.fut.android.support.metrica.FutMetrica
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import inc.brody.moderncleaner.tools.web.model.AdType

class FinishAdViewModel(context: Context, prefs: AppPrefs, deviceStorageInfo: UsageProvider, adManager: AdSlot) : ViewModel() {
    private val adManager = adManager
    private val deviceStorage = deviceStorageInfo
    private val prefs = prefs

    /**
     * Stores the freed size and the current time as that type's last run. JUNK stores the time
     * through setJunkCooldown, like the other types' cooldown setters.
     */
    fun saveCleanResult(size: Long, type: CleanSource) {
        when (type) {
            CleanSource.JUNK -> {
                prefs.setJunkSize(size)
                prefs.setJunkCooldown(System.currentTimeMillis())
            }
            CleanSource.CACHE -> {
                prefs.setCacheSize(size)
                prefs.setCacheCooldown(System.currentTimeMillis())
            }
            CleanSource.RAM -> prefs.setRamSize(size)
            CleanSource.BATTERY -> prefs.setBatterySize(size)
        }
        // Inside the when, RAM and BATTERY store only the size, so their last-run times are
        // written here; every listed type then ends with both a size and a time.
        if (type == CleanSource.BATTERY) {
            prefs.setBatteryCooldown(System.currentTimeMillis())
        }
        if (type == CleanSource.RAM) {
            prefs.setRamCooldown(System.currentTimeMillis())
        }
    }

    fun getMemoryUsage(): Pair<Long, Long> {
        return deviceStorage.getMemoryUsage()
    }

    /**
     * Any type not matched by the first three branches reads the battery size.
     */
    fun getCleanedSize(type: CleanSource): Long {
        return when (type) {
            CleanSource.JUNK -> prefs.getJunkSize()
            CleanSource.CACHE -> prefs.getCacheSize()
            CleanSource.RAM -> prefs.getRamSize()
            else -> prefs.getBatterySize()
        }
    }

    /**
     * The cast to AdLoader2 throws ClassCastException if the injected slot is another AdSlot type;
     * the banner reaches the screen only through onCreated.
     */
    fun loadMediumRectangleAd(onCreated: (AdView) -> Unit) {
        (adManager as AdLoader2).loadAdMobBanner(adSize = AdSize.MEDIUM_RECTANGLE, onCreated = onCreated)
    }

    fun loadFacebookBanner(onCreated: (com.facebook.ads.AdView) -> Unit) {
        (adManager as AdLoader2).loadFacebookBanner(onCreated)
    }

    fun getNativeAdUnitId(): String {
        // Empty when no native ad unit id is stored yet.
        return prefs.getAdUnitId(AdType.ADMOB_NATIVE)!!
    }

    /**
     * The unit id comes from AdLoader2's own prefs, not this model's prefs, and the same
     * adListener is given both to NativeAdLoadedListener and to the AdLoader.
     */
    fun loadNativeAd(adListener: AdListener, onCreated: (UnifiedNativeAdView) -> Unit) {
        val manager = adManager as AdLoader2
        val adUnitId = manager.prefs.getAdUnitId(AdType.ADMOB_NATIVE)
        val builder = AdLoader.Builder(manager.context, adUnitId)
        builder.forUnifiedNativeAd(NativeAdLoadedListener(manager, onCreated, adListener))
        val adLoader = builder.withAdListener(adListener).build()
        val adRequest = AdRequest.Builder().build()
        // The request event below is recorded right after loadAd is called, before any load result
        // arrives.
        adLoader.loadAd(adRequest)
        // Reports the native ad request to analytics
        val event = AdEvent(AdEvent.AdNetwork.ADMOB, AdEvent.AdFormat.NATIVE, AdEvent.AdEventType.REQUEST, adUnitId, "google_native", "finish_screen", System.currentTimeMillis())
        val tracker = FutMetrica.getTracker()
        tracker.recordEvent(event)
    }
}
