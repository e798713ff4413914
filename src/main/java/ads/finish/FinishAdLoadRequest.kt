/*
 * Requests a medium rectangle AdMob banner through the fragment's view model, passing itself on so
 * the banner can later find this view.
 */
package ads.finish

import android.view.View
import inc.brody.moderncleaner.ui.finish.FinishFragment

class FinishAdLoadRequest(val view: View, val fragment: FinishFragment) : () -> Unit {

    override fun invoke() {
        val fragment = fragment
        fragment.requireViewModel().loadMediumRectangleAd(FinishAdmobCallback(this))
    }
}
