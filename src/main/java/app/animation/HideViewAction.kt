/*
 * Animation end action that makes the view INVISIBLE, so it keeps its layout space.
 */
package app.animation

import android.view.View
import android.view.animation.Animation

class HideViewAction(private val view: View) : (Animation) -> Unit {
    override fun invoke(animation: Animation) {
        view.visibility = View.INVISIBLE
    }
}
