/*
 * Maps ad callbacks to AdEvent records for the metrics tracker. Each public track overload fixes
 * the network, format and ad name for its kind of ad, and reads the unit or placement id off the
 * ad object. All of them end in record, which stamps System.currentTimeMillis.
 */
package app.analytics.log

import android.util.Log
import app.analytics.event.AdEvent
import com.fut.android.support.metrica.FutMetrica
import com.facebook.ads.AdError
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd

/** Reports an AdMob banner's event, with its ad unit id, for the screen placement. */
fun track(adView: AdView, type: AdEvent.AdEventType, placement: String) =
    record(AdEvent.AdNetwork.ADMOB, AdEvent.AdFormat.BANNER, type, adView.adUnitId, "google_banner", placement)

/** Reports a Facebook banner's event, with its placement id; a failure's error is logged. */
fun track(adView: com.facebook.ads.AdView, type: AdEvent.AdEventType, placement: String, error: AdError? = null) {
    // Only a failure passes error; its code and message go to Logcat under tag AdEvent, not into
    // the record.
    error?.let { Log.w("AdEvent", "facebook_banner $placement: ${it.errorCode} ${it.errorMessage}") }
    record(AdEvent.AdNetwork.FACEBOOK, AdEvent.AdFormat.BANNER, type, adView.placementId, "facebook_banner", placement)
}

/** Reports the splash interstitial's event; it is shown on the main screen. */
fun track(interstitialAd: InterstitialAd, type: AdEvent.AdEventType) =
    record(AdEvent.AdNetwork.ADMOB, AdEvent.AdFormat.INTER, type, interstitialAd.adUnitId, "google_interstitial", "main_screen")

/**
 * screen becomes the event's placement field.
 */
private fun record(network: AdEvent.AdNetwork, format: AdEvent.AdFormat, type: AdEvent.AdEventType, unitId: String?, adName: String, screen: String) =
    FutMetrica.getTracker().recordEvent(AdEvent(network, format, type, unitId, adName, screen, System.currentTimeMillis()))
