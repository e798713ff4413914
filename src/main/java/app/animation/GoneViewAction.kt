/*
 * Animator end action that sets the captured view to GONE.
 */
package app.animation

import android.animation.Animator
import android.view.View

class GoneViewAction(private val view: View) : (Animator) -> Unit {
    override fun invoke(animator: Animator) {
        view.visibility = View.GONE
    }
}
