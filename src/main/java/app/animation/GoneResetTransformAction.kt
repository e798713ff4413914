/*
 * Animation end action that hides the view with GONE and resets its X and Y translation to zero.
 */
package app.animation

import android.view.View
import android.view.animation.Animation

class GoneResetTransformAction(private val view: View) : (Animation) -> Unit {
    override fun invoke(animation: Animation) {
        view.visibility = View.GONE
        view.translationY = 0f
        view.translationX = 0f
    }
}
