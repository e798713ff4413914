package app.maps.legacy

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.fut.android.support.metrica.FutMetrica
import com.modern.power.util.tool.R

abstract class OverlayView(context: Context) : FrameLayout(context), CleanCallback {

    /**
     * Main-looper handler, so window add and remove run on the UI thread whatever thread calls
     * show or dismiss.
     */
    private val handler = Handler(Looper.getMainLooper())

    var visible = false
    var child: View? = null

    /**
     * Looked up on every access rather than cached.
     */
    private val windowManager get() = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * Full screen parameters for the overlay window
     */
    private val params
        get() =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    PixelFormat.TRANSLUCENT
            ) else WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    WindowManager.LayoutParams.FLAG_BLUR_BEHIND or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    PixelFormat.TRANSLUCENT
            )).apply { screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }.also {
                // Inside also, this is the overlay view, so these flags go on the view, not on the
                // layout params.
                systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }

    /**
     * Binds provided view
     * @param view the view that is to be bound
     */
    abstract fun bindView(view: View)

    /**
     * Shows the overlay view
     */
    fun show() {
        // A fresh child is inflated on every call, even when the overlay is already visible.
        child = LayoutInflater.from(context).inflate(R.layout.overlay_view, null)
        // Posted, so the child is attached only after bindView below has filled it in.
        post(AddViewTask(0, this@OverlayView))
        bindView(child!!)
        // A repeated show only replaces the child; the overlay is added to the window once per
        // visible period.
        if (visible) {
            return
        }
        // A removal still pending from dismiss is dropped, and an overlay still on the window
        // stays there instead of being added again.
        handler.removeCallbacksAndMessages(null)
        if (parent == null) handler.post(AddViewTask(1, this@OverlayView))
        // The crash handler removes the overlay window if the app dies while it shows
        FutMetrica.getCrashHandler()?.overlay = this
        visible = true
    }

    /**
     * Dismisses the overlay view
     */
    fun dismiss() {
        // Removal runs 800 ms later on the main handler, while visible is cleared at once.
        if (visible) try {
            handler.postDelayed({ windowManager.removeView(this) }, 800L)
        } catch (e: Exception) { } finally {
            visible = false
        }
    }

    /**
     * Adds the child to the overlay (mode 0) or the overlay to the window (mode 1)
     */
    class AddViewTask(private val mode: Int, private val overlay: OverlayView) : Runnable {
        /**
         * Mode 0 puts the child in place of any earlier one inside this layout, mode 1 attaches
         * this layout to the window; any other mode throws.
         */
        override fun run() = when (mode) {
            0 -> { overlay.removeAllViews(); overlay.addView(overlay.child) }
            // params builds new full-screen portrait params each time, using
            // TYPE_APPLICATION_OVERLAY on API 26 and up.
            1 -> overlay.windowManager.addView(overlay, overlay.params)
            else -> throw NullPointerException()
        }
    }
}
