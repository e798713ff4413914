/*
 * Relays Audience Network banner events to the caller's callbacks, passing the Ad along, and
 * records each one as an analytics event for the banner and its placement. The error path is the
 * only one that also passes the AdError to track. NoOpAdErrorHandler matches errorCallback's type
 * and can be passed when errors need no handling.
 */
package app.ads.listeners

import app.analytics.event.AdEvent
import app.analytics.log.track
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdView

class FacebookBannerListener(
    private val adView: AdView,
    private val clickCallback: (ad: Ad) -> Unit,
    private val placementId: String,
    private val errorCallback: (ad: Ad, error: AdError) -> Unit,
    private val loadedCallback: (ad: Ad) -> Unit,
    private val impressionCallback: (ad: Ad) -> Unit,
) : AdListener {

    override fun onAdClicked(ad: Ad) {
        clickCallback.invoke(ad)
        track(adView, AdEvent.AdEventType.CLICKED, placementId)
    }

    override fun onAdLoaded(ad: Ad) {
        loadedCallback.invoke(ad)
        track(adView, AdEvent.AdEventType.LOADED, placementId)
    }

    override fun onError(ad: Ad, error: AdError) {
        errorCallback.invoke(ad, error)
        track(adView, AdEvent.AdEventType.FAILED, placementId, error)
    }

    override fun onLoggingImpression(ad: Ad) {
        impressionCallback.invoke(ad)
        track(adView, AdEvent.AdEventType.IMPRESSION, placementId)
    }
}
