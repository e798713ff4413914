/*
 * Wraps a lambda as an Animation.AnimationListener; only the end event reaches the callback, and
 * start and repeat do nothing.
 */
package app.animation

import android.view.animation.Animation

/** Lambda-based Animation end listener */
class AnimationEndListener(
    private val callback: (Animation) -> Unit,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        callback(animation)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
