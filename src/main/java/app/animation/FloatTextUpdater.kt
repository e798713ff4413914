package app.animation

import android.animation.ValueAnimator
import android.widget.TextView
import app.maps.folder.CoroutineHelper

/** Animation updater that shows the formatted animated Float value followed by a suffix */
class FloatTextUpdater(
    private val textView: TextView,
    private val suffix: String,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Requires a Float animator, such as one from ofFloat; an Int value throws
        // ClassCastException.
        val value = animation.animatedValue as Float
        textView.text = "${CoroutineHelper.formatNumber(value)}$suffix"
    }
}
