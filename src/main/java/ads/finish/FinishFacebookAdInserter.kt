/*
 * Runs when a Facebook banner loads and swaps the held banner into the finish_ad_small frame of
 * FinishFacebookCallback's view, then shows the frame.
 */
package ads.finish

import android.view.View
import android.widget.FrameLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdView
import inc.brody.moderncleaner.R

class FinishFacebookAdInserter(val owner: FinishFacebookCallback, val adView: AdView) : (Ad) -> Unit {

    override fun invoke(ad: Ad) {
        val owner = owner
        val adView = adView
        // Removing old children first leaves exactly one banner in the frame.
        owner.view.findViewById<FrameLayout>(R.id.finish_ad_small).removeAllViews()
        owner.view.findViewById<FrameLayout>(R.id.finish_ad_small).addView(adView)
        owner.view.findViewById<FrameLayout>(R.id.finish_ad_small).visibility = View.VISIBLE
    }
}
