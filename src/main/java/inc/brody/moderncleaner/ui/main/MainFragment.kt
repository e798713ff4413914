package inc.brody.moderncleaner.ui.main

import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import clean.type.CleanSource
import accessibility.EmptyCallback
import accessibility.RequestAccessibility
import app.maps.folder.CoroutineHelper
import app.maps.folder.OpenOverlaySettings
import app.ui.base.BaseViewModelFragment
import ads.main.MainAdViewModel
import ads.main.MainBoostLauncher
import ads.main.BoostLaunchState
import app.navigation.BundleProvider
import ads.main.MainFacebookCallback
import app.clean.action.CoroutineScopes
import app.animation.AnimatorEndListener
import app.animation.GoneViewAction
import inc.brody.moderncleaner.R
import inc.brody.moderncleaner.tools.service.UtilsService
import inc.brody.moderncleaner.ui.GeneralActivity
import inc.brody.moderncleaner.ui.views.SolidProgressBar
import inc.brody.moderncleaner.ui.views.TypeButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainFragment : BaseViewModelFragment<MainAdViewModel>() {
    override fun getViewModelClass(): Class<MainAdViewModel> {
        return MainAdViewModel::class.java
    }

    override fun initView(view: View) {
        // The cast throws if the host is not a GeneralActivity.
        val activity = activity as GeneralActivity
        // Observing with the view lifecycle owner ties the observer to this view, so it stops when
        // the view is destroyed.
        val viewLifecycleOwner = viewLifecycleOwner
        val cleanStateObserver =
            CleanStateObserver(activity, this, view)
        activity.getBoostReady().observe(viewLifecycleOwner, cleanStateObserver)
    }

    override fun onViewReady(view: View) {
        startScan(view)
    }

    internal class RequestPermissionClickListener(
        private val fragment: MainFragment,
        private val view: View
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val onGranted = {
                fragment.startScan(view)
            }
            val permissions = arrayOf(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
            // Every permission must already be granted; if any is missing, only the request (code
            // 123) is made and the scan is not started from this click.
            val allGranted = permissions.all {
                ContextCompat.checkSelfPermission(fragment.context!!, it) == PackageManager.PERMISSION_GRANTED
            }
            if (!allGranted) {
                fragment.requestPermissions(
                    arrayOf(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"
                    ), 123
                )
            } else {
                onGranted()
            }
        }
    }

    internal class RamClickListener(
        private val view: View,
        private val fragment: MainFragment,
        genLayout: View
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.checkAccessibilityAndRun(view, CleanSource.RAM)
        }
    }

    internal class BatteryClickListener(
        private val view: View,
        private val fragment: MainFragment,
        genLayout: View
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.checkAccessibilityAndRun(view, CleanSource.BATTERY)
        }
    }

    internal class CleanStateObserver(
        private val activity: GeneralActivity,
        private val fragment: MainFragment,
        private val view: View
    ) : Observer<Boolean> {
        override fun onChanged(bundle: Boolean) {
            // Only a true value builds the screen; false leaves the view as it is.
            if (bundle) {
                fragment.showMainChrome(activity, view)
                fragment.requireViewModel()
                    .loadFacebookBanner(MainFacebookCallback(view, fragment))
                fragment.updateSizeLabels(view)
                val t = fragment.requireViewModel()
                if (t.isBatteryOptimizationNeeded()) {
                    view.findViewById<TypeButton>(R.id.main_battery_check).select()
                }
                if (t.isCacheCleanNeeded()) {
                    view.findViewById<TypeButton>(R.id.main_cache_check).select()
                }
                if (t.isRamBoostNeeded()) {
                    view.findViewById<TypeButton>(R.id.main_ram_check).select()
                }
                fragment.bindClickListeners(view)
            }
        }
    }

    internal class CacheClickListener(
        private val view: View,
        private val fragment: MainFragment,
        genLayout: View
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            fragment.checkAccessibilityAndRun(view, CleanSource.CACHE)
        }
    }

    private fun startScan(view: View) {
        val views = arrayOf<View>(
            view.findViewById<ImageView>(R.id.main_battery_button),
            view.findViewById<ImageView>(R.id.main_ram_button),
            view.findViewById<ImageView>(R.id.main_cache_button),
            view.findViewById<FrameLayout>(R.id.main_gen_layout)
        )
        val length = views.size
        // Taps are blocked while the scan runs; main_gen_layout becomes clickable again when
        // bindClickListeners sets its listener, because setOnClickListener turns clickable on.
        for (index in 0 until length) {
            views[index].isClickable = false
        }
        val fingerprint = view.findViewById<ImageView>(R.id.main_fingerprint)
        // 0 is View.VISIBLE; alpha is reset to 1 so the fade always starts from fully opaque.
        fingerprint.visibility = 0
        fingerprint.alpha = 1f
        val animator =
            fingerprint.animate().setDuration(200L).setInterpolator(LinearInterpolator())
        // The fade lasts 200 ms, and the end listener runs only once it finishes.
        animator.setListener(AnimatorEndListener(GoneViewAction(fingerprint)))
        animator.alpha(0.0f)
        view.findViewById<SolidProgressBar>(R.id.main_progress_solid)
            .animateTo(duration = 500L)
        // The wait runs on the default scope so the main thread is not blocked; the 500 ms delay
        // matches the 500 ms progress animation above, and only the clean start hops back to the
        // main scope, with the shared exception handler.
        CoroutineScopes.defaultScope.launch {
            delay(500L)
            CoroutineScopes.mainScope.launch(
                CoroutineScopes.exceptionHandler
            ) {
                startCleanByType(CleanSource.JUNK)
            }
        }
    }

    private fun updateSizeLabels(view: View) {
        val bar = view.findViewById<SolidProgressBar>(R.id.main_progress_solid)
        // reverse is set so the bar runs from zero to the computed percent even after the startup
        // animation.
        bar.animateTo(
            percentage = CoroutineHelper.usageRatio(requireViewModel().getStorageUsage()),
            reverse = true
        )
        CoroutineHelper.showSize(
            view.findViewById<TextView>(R.id.main_space_size),
            requireViewModel().getStorageUsage()
        )
        CoroutineHelper.showSize(
            view.findViewById<TextView>(R.id.main_ram_size),
            requireViewModel().getMemoryUsage()
        )
    }

    private fun bindClickListeners(view: View) {
        view.findViewById<View>(R.id.main_gen_layout).setOnClickListener(
            RequestPermissionClickListener(
                this,
                view
            )
        )
        view.findViewById<View>(R.id.main_inner_ram_layout)
            .setOnClickListener(
                RamClickListener(
                    view,
                    this,
                    view
                )
            )
        view.findViewById<View>(R.id.main_inner_cache_layout)
            .setOnClickListener(
                CacheClickListener(
                    view,
                    this,
                    view
                )
            )
        view.findViewById<View>(R.id.main_inner_battery_layout)
            .setOnClickListener(
                BatteryClickListener(
                    view,
                    this,
                    view
                )
            )
    }


    private fun checkAccessibilityAndRun(view: View, type: CleanSource) {
        // Starts the service when accessibility is enabled, otherwise asks for it
        fun requestService() {
            // The launcher is handed the tile and the type: it hides the tile, then starts the
            // clean.
            val launch = MainBoostLauncher(BoostLaunchState(this, view, type))
            val onTimeout = EmptyCallback
            // context!! throws if the fragment is no longer attached.
            val fragmentContext = context!!
            if (CoroutineHelper.isAccessibilityServiceEnabled(fragmentContext)) {
                Log.d("Accessibility", "Enabled")
                context!!.startService(Intent(context, UtilsService::class.java))
                CoroutineHelper.waitForAccessibility(launch, onTimeout)
            } else {
                Log.d("Accessibility", "Disabled")
                CoroutineHelper.showPermissionDialog(
                    fragmentContext,
                    type,
                    RequestAccessibility(fragmentContext, this, launch, onTimeout, type)
                )
            }
        }

        val context = context!!
        // The overlay permission is checked first; the accessibility step in requestService is
        // reached directly or through the overlay settings callback.
        if (CoroutineHelper.canDrawOverlays(
                context
            )) {
            requestService()
        } else {
            CoroutineHelper.showPermissionDialog(
                context,
                null,
                OpenOverlaySettings(context, ::requestService)
            )
        }
    }

    /**
     * Only RAM, BATTERY and CACHE map to a layout; any other type, such as JUNK, gives null.
     */
    fun findTypeLayout(view: View, type: CleanSource): ConstraintLayout? {
        return when (type) {
            CleanSource.RAM -> view.findViewById<ConstraintLayout>(R.id.main_inner_ram_layout)
            CleanSource.BATTERY -> view.findViewById<ConstraintLayout>(R.id.main_inner_battery_layout)
            CleanSource.CACHE -> view.findViewById<ConstraintLayout>(R.id.main_inner_cache_layout)
            else -> null
        }
    }

    private fun showMainChrome(activity: GeneralActivity, main: View) {
        // 0 is View.VISIBLE; the toolbar and main content stay hidden until boostReady reports
        // true.
        activity.findViewById<Toolbar>(R.id.general_activity_toolbar).visibility = 0
        main.findViewById<ConstraintLayout>(R.id.main_constraint).visibility = 0
        main.findViewById<ConstraintLayout>(R.id.main_constraint)
            .setBackgroundColor(
                ContextCompat.getColor(
                    main.context,
                    com.modern.power.util.tool.R.color.white
                )
            )
    }

    fun startCleanByType(type: CleanSource) {
        val elapsedTime = System.currentTimeMillis() -
                requireViewModel().getCleanDelay(type)
        // The stored value is treated as a millisecond timestamp: if more than 30 000 ms (30 s)
        // have passed, the primary bundle is used; for example, a value stored 10 000 ms ago gives
        // 10 000, so the secondary path runs instead.
        if (elapsedTime > 30000) {
            openCleanScreen(
                requireViewModel().createPrimaryBundleProvider { bundle ->
                    bundle.putSerializable("cleantype", type)
                }
            )
            return
        }

        // Within the 30 s window the secondary bundle carries the same cleantype plus a bundlesize
        // of 0.
        openCleanScreen(
            requireViewModel().createSecondaryBundleProvider { bundle ->
                bundle.putSerializable("cleantype", type)
                bundle.putLong("bundlesize", 0L)
            }
        )
    }

    private fun openCleanScreen(provider: BundleProvider) = navigateTo(provider)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
