/*
 * Drives the RAM, BATTERY and CACHE cleans end to end: DataManagerImpl with a CleanerRunner opens
 * each app's details screen, while the connected UtilsService clicks through node trees that
 * screen builds. Every node click is logged in clicked and may swap the active window through
 * show, so a dialog or a following screen appears after a click. run starts the clean, pumps the
 * main looper, then collects every started activity in start order, and assertRelaunched checks
 * the details intents, the final relaunch extras and the overlay texts. connect must run before
 * any show, because show writes into the service's shadow.
 */
package app.settings.flow

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import app.data.DataManagerImpl
import app.maps.legacy.CleanOverlay
import clean.item.CleanItem
import clean.type.CleanSource
import cleaner.runner.CleanerRunner
import inc.brody.moderncleaner.R
import inc.brody.moderncleaner.tools.service.UtilsService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** The RAM/BATTERY and CACHE runs through the real service on a settings-like node tree. */
@RunWith(RobolectricTestRunner::class)
class SettingsFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Texts of clicked nodes in click order across all windows; each test gets a fresh list, and
     * the RAM/BATTERY loop clears it per type.
     */
    private val clicked = mutableListOf<String>()
    private lateinit var service: UtilsService

    /** A settings window holding [texts] as clickable nodes; a click runs [onClick]. */
    private fun screen(vararg texts: String, onClick: (String) -> Unit = {}) =
        AccessibilityNodeInfo.obtain().also { root ->
            root.packageName = "com.android.settings"
            // Each child gets a shadow action listener: any action performed on it records its
            // text, runs onClick and returns true, so the caller sees the action as done.
            for (t in texts) shadowOf(root).addChild(AccessibilityNodeInfo.obtain().also { node ->
                node.text = t
                node.isClickable = true
                shadowOf(node).setOnPerformActionListener { _, _ -> clicked += t; onClick(t); true }
            })
        }

    /**
     * Replaces the window the service sees as active, so the next node search by the cleaner runs
     * over this root.
     */
    private fun show(root: AccessibilityNodeInfo) = shadowOf(service).setRootInActiveWindow(root)

    @Before
    fun connect() {
        // setupService creates the service, and the reflective call runs its connect step, which
        // setupService alone does not call.
        service = Robolectric.setupService(UtilsService::class.java)
        ReflectionHelpers.callInstanceMethod<Any>(service, "onServiceConnected")
    }

    /** Runs the clean as the boost screen does and returns the activities it started. */
    private fun run(type: CleanSource, overlay: CleanOverlay): List<Intent> {
        // Two items of 1024 and 2048 bytes; assertRelaunched expects their sum, 3072, in the
        // relaunch extra and "3 KB" on the overlay.
        val items = listOf(CleanItem(packageName = "a.one", size = 1024), CleanItem(packageName = "b.two", size = 2048))
        // The overlay learns the item count before it shows, which gives the "2/2" in the final
        // label.
        overlay.setup(items.size, type)
        overlay.show()
        DataManagerImpl(app, CleanerRunner(app)).cleanItems(type, items, overlay)
        // 300 rounds of 5 ms real sleep plus 50 ms of looper time, about 1.5 s of real time and 15
        // s of main-looper time, so background work and posted delays can finish.
        repeat(300) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // generateSequence stops at the first null; the shadow hands intents back newest first, so
        // reversed() restores start order, which the checks of started[0] and started.last() rely
        // on.
        return generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
    }

    private fun assertRelaunched(started: List<Intent>, type: String, overlay: CleanOverlay, label: String) {
        // Every intent but the last is a details screen, one per item in list order; the last is
        // the relaunch.
        assertEquals(listOf("package:a.one", "package:b.two"), started.dropLast(1).map { it.dataString })
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started[0].action)
        assertEquals(type, started.last().getStringExtra("cleantypeintent"))
        assertEquals(3072L, started.last().getLongExtra("cleansizeIntent", 0))
        assertEquals(label, overlay.child!!.findViewById<TextView>(R.id.overlay_label).text.toString())
        assertEquals("3 KB", overlay.child!!.findViewById<TextView>(R.id.overlay_size).text.toString())
    }

    @Test
    fun ramAndBatteryForceStopEachAppThenRelaunch() {
        // Each type is paired with the overlay label it must end on; both finish at 2 of 2 items.
        for ((type, label) in listOf(CleanSource.RAM to "Boosting 2/2", CleanSource.BATTERY to "Optimizing 2/2")) {
            clicked.clear()
            lateinit var details: AccessibilityNodeInfo
            // dialog and details point at each other: FORCE STOP shows the dialog, and any dialog
            // click shows the details screen again; lateinit lets the dialog's lambda use details,
            // which is built after it.
            val dialog = screen("Force stop?", "Cancel", "OK") { show(details) }
            details = screen("App info", "FORCE STOP") { show(dialog) }
            show(details)
            val overlay = CleanOverlay(app)
            val started = run(type, overlay)
            // Each of the two apps gets exactly FORCE STOP then OK; Cancel is never clicked.
            assertEquals(listOf("FORCE STOP", "OK", "FORCE STOP", "OK"), clicked)
            assertRelaunched(started, type.name, overlay, label)
        }
    }

    @Test
    fun cacheClearsEachAppAndMovesOnWhenTheButtonIsMissing() {
        // the second app's screen has no CLEAR CACHE button
        show(screen("App info", "CLEAR CACHE") { show(screen("App info")) })
        val overlay = CleanOverlay(app)
        val started = run(CleanSource.CACHE, overlay)
        assertEquals(listOf("CLEAR CACHE"), clicked)
        assertRelaunched(started, "CACHE", overlay, "Cleaning 2/2")
    }

    @Test
    fun disconnectedServiceEndsTheRunAtOnce() {
        // With the service unbound before the run, the only started activity is the RAM relaunch,
        // with no details screens before it.
        service.onUnbind(Intent())
        val started = run(CleanSource.RAM, CleanOverlay(app))
        assertEquals(listOf("RAM"), started.map { it.getStringExtra("cleantypeintent") })
    }
}
