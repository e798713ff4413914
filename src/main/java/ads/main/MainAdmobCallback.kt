package ads.main

import app.analytics.log.AdEventTracker
import com.google.android.gms.ads.AdView

class MainAdmobCallback(val owner: MainFacebookFailureHandler) : (AdView) -> Unit {

    override fun invoke(googleView: AdView) {
        // No placement is passed here, unlike the finish screen's AdMob callback.
        AdEventTracker.setAdMobListener(adView = googleView, successCallback = MainBannerAdInserter(this, googleView))
    }
}
