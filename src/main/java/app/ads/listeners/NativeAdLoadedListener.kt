/*
 * When a native ad loads, inflates the medium native layout with no parent, has AdLoader2 bind the
 * ad into it, and hands the filled view to callback, which has to attach it to a parent itself.
 */
package app.ads.listeners

import android.view.LayoutInflater
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.modern.power.util.tool.R

class NativeAdLoadedListener(
    private val loader: AdLoader2,
    private val callback: (UnifiedNativeAdView) -> Unit,
    listener: AdListener,
) : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    override fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd) {
        val view = LayoutInflater.from(loader.context).inflate(
            R.layout.google_admob_native_medium,
            null,
        ) as UnifiedNativeAdView
        // Binding comes first, so the callback receives a view that is already filled and
        // registered with the ad.
        loader.bindNativeAd(ad, view)
        callback.invoke(view)
    }
}
