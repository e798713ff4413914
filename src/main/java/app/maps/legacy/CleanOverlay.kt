/*
 * Drives a full-screen overlay that shows cleaning progress for one clean source. setup must first
 * store the item total and the source, which pick the header, the container that fades in and the
 * per-item animation. When the overlay is shown, bindView fills the header, the processed/total
 * label and the size. Each onItemAdded call then adds to the running count and size, redraws them
 * and restarts the animations. openApp hands the source and the accumulated size to the app's
 * launcher activity and dismisses the overlay.
 */
package app.maps.legacy

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnticipateInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import clean.item.CleanItem
import clean.type.CleanSource
import app.animation.GoneResetTransformAction
import app.cleaner.core.util.view.ext.animateView
import app.cleaner.core.util.view.ext.dpToPx
import app.cleaner.core.util.view.ext.fadeView
import app.cleaner.core.util.view.ext.formatNumber
import app.cleaner.core.util.view.ext.setCleanLabel
import app.cleaner.core.util.view.ext.splitSize
import app.cleaner.core.util.view.ext.withListener
import inc.brody.moderncleaner.R

/**
 * Clean overlay
 *
 * @param context A context for the overlay
 */
class CleanOverlay(context: Context) : OverlayView(context) {

    /**
     * Items processed for cleaning
     */
    private var processedItems = 0

    /**
     * Total size of the processed items
     */
    var mTotalSize: Long = 0

    /**
     * Total amount of items
     */
    var mSize = 0
        /**
         * Only setup assigns this; it is the denominator of the processed/total label.
         */
        private set

    /**
     * The type of clean that is occurring
     */
    var mType = CleanSource.CACHE
        /**
         * Stays CACHE until setup runs; bindView, onItemAdded and openApp all branch on it.
         */
        private set

    /**
     * Sets up animations depending on type of clean
     */
    private fun setupNeededAnimation(child: View) = when (mType) {
        // Every source other than RAM and CACHE, BATTERY included, gets the battery animations.
        CleanSource.RAM -> setupRamAnimations(child)
        CleanSource.CACHE -> setupCacheAnimations(child)
        CleanSource.BATTERY -> setupBatteryAnimations(child)
        else -> setupBatteryAnimations(child)
    }

    /**
     * Sets up views for clean based on type
     */
    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    private fun setupNeededView(child: View) = when (mType) {
        // Sources outside the three named ones fall back to the RAM container.
        CleanSource.RAM -> fadeView(child.findViewById<FrameLayout>(R.id.overlay_ram_container))
        CleanSource.CACHE -> fadeView(child.findViewById<FrameLayout>(R.id.overlay_cache_container))
        // Battery is the only branch that fades two views: its container and the battery image.
        CleanSource.BATTERY -> {
            fadeView(child.findViewById<FrameLayout>(R.id.overlay_battery_container))
            fadeView(child.findViewById<ImageView>(R.id.overlay_battery_image))
        }
        else -> fadeView(child.findViewById<FrameLayout>(R.id.overlay_ram_container))
    }

    /**
     * Sets up animations for battery type clean
     */
    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    private fun setupBatteryAnimations(child: View) {
        // The outer circle fades from opaque to clear, reversing each pass (repeatMode 2 is
        // Animation.REVERSE), for four passes in all (repeatCount 3). Its action fades the icon
        // over 100 ms.
        animateView(
                view = child.findViewById(R.id.overlay_battery_outer_circle),
                fromAlpha = 1f,
                toAlpha = 0f,
                interpolator = AccelerateInterpolator(),
                repeatMode = 2,
                repeatCount = 3,
                action = {
                    fadeView(child.findViewById<ImageView>(R.id.overlay_icon), duration = 100L)
                }
        )
        // The inner circle does the opposite fade. Its turnVisible callback shows the icon and
        // slides it down 120 dp, converted to pixels (for example 240 px at density 2), over 500
        // ms. The slide is attached to GoneResetTransformAction as its listener.
        animateView(
                view = child.findViewById(R.id.overlay_battery_inner_circle),
                fromAlpha = 0f,
                toAlpha = 1f,
                interpolator = AccelerateInterpolator(),
                repeatMode = 2,
                repeatCount = 3,
                turnVisible = {
                    val icon = child.findViewById<ImageView>(R.id.overlay_icon)
                    val distance = dpToPx(120f, child.context)
                    val anticipate = AnticipateInterpolator()
                    icon.visibility = View.VISIBLE
                    val animation = TranslateAnimation(0f, 0f, 0f, distance).apply {
                        duration = 500L
                        interpolator = anticipate
                    }
                    withListener(animation, GoneResetTransformAction(icon))
                    icon.startAnimation(animation)
                }
        )
        // The battery image is made visible right away, while the circle animations run.
        child.findViewById<ImageView>(R.id.overlay_battery_image).visibility = View.VISIBLE
    }

