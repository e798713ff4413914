/*
 * Taps the main screen's junk button and RAM tile and checks which permission step each asks for
 * before the boost screen opens. The junk button requests storage with code 123 and moves on only
 * when onRequestPermissionsResult reports the permissions granted. The RAM tile needs overlay
 * permission and then a connected UtilsService; the tests set these through ShadowSettings, the
 * enabled accessibility services setting and a reflective onServiceConnected call. The last test
 * shows the RAM clean held until the activity resumes after the service connects, then listing the
 * installed packages.
 */
package inc.brody.moderncleaner.ui.main

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import inc.brody.moderncleaner.R
import inc.brody.moderncleaner.tools.service.UtilsService
import inc.brody.moderncleaner.ui.GeneralActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainTilesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Three rounds: 1.5 s of real sleep and 1.5 s of looper time.
     */
    private fun settle() = repeat(3) {
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun launch() = Robolectric.buildActivity(GeneralActivity::class.java).setup().get().also { settle() }

    private fun current(activity: GeneralActivity) = activity.getNavController().currentDestination!!.id

    @Test
    fun mainButtonAsksForStorageThenScansOnlyWhenGranted() {
        val activity = launch()
        val main = activity.supportFragmentManager.findFragmentById(R.id.nav_host_parent)!!.childFragmentManager.fragments[0]
        activity.findViewById<View>(R.id.main_gen_layout).performClick()
        // A fragment's request code keeps the code it asked with in the low 16 bits, with the
        // fragment framework's bits above, so only the low bits are compared.
        assertEquals(123, shadowOf(activity).lastRequestedPermission.requestCode and 0xffff)
        val permissions = shadowOf(activity).lastRequestedPermission.requestedPermissions
        // The result is handed straight to the fragment; with both permissions denied it stays on
        // main.
        main.onRequestPermissionsResult(123, permissions, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        settle()
        assertEquals(R.id.mainFragment, current(activity))
        main.onRequestPermissionsResult(123, permissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        settle()
        assertEquals(R.id.boostFragment, current(activity))
    }

    @Test
    fun ramTileAsksForOverlayThenWithServiceOpensBoost() {
        // Without overlay permission the RAM tile shows a dialog instead of starting.
        ShadowSettings.setCanDrawOverlays(false)
        // the system settings screen that the dialog opens
        val overlaySettings = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${app.packageName}"))
        // Registered so the package manager finds an activity for the dialog's intent.
        shadowOf(app.packageManager).addResolveInfoForIntent(overlaySettings, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "OverlaySettings" }
        })
        val activity = launch()
        activity.findViewById<View>(R.id.main_inner_ram_layout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // idle runs the work the button click posted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action)
        // Opening the settings leaves the app on main, as the permission is still missing.
        assertEquals(R.id.mainFragment, current(activity))

        ShadowSettings.setCanDrawOverlays(true)
        // The service is listed as enabled in the secure settings before it connects.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "${app.packageName}/${UtilsService::class.java.name}")
        ReflectionHelpers.callInstanceMethod<Any>(Robolectric.setupService(UtilsService::class.java), "onServiceConnected")
        val tile = activity.findViewById<View>(R.id.main_inner_ram_layout)
        tile.performClick()
        settle()
        // Once the clean starts the tile turns INVISIBLE and the boost group shows.
        assertEquals(View.INVISIBLE, tile.visibility)
        assertEquals(R.id.boostFragment, current(activity))
        assertTrue(activity.findViewById<View>(R.id.general_activity_boost_group).visibility == View.VISIBLE)
    }

    @Test
    fun ramTileWaitsForAccessibilityToBeTurnedOnAndTheUserToComeBack() {
        ShadowSettings.setCanDrawOverlays(true)
        // Cleared so no service counts as connected when the test starts.
        UtilsService.instance = null
        // Three installed packages, which the boost list shows at the end.
        for (name in listOf("one", "two", "three")) shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "org.example.$name"
            applicationInfo = ApplicationInfo().apply { packageName = "org.example.$name" }
        })
        val controller = Robolectric.buildActivity(GeneralActivity::class.java).setup().also { settle() }
        val activity = controller.get()
        // asked twice: the user first comes back from the settings without turning the service on
        repeat(2) { time ->
            if (time == 1) controller.start().resume().also { settle() }
            activity.findViewById<View>(R.id.main_inner_ram_layout).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Each time the positive button opens the accessibility settings screen.
            assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).nextStartedActivity.action)
            // Pausing and stopping stands for the user leaving for the settings screen.
            controller.pause().stop()
            settle()
        }
        // the user turns the service on in the settings, and the system connects it a little later
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "${app.packageName}/${UtilsService::class.java.name}")
        settle()
        ReflectionHelpers.callInstanceMethod<Any>(Robolectric.setupService(UtilsService::class.java), "onServiceConnected")
        settle()
        // The service connected while the activity was stopped, so the app still sits on main.
        assertEquals(R.id.mainFragment, current(activity))
        controller.start().resume()
        settle()
        // Only on resume does the boost screen open.
        assertEquals(R.id.boostFragment, current(activity))
        // Three entries, matching the three installed packages.
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.boost_recycler_view).adapter!!.itemCount)
    }
}
