/*
 * Wires a created Facebook banner to two outcomes: on success it goes into main_ad_banner, and on
 * failure MainFacebookFailureHandler asks the fragment's view model for an AdMob banner instead.
 */
package ads.main

import android.view.View
import app.analytics.log.AdEventTracker
import com.facebook.ads.AdView
import inc.brody.moderncleaner.ui.main.MainFragment

class MainFacebookCallback(val view: View, val fragment: MainFragment) : (AdView) -> Unit {

    override fun invoke(facebookView: AdView) {
        AdEventTracker.setFacebookListener(adView = facebookView, failureCallback = MainFacebookFailureHandler(this), facebookSuccess = MainFacebookBannerInserter(this, facebookView))
    }
}
