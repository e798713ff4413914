/*
 * Creates Facebook and AdMob banner views and fills an AdMob native ad view from a loaded ad. Each
 * banner loader builds the view with an ad unit id read from prefs and hands it to the caller's
 * onCreated callback before it starts loading. This lets the caller attach the view to a layout or
 * set a listener before any load event fires. bindNativeAd finds the native ad view's child views
 * by resource id, fills the headline and media, and passes each optional asset through bindOrHide
 * before it registers the ad with setNativeAd.
 */
package app.ads.listeners

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.maps.ads.AppPrefs
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.modern.power.util.tool.R
import inc.brody.moderncleaner.tools.web.model.AdType

/**
 * Implements AdSlot, which has no members; context is also read by NativeAdLoadedListener to
 * inflate the native layout.
 */
class AdLoader2(
    val context: Context,
    val prefs: AppPrefs,
) : AdSlot {

    fun loadFacebookBanner(onCreated: (AdView) -> Unit) {
        AdView(
            context,
            prefs.getAdUnitId(AdType.FACEBOOK_BANNER),
            AdSize.BANNER_HEIGHT_50
        ).also {
            onCreated.invoke(it)
            it.loadAd()
        }
    }

    fun loadAdMobBanner(
        adSize: com.google.android.gms.ads.AdSize,
        onCreated: (com.google.android.gms.ads.AdView) -> Unit
    ) {
        com.google.android.gms.ads.AdView(context).also {
            // Size and unit id are set before loadAd, because the AdMob view needs both before its
            // first load.
            it.adSize = adSize
            it.adUnitId = prefs.getAdUnitId(AdType.ADMOB_BANNER)
            onCreated.invoke(it)
            // The two device ids are registered as test devices, so those devices get test ads
            // instead of live ones.
            it.loadAd(
                AdRequest.Builder()
                    .addTestDevice("D4A1865401838376E82B81075902ADE3")
                    .addTestDevice("DF2B26CE9E1846264E1DFF2A366F5A49")
                    .build()
            )
        }
    }

    fun bindNativeAd(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
        adView.apply {
            // Assigning each child view tells the native ad view which view shows which asset; all
            // are assigned before any is filled.
            mediaView = findViewById(R.id.ad_media)
            headlineView = findViewById(R.id.ad_headline)
            bodyView = findViewById(R.id.ad_body)
            callToActionView = findViewById(R.id.ad_call_to_action)
            iconView = findViewById(R.id.ad_icon)
            priceView = findViewById(R.id.ad_price)
            starRatingView = findViewById(R.id.ad_stars)
            storeView = findViewById(R.id.ad_store)
            advertiserView = findViewById(R.id.ad_advertiser)

            (headlineView as TextView).text = nativeAd.headline
            mediaView.setMediaContent(nativeAd.mediaContent)

            bindOrHide(bodyView, nativeAd.body) {
                (it as TextView).text = nativeAd.body
            }
            bindOrHide(callToActionView, nativeAd.callToAction) {
                (it as TextView).text = nativeAd.callToAction
            }
            bindOrHide(iconView, nativeAd.icon) {
                (it as ImageView).setImageDrawable(nativeAd.icon.drawable)
            }
            bindOrHide(storeView, nativeAd.store) {
                (it as TextView).text = nativeAd.store
            }
            bindOrHide(priceView, nativeAd.price) {
                (it as TextView).text = nativeAd.price
            }
            // bindOrHide runs this lambda only when starRating is non-null, so the !! cannot throw
            // here.
            bindOrHide(starRatingView, nativeAd.starRating) {
                (it as RatingBar).rating =
                    nativeAd.starRating!!.toFloat()
            }
            bindOrHide(advertiserView, nativeAd.advertiser) {
                (it as TextView).text = nativeAd.advertiser
            }
            // Called last, after every asset view is assigned and filled.
            setNativeAd(nativeAd)
        }
    }

    // Binds the view when data is present, otherwise makes it invisible.
    fun <V : View> bindOrHide(
        view: V,
        data: Any?,
        bind: (V) -> Unit,
    ) {
        // INVISIBLE keeps the view's space in the layout, so a null price hides priceView without
        // shifting the views around it; bind runs only when data is non-null.
        val visibility: Int
        if (data == null) {
            visibility = View.INVISIBLE
        } else {
            bind(view)
            visibility = View.VISIBLE
        }
        view.visibility = visibility
    }
}
