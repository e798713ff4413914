/*
 * When a Facebook banner loads, empties main_ad_banner, shows it and adds the banner.
 */
package ads.main

import android.view.View
import android.widget.LinearLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdView
import inc.brody.moderncleaner.R

class MainFacebookBannerInserter(val owner: MainFacebookCallback, val adView: AdView) : (Ad) -> Unit {

    override fun invoke(ad: Ad) {
        val owner = owner
        val adView = adView

        owner.view.findViewById<LinearLayout>(R.id.main_ad_banner).removeAllViews()
        // Here the layout is made visible before the ad is added, the reverse of the AdMob
        // inserter, with the same end state.
        owner.view.findViewById<LinearLayout>(R.id.main_ad_banner).visibility = View.VISIBLE
        owner.view.findViewById<LinearLayout>(R.id.main_ad_banner).addView(adView)
    }
}
