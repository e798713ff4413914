/*
 * Listener for an AdMob interstitial that calls the caller's callbacks for closed, failed, loaded
 * and opened events. It records every event against the interstitial, with no placement id. Clicks
 * and impressions are only tracked and have no callback. Opening is recorded with the IMPRESSION
 * type.
 */
package app.ads.listeners

import app.analytics.event.AdEvent
import app.analytics.log.track
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.InterstitialAd

class InterstitialAdListener(
    private val interstitialAd: InterstitialAd,
    private val closedCallback: () -> Unit,
    private val failedCallback: () -> Unit,
    private val loadedCallback: () -> Unit,
    private val openedCallback: () -> Unit,
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        track(interstitialAd, AdEvent.AdEventType.CLICKED)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        closedCallback.invoke()
        track(interstitialAd, AdEvent.AdEventType.CLOSED)
    }

    /**
     * The callback runs before tracking, so if it throws, no FAILED event is recorded.
     */
    override fun onAdFailedToLoad(errorCode: Int) {
        super.onAdFailedToLoad(errorCode)
        failedCallback.invoke()
        track(interstitialAd, AdEvent.AdEventType.FAILED)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        track(interstitialAd, AdEvent.AdEventType.IMPRESSION)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        loadedCallback.invoke()
        track(interstitialAd, AdEvent.AdEventType.LOADED)
    }

    override fun onAdOpened() {
        super.onAdOpened()
        openedCallback.invoke()
        track(interstitialAd, AdEvent.AdEventType.IMPRESSION)
    }
}
