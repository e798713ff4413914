/*
 * Wires an AdMob or Facebook banner into ad tracking in two steps: install a listener, then report
 * a REQUEST event through track. The listener receives the placement and the hooks the caller
 * passed. Every other hook is a fixed DialogLambda or AdLoadedLambda value.
 */
package app.analytics.log

import app.ads.listeners.AdMobBannerListener
import app.ads.listeners.FacebookBannerListener
import app.ads.listeners.NoOpAdErrorHandler
import app.analytics.event.AdEvent
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.google.android.gms.ads.AdView
import unnamed.AdLoadedLambda
import unnamed.DialogLambda

/**
 * Attaches the tracking banner listeners before a banner loads, and reports the request. Callbacks
 * the caller does not give do nothing.
 */
object AdEventTracker {
    fun setAdMobListener(adView: AdView, placement: String = "main_fragment", successCallback: () -> Unit = DialogLambda.SECOND) {
        adView.adListener = AdMobBannerListener(
            adView, DialogLambda.FIRST, placement, successCallback, DialogLambda.THIRD,
            DialogLambda.FOURTH, DialogLambda.FIFTH, DialogLambda.SIXTH, DialogLambda.SEVENTH
        )
        // The request is reported under the same placement string the listener was given.
        track(adView, AdEvent.AdEventType.REQUEST, placement)
    }

    fun setFacebookListener(
        adView: com.facebook.ads.AdView,
        placement: String = "facebook_banner",
        failureCallback: (Ad, AdError) -> Unit = NoOpAdErrorHandler,
        facebookSuccess: (Ad) -> Unit = AdLoadedLambda.SECOND,
    ) {
        adView.setAdListener(
            FacebookBannerListener(adView, AdLoadedLambda.FIRST, placement, failureCallback, facebookSuccess, AdLoadedLambda.THIRD)
        )
        // Calls the Facebook track overload without an error, so nothing is written to Logcat for
        // a request.
        track(adView, AdEvent.AdEventType.REQUEST, placement)
    }
}
