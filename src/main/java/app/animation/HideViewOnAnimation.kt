/*
 * Sets the captured view to INVISIBLE when called; the finished Animation it receives is not read.
 */
package app.animation

import android.view.View
import android.view.animation.Animation

class HideViewOnAnimation(private val view: View) : (Animation) -> Unit {
    override fun invoke(animation: Animation) {
        view.visibility = View.INVISIBLE
    }
}
