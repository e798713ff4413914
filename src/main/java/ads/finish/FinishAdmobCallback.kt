/*
 * Attaches the finish-screen AdMob listener to a created banner and, on success, inserts it via
 * FinishBigAdInserter.
 */
package ads.finish

import app.analytics.log.AdEventTracker
import com.google.android.gms.ads.AdView

class FinishAdmobCallback(val owner: FinishAdLoadRequest) : (AdView) -> Unit {

    override fun invoke(it: AdView) {
        AdEventTracker.setAdMobListener(adView = it, placement = "clean_finish_fragment", successCallback = FinishBigAdInserter(this, it))
    }
}
