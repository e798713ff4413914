package app.animation

import android.animation.ValueAnimator
import android.widget.TextView

/** Animation updater that shows the animated Int value followed by a suffix */
class IntTextUpdater(
    private val textView: TextView,
    private val suffix: String,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values; any other type throws ClassCastException here.
        val value = animation.animatedValue as Int
        textView.text = "$value$suffix"
    }
}
