package app.clean

import android.content.pm.ApplicationInfo
import android.os.Looper
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import accessibility.WindowWaitCheck
import app.clean.action.ActionResult
import app.clean.action.ActionTimer
import app.clean.filter.ClearCacheButtonMatcher
import app.clean.filter.ForceStopButtonMatcher
import app.clean.filter.OkButtonMatcher
import app.clean.filter.SystemSettingsMatcher
import app.clean.filter.UserAppFilter
import app.maps.legacy.CleanOverlay
import clean.item.CleanItem
import clean.type.CleanSource
import inc.brody.moderncleaner.R
import inc.brody.moderncleaner.tools.service.UtilsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CleanRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun node(text: String?) = AccessibilityNodeInfo.obtain().also { it.text = text }

    /** ActionTimer times out on the wall clock, so real time passes along with the looper's. */
    private fun idle(ms: Long) = repeat((ms / 50).toInt()) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    @Test
    fun buttonsMatchInTheDeviceLanguage() {
        // language, FORCE STOP, OK, CLEAR CACHE as that language's settings show them
        for ((lang, stop, ok, cache) in listOf(
            listOf("en", "FORCE STOP", "OK", "CLEAR CACHE"),
            listOf("ru", "ОСТАНОВИТЬ", "ОК", "Очистить кэш"),
            listOf("uk", "Зупинити", "ОК", "ОЧИСТИТИ КЕШ"),
            listOf("es", "Forzar detención", "OK", "BORRAR CACHÉ"),
            listOf("de", "FORCE STOP", "OK", "CLEAR CACHE")
        )) {
            RuntimeEnvironment.setQualifiers(lang)
            assertTrue(lang, ForceStopButtonMatcher(app)(node(stop)))
            assertTrue(lang, OkButtonMatcher(app)(node(ok)))
            assertTrue(lang, ClearCacheButtonMatcher(app)(node(cache)))
            assertFalse(lang, ForceStopButtonMatcher(app)(node("Uninstall")))
            assertFalse(lang, ClearCacheButtonMatcher(app)(node(null)))
        }
        RuntimeEnvironment.setQualifiers("ru")
        assertFalse(ForceStopButtonMatcher(app)(node("FORCE STOP")))
    }

    @Test
    fun onlyTheSettingsWindowsCountAndOnlyUserAppsAreListed() {
        assertTrue(SystemSettingsMatcher("com.android.settings"))
        assertTrue(SystemSettingsMatcher("com.miui.securitycenter"))
        assertFalse(SystemSettingsMatcher("com.android.settings.intelligence"))
        fun info(pkg: String, flags: Int = 0) = ApplicationInfo().also { it.packageName = pkg; it.flags = flags }
        assertTrue(UserAppFilter(app)(info("org.some.game")))
        assertFalse(UserAppFilter(app)(info("org.some.tool", ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)))
        assertFalse(UserAppFilter(app)(info("com.google.maps")))
        assertFalse(UserAppFilter(app)(info(app.packageName)))
    }

    @Test
    fun windowCheckRunsTheActionOnlyForAMatchingWindow() {
        val service = Robolectric.setupService(UtilsService::class.java)
        ReflectionHelpers.callInstanceMethod<Any>(service, "onServiceConnected")
        assertSame(service, UtilsService.instance)
        for ((pkg, expected) in listOf("com.android.settings" to "action", "com.other" to "timeout", null to "timeout")) {
            shadowOf(service).setRootInActiveWindow(pkg?.let { AccessibilityNodeInfo.obtain().apply { packageName = it } })
            val calls = mutableListOf<String>()
            WindowWaitCheck(300L, { calls += "timeout" }, { calls += "action" }, SystemSettingsMatcher)()
            idle(600)
            assertEquals(listOf(expected), calls)
        }
        service.onUnbind(null)
        assertNull(UtilsService.instance)
    }

    @Test
    fun actionTimerRetriesEvery250msUntilFinishedOrTimedOut() {
        var tries = 0
        var timeouts = 0
        ActionTimer.runWithTimeout(2000L, { if (++tries < 3) ActionResult.Retry else ActionResult.Finished }) { timeouts++ }
        idle(200)
        assertEquals(0, tries)
        idle(1000)
        assertEquals(3, tries)
        assertEquals(0, timeouts)

        tries = 0
        ActionTimer.runWithTimeout(600L, { tries++; ActionResult.Retry }) { timeouts++ }
        idle(1200)
        assertEquals(2, tries)
        assertEquals(1, timeouts)
    }

    @Test
    fun overlayCountsItemsAndTotalSize() {
        val overlay = CleanOverlay(app)
        overlay.setup(3, CleanSource.CACHE)
        overlay.onItemAdded(CleanItem(size = 1024))
        overlay.show()
        overlay.onItemAdded(CleanItem(size = 2048 * 1024))
        assertEquals("Cleaning 2/3", overlay.child!!.findViewById<TextView>(R.id.overlay_label).text.toString())
        assertEquals("2 MB", overlay.child!!.findViewById<TextView>(R.id.overlay_size).text.toString())
        assertEquals("Cache Junk", overlay.child!!.findViewById<TextView>(R.id.overlay_header).text.toString())
    }

    @Test
    fun overlayShownAgainKeepsOneChildAndStaysOnTheWindow() {
        val overlay = CleanOverlay(app)
        overlay.setup(2, CleanSource.RAM)
        overlay.show()
        idle(100)
        overlay.show()
        idle(100)
        assertEquals(1, overlay.childCount)
        // shown again before the delayed removal of a dismiss has run
        overlay.dismiss()
        overlay.show()
        idle(1000)
        assertTrue(overlay.isAttachedToWindow)
        assertEquals(1, overlay.childCount)
    }
}
