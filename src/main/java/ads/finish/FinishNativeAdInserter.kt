/*
 * Shows a loaded native AdMob view in finish_ad_big, the same frame the medium rectangle banner
 * uses, so whichever inserter runs last is what stays visible.
 */
package ads.finish

import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import inc.brody.moderncleaner.R

class FinishNativeAdInserter(val view: View) : (UnifiedNativeAdView) -> Unit {

    override fun invoke(unifiedView: UnifiedNativeAdView) {
        val view = view
        val adView = unifiedView
        // Clearing first replaces any earlier ad instead of stacking views.
        view.findViewById<FrameLayout>(R.id.finish_ad_big).removeAllViews()
        view.findViewById<FrameLayout>(R.id.finish_ad_big).addView(adView)
        view.findViewById<FrameLayout>(R.id.finish_ad_big).visibility = View.VISIBLE
    }
}
