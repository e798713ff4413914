/*
 * Puts the fallback AdMob banner into the main_ad_banner layout, replacing whatever was there, and
 * makes the layout visible.
 */
package ads.main

import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.ads.AdView
import inc.brody.moderncleaner.R

class MainBannerAdInserter(val owner: MainAdmobCallback, val adView: AdView) : () -> Unit {

    override fun invoke() {
        val owner = owner
        val adView = adView
        // The owner chain runs from the callback to the failure handler to MainFacebookCallback,
        // which holds the root view.
        val main_ad_banner = owner.owner.owner.view.findViewById<LinearLayout>(R.id.main_ad_banner)

        main_ad_banner.removeAllViews()
        main_ad_banner.addView(adView)

        main_ad_banner.visibility = View.VISIBLE
    }
}
