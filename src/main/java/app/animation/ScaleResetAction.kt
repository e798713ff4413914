/*
 * Animation end action that rescales the view to 1 on both axes when animate is set, then always
 * passes the view to onComplete.
 */
package app.animation

import android.view.View
import android.view.animation.Animation
import app.maps.folder.CoroutineHelper

class ScaleResetAction(
    private val view: View,
    private val animate: Boolean,
    private val onComplete: (View) -> Unit,
) : (Animation) -> Unit {
    override fun invoke(animation: Animation) {
        if (animate) CoroutineHelper.scaleView(view, 1f, 1f)
        onComplete(view)
    }
}
