/*
 * Forwards each AdMob banner event to the matching callback and then records an analytics event
 * for the banner with its placement id. Each override calls super first, then the callback, then
 * track. Leaving the application runs its callback but records nothing. onAdOpened is recorded
 * with the IMPRESSION type, the same type that onAdImpression uses.
 */
package app.ads.listeners

import app.analytics.event.AdEvent
import app.analytics.log.track
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView

class AdMobBannerListener(
    private val adView: AdView,
    private val clickedCallback: () -> Unit,
    private val placementId: String,
    private val loadedCallback: () -> Unit,
    private val closedCallback: () -> Unit,
    private val failedCallback: () -> Unit,
    private val impressionCallback: () -> Unit,
    private val leftApplicationCallback: () -> Unit,
    private val openedCallback: () -> Unit,
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        clickedCallback.invoke()
        track(adView, AdEvent.AdEventType.CLICKED, placementId)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        closedCallback.invoke()
        track(adView, AdEvent.AdEventType.CLOSED, placementId)
    }

    /**
     * errorCode reaches only super; neither the callback nor the tracked event receives it.
     */
    override fun onAdFailedToLoad(errorCode: Int) {
        super.onAdFailedToLoad(errorCode)
        failedCallback.invoke()
        track(adView, AdEvent.AdEventType.FAILED, placementId)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        impressionCallback.invoke()
        track(adView, AdEvent.AdEventType.IMPRESSION, placementId)
    }

    override fun onAdLeftApplication() {
        super.onAdLeftApplication()
        leftApplicationCallback.invoke()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        loadedCallback.invoke()
        track(adView, AdEvent.AdEventType.LOADED, placementId)
    }

    override fun onAdOpened() {
        super.onAdOpened()
        openedCallback.invoke()
        track(adView, AdEvent.AdEventType.IMPRESSION, placementId)
    }
}
