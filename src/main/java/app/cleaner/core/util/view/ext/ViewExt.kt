/*
 * Number and view helpers for the cleaning screens. splitSize and formatNumber together turn a
 * byte count into display text. animateView builds a scale-and-fade set and uses withListener to
 * run follow-up code when the set ends. fadeView and setCleanLabel are one-step view updates.
 */
package app.cleaner.core.util.view.ext

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.TextView
import app.animation.AnimationEndListener
import clean.type.CleanSource
import java.text.DecimalFormat

/** Splits a byte count into a number and its unit, e.g. 1536 gives (1.5, "KB"). */
fun splitSize(size: Long): Pair<Float, String> {
    var value = size.toFloat()
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    var unit = 0
    // Stops at TB, so 2^50 bytes gives (1024.0, "TB"); anything under 1024, zero or negative
    // included, stays in B.
    while (value >= 1024f && unit < units.size - 1) {
        value /= 1024f
        unit++
    }
    return Pair(value, units[unit])
}

/** At most one decimal, none when it is zero: 1.5 gives "1.5", 2.0 gives "2". */
fun formatNumber(number: Number): String = DecimalFormat("0.#").format(number.toDouble())

/**
 * Scales by the screen density, e.g. 8 dp is 16 px at density 2.
 */
fun dpToPx(dp: Float, context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

fun withListener(animation: Animation, action: (Animation) -> Unit) =
    animation.setAnimationListener(AnimationEndListener(action))

/** Shows the view and fades it in. */
fun fadeView(view: View, duration: Long = 300L) {
    view.visibility = View.VISIBLE
    view.startAnimation(AlphaAnimation(0f, 1f).apply { this.duration = duration })
}

/** Progress label of the overlay, e.g. "Boosting 1/10". */
fun setCleanLabel(textView: TextView, type: CleanSource, progress: String) {
    val verb = when (type) {
        CleanSource.RAM -> "Boosting"
        CleanSource.BATTERY -> "Optimizing"
        else -> "Cleaning"
    }
    textView.text = "$verb $progress"
}

/** Scales and fades the view; at the end runs action, then turnVisible with the view. */
fun animateView(
    view: View,
    scaleX: Float = 1f,
    scaleY: Float = 1f,
    fromAlpha: Float = 1f,
    toAlpha: Float = 1f,
    interpolator: Interpolator = LinearInterpolator(),
    repeatMode: Int = Animation.RESTART,
    repeatCount: Int = 0,
    duration: Long = 500L,
    action: () -> Unit = {},
    turnVisible: (View) -> Unit = {}
) {
    val set = AnimationSet(true)
    // Pivots at the view's own centre and grows or shrinks from normal size to scaleX and scaleY.
    set.addAnimation(ScaleAnimation(1f, scaleX, 1f, scaleY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
    set.addAnimation(AlphaAnimation(fromAlpha, toAlpha))
    // Repeat settings are put on each child, because an AnimationSet ignores its own repeatCount.
    set.animations.forEach {
        it.repeatMode = repeatMode
        it.repeatCount = repeatCount
    }
    set.duration = duration
    set.interpolator = interpolator
    withListener(set) {
        action()
        turnVisible(view)
    }
    // The view is made visible before starting, so a GONE or INVISIBLE view is drawn while it
    // animates.
    view.visibility = View.VISIBLE
    view.startAnimation(set)
}
