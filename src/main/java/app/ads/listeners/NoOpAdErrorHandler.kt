/*
 * Facebook error handler that does nothing; its type matches FacebookBannerListener's
 * errorCallback.
 */
package app.ads.listeners

import com.facebook.ads.Ad
import com.facebook.ads.AdError

internal object NoOpAdErrorHandler : (Ad, AdError) -> Unit {
    override fun invoke(ad: Ad, error: AdError) {
    }
}
