/*
 * Registers a success listener on a created Facebook banner that places it in the finish screen's
 * small ad frame.
 */
package ads.finish

import android.view.View
import app.analytics.log.AdEventTracker
import com.facebook.ads.AdView

class FinishFacebookCallback(val view: View) : (AdView) -> Unit {

    override fun invoke(facebookView: AdView) {
        AdEventTracker.setFacebookListener(adView = facebookView, facebookSuccess = FinishFacebookAdInserter(this, facebookView))
    }
}
