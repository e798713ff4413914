/*
 * AdMob listener that runs one callback per event, with defaults taken from DialogLambda, and
 * records each event through FutMetrica. Every event is tagged as an AdMob native ad with the same
 * two fixed strings. Only placementID and the time differ between events. Leaving the application
 * runs its callback but records nothing, and opening is recorded as IMPRESSION.
 */
package app.ads.listeners

import app.analytics.event.AdEvent
import com.fut.android.support.metrica.FutMetrica
import com.google.android.gms.ads.AdListener
import unnamed.DialogLambda

class MetricsAdListener(
    private val placementID: String,
    private val adClicked: () -> Unit = DialogLambda.FIRST,
    private val adLoaded: () -> Unit = DialogLambda.SECOND,
    private val adImpression: () -> Unit = DialogLambda.THIRD,
    private val adLeftApplication: () -> Unit = DialogLambda.FOURTH,
    private val adClosed: () -> Unit = DialogLambda.FIFTH,
    private val adOpened: () -> Unit = DialogLambda.SIXTH,
    private val adFailedToLoad: () -> Unit = DialogLambda.SEVENTH,
) : AdListener() {

    /**
     * Builds one AdEvent per call, stamped with the time the event arrives; for example,
     * onAdLoaded records a LOADED event with this listener's placementID.
     */
    fun trackEvent(adEventType: AdEvent.AdEventType) {
        FutMetrica.getTracker().recordEvent(AdEvent(
            AdEvent.AdNetwork.ADMOB,
            AdEvent.AdFormat.NATIVE,
            adEventType,
            placementID,
            "google_native_banner",
            "clean_finish_fragment",
            System.currentTimeMillis()
        ))
    }

    override fun onAdClicked() {
        super.onAdClicked()
        adClicked()
        trackEvent(AdEvent.AdEventType.CLICKED)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        adClosed()
        trackEvent(AdEvent.AdEventType.CLOSED)
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        super.onAdFailedToLoad(errorCode)
        adFailedToLoad()
        trackEvent(AdEvent.AdEventType.FAILED)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adImpression()
        trackEvent(AdEvent.AdEventType.IMPRESSION)
    }

    override fun onAdLeftApplication() {
        super.onAdLeftApplication()
        adLeftApplication()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        adLoaded()
        trackEvent(AdEvent.AdEventType.LOADED)
    }

    override fun onAdOpened() {
        super.onAdOpened()
        adOpened()
        trackEvent(AdEvent.AdEventType.IMPRESSION)
    }
}
