/*
 * Draws one stroked arc inside a square view and animates its sweep to show progress. onMeasure
 * shrinks the view to a square that fits within its padding. onDraw rebuilds the arc bounds from
 * the current size and draws from startAngle across sweepAngle. animateTo drives sweepAngle
 * through a ValueAnimator and invalidates on each frame.
 */
package inc.brody.moderncleaner.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.maps.folder.CoroutineHelper
import com.modern.power.util.tool.R

/**
 * [View] that imitates a real solid progress bar
 */
class SolidProgressBar : View {

    var startAngle = -90f
    var sweepAngle = -90f

    @ColorInt
    var progressColor = ContextCompat.getColor(context, R.color.colorPrimary)

    var strokeWidth = CoroutineHelper.dpToPx(6f, context)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var diameter = -1

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Colour and stroke width are copied into paint only here, so assigning progressColor or
     * strokeWidth later leaves the paint unchanged, though a new strokeWidth still changes the
     * inset used in onDraw.
     */
    init {
        paint.apply {
            color = progressColor
            style = Paint.Style.STROKE
            strokeWidth = this@SolidProgressBar.strokeWidth
            strokeCap = Paint.Cap.BUTT
        }
    }

    val arcBounds = RectF()

    public override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.apply {
            // The stroke is centred on the arc, so insetting by half its width keeps it from being
            // clipped at the edges; the arc stays inside the padding.
            val offset = strokeWidth / 2
            arcBounds.set(paddingLeft + offset, paddingTop + offset, this@SolidProgressBar.width - paddingRight - offset, this@SolidProgressBar.height - paddingBottom - offset)
            drawArc(arcBounds, startAngle, sweepAngle, false, paint)
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val horizontalPadding = paddingLeft + paddingRight
        val verticalPadding = paddingTop + paddingBottom
        val availableWidth = measuredWidth - horizontalPadding
        val availableHeight = measuredHeight - verticalPadding
        // Takes the smaller side: a 300 by 200 measure with 10 px padding on each side leaves 280
        // by 180, so diameter is 180 and the view becomes 200 by 200.
        diameter = if (availableWidth < availableHeight) availableWidth else availableHeight
        setMeasuredDimension(diameter + horizontalPadding, diameter + verticalPadding)
    }


    fun animateTo(percentage: Float = 1f, duration: Long = 1000, reverse: Boolean = false, interpolator: Interpolator = LinearInterpolator()) {
        // Without reverse the animation continues from the current sweep, and with reverse it
        // restarts from 0. The target is percentage times 360, so 0.25 ends at 90 degrees.
        val start: Float = if (reverse) 0f else sweepAngle
        val end = percentage * 360f
        ValueAnimator.ofFloat(start, end).apply {
            this.duration = duration
            this.interpolator = interpolator
            addUpdateListener {
                sweepAngle = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }
}
