/*
 * Puts a loaded AdMob banner into the finish_ad_big frame, reaching the root view through the
 * callback chain back to FinishAdLoadRequest.
 */
package ads.finish

import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import inc.brody.moderncleaner.R

class FinishBigAdInserter(val owner: FinishAdmobCallback, val adView: AdView) : () -> Unit {

    override fun invoke() {
        val owner = owner
        val adView = adView
        val finish_ad_big = owner.owner.view.findViewById<FrameLayout>(R.id.finish_ad_big)

        // Clearing first keeps a single ad in the frame if this runs again.
        finish_ad_big.removeAllViews()
        finish_ad_big.addView(adView)

        finish_ad_big.visibility = View.VISIBLE
    }
}