    /**
     * Sets up animations for ram type clean
     */
    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    private fun setupRamAnimations(child: View) {
        // The container is made visible first, so the animated children inside it can be seen.
        child.findViewById<FrameLayout>(R.id.overlay_ram_container).visibility = View.VISIBLE
        // The outer circle plays once forward and once reversed (repeatCount 1 with REVERSE).
        animateView(child.findViewById<ImageView>(R.id.overlay_ram_outer_circle), 1.25f, 1.25f, repeatMode = 2, repeatCount = 1)
        // The icon runs with animateView's default arguments.
        animateView(child.findViewById<ImageView>(R.id.overlay_icon))
        animateView(
                view = child.findViewById(R.id.overlay_ram_inner_circle),
                fromAlpha = 0f,
                toAlpha = 1f,
                interpolator = AccelerateInterpolator(),
                repeatMode = 2,
                repeatCount = 3
        )
    }

    /**
     * Sets up animation for cache type clean
     */
    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    private fun setupCacheAnimations(child: View) {
        // The cache container is made visible before its animations start.
        child.findViewById<FrameLayout>(R.id.overlay_cache_container).visibility = View.VISIBLE
        // SpinAnimation is passed as the turnVisible callback, so the dot also rotates when it
        // turns visible.
        animateView(child.findViewById<ImageView>(R.id.overlay_cache_dot_anim), 1.25f, 1.25f, repeatMode = 2, repeatCount = 1, turnVisible = SpinAnimation)
        animateView(child.findViewById<ImageView>(R.id.overlay_icon))
        // Alpha is 0.8 at both ends, so the inner ring holds a steady partial transparency and
        // does not fade.
        animateView(
                view = child.findViewById(R.id.overlay_cache_inner_anim),
                fromAlpha = 0.8f,
                toAlpha = 0.8f,
                interpolator = AccelerateDecelerateInterpolator(),
                repeatMode = 2,
                repeatCount = 1
        )
    }

    /**
     * Spin animation
     */
    object SpinAnimation : (View) -> Unit {
        /**
         * Turns from 360 back to 0 degrees, which is one full counter-clockwise turn, pivoting at
         * the view's centre (0.5 of its own width and height).
         */
        override fun invoke(child: View) = child.startAnimation(
                RotateAnimation(
                        360f,
                        0f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                ).apply {
                    // Half a second, with an anticipate curve that swings slightly the other way
                    // before turning.
                    duration = 500L
                    interpolator = AnticipateInterpolator()
                }
        )
    }

    /**
     * Binds provided view checking upon the current clean state
     * @param view the view that is to be bound
     */
    @SuppressLint("SetTextI18n")
    override fun bindView(view: View) {
        // The header follows the same fallback as the views, so unknown sources read "Ram
        // Cleaner".
        view.findViewById<TextView>(R.id.overlay_header).text = when (mType) {
            CleanSource.RAM -> "Ram Cleaner"
            CleanSource.CACHE -> "Cache Junk"
            CleanSource.BATTERY -> "Battery Saver"
            else -> "Ram Cleaner"
        }

        // Update the label, e.g. "200/300"
        setCleanLabel(view.findViewById(R.id.overlay_label), mType, "$processedItems/$mSize")

        // Update the size label
        splitSize(mTotalSize).also {
            // splitSize returns a pair: the first part is formatted as the number and the second
            // is appended after a space.
            view.findViewById<TextView>(R.id.overlay_size).text = "${formatNumber(it.first)} ${it.second}"
        }

        // Fades in the container for the current source each time a view is bound.
        setupNeededView(view)
    }

    /**
     * On item added
     * @param item the item that is to be added
     */
    @SuppressLint("SetTextI18n")
    override fun onItemAdded(item: CleanItem) {
        // Totals grow even while child is null, so counts made before the overlay shows are kept.
        // setup does not reset them.
        mTotalSize += item.size
        processedItems++

        child?.also { child ->
            child.findViewById<TextView>(R.id.overlay_label)?.also {
                // For example, the third item of ten shows "3/10".
                setCleanLabel(it, mType, "$processedItems/$mSize")
            }

            // The per-source animations restart for every added item.
            setupNeededAnimation(child)

            // The icon is swapped to the drawable of the item just added.
            child.findViewById<ImageView>(R.id.overlay_icon).setImageDrawable(item.imageDrawable)
            splitSize(mTotalSize).also {
                // The size shows the running sum of every item's size, not the size of the latest
                // item.
                child.findViewById<TextView>(R.id.overlay_size).text = "${formatNumber(it.first)} ${it.second}"
            }
        }
    }

    /**
     * Opens the app with the current clean type and size
     */
    override fun openApp() {
        // When no launch intent exists for the package, no activity starts, but the overlay is
        // still dismissed.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.also {
            // Assigning the flags replaces any flags the intent already had. NEW_TASK is needed to
            // start an activity from a context that is not an activity.
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            it.action = Intent.ACTION_MAIN
            it.addCategory(Intent.CATEGORY_LAUNCHER)
            // The source travels as its enum string and the size as a Long.
            it.putExtra("cleantypeintent", mType.toString())
            it.putExtra("cleansizeIntent", mTotalSize)
            context.startActivity(it)
        }
        // dismiss only schedules removal after 800 ms and only acts while visible.
        dismiss()
    }

    /**
     * Sets up provided arguments for this class
     * @param totalItems set total items to be cleaned
     * @param type set the type of clean
     */
    fun setup(totalItems: Int, type: CleanSource) {
        // Must run before show, so that bindView's label and branch choices use this total and
        // source.
        this.mSize = totalItems
        this.mType = type
    }
}
