/*
 * Adapts a single lambda to Animation.AnimationListener, passing it the finished animation on end
 * and ignoring start and repeat events.
 */
package app.animation

import android.view.animation.Animation

/** Simple lambda-based animation end handler */
class AnimationEndHandler(private val callback: (Animation) -> Unit) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        callback(animation)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
