package ads.main

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import inc.brody.moderncleaner.ui.main.MainFragment

// Falls back to an AdMob banner when the Facebook banner fails
class MainFacebookFailureHandler(val owner: MainFacebookCallback) : (Ad, AdError) -> Unit {

    override fun invoke(ad: Ad, error: AdError) {
        val owner = owner
        // The ad and the error are ignored, and every Facebook failure requests one AdMob BANNER.
        owner.fragment.requireViewModel().loadBannerAd(MainAdmobCallback(this))
    }
}
