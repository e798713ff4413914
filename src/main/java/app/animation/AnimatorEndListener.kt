/*
 * Runs a lambda when an Animator ends, after the adapter's own end handling; other events keep the
 * adapter's defaults.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Lambda-based Animator end listener */
class AnimatorEndListener(
    private val callback: (Animator) -> Unit,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        callback(animation)
    }
}
