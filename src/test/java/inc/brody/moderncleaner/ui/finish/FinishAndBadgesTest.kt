/*
 * Covers the finish screen and the rules behind the main screen's badges. The first test
 * relaunches a running GeneralActivity with clean type and size extras and checks the finish texts
 * and the size and cooldown written to AppPrefs. The second shows that starting a clean soon after
 * the last one reopens the finish screen with the stored size, while an older one opens the boost
 * screen. The third drives MainAdViewModel through a Usage provider whose figures change between
 * asserts, pinning each rule just at and just past its limit.
 */
package inc.brody.moderncleaner.ui.finish

import android.app.ActivityManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import ads.main.MainAdViewModel
import app.ads.listeners.AdLoader2
import app.maps.ads.AppPrefs
import app.storage.usage.UsageProvider
import clean.type.CleanSource
import inc.brody.moderncleaner.R
import inc.brody.moderncleaner.ui.GeneralActivity
import inc.brody.moderncleaner.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FinishAndBadgesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = AppPrefs(app)

    private fun launch(intent: Intent = Intent()): GeneralActivity {
        val activity = Robolectric.buildActivity(GeneralActivity::class.java, intent).setup().get()
        settle()
        return activity
    }

    /**
     * Three rounds: 1.5 s of real sleep and 1.5 s of looper time.
     */
    private fun settle() = repeat(3) {
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun text(activity: GeneralActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun finishScreenRecordsSizeAndCooldownAndShowsMemoryRange() {
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            totalMem = 4L shl 30
            availMem = 1L shl 30
        })
        // Taken before the relaunch, so any cooldown stamped during it is at least this value.
        val before = System.currentTimeMillis()
        // the overlay relaunches the running app with the type and size it cleaned
        val controller = Robolectric.buildActivity(GeneralActivity::class.java).setup()
        settle()
        // The extras arrive through newIntent on the running activity; 3 shl 20 is 3,145,728
        // bytes, shown as "3" with "MB".
        controller.newIntent(Intent().putExtra("cleantypeintent", "RAM").putExtra("cleansizeIntent", 3L shl 20))
        settle()
        val activity = controller.get()
        assertEquals(R.id.finishFragment, activity.getNavController().currentDestination!!.id)
        assertEquals("3", text(activity, R.id.finish_size))
        assertEquals("MB", text(activity, R.id.finish_size_digit))
        // For a RAM clean the label shows the memory range, used over total from the shadowed
        // memory info.
        assertEquals("3 GB / 4 GB", text(activity, R.id.finish_label))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.finish_label_background).visibility)
        // The stored RAM size equals the size extra.
        assertEquals(3L shl 20, prefs.getRamSize())
        assertTrue(prefs.getRamCooldown() >= before)
    }

    @Test
    fun recentCleanOpensFinishWithStoredSizeElseBoost() {
        // Last cache clean 10 s ago; 5 shl 10 is 5120 bytes, shown as "5".
        prefs.setCacheCooldown(System.currentTimeMillis() - 10_000)
        prefs.setCacheSize(5L shl 10)
        val activity = launch()
        val main = activity.supportFragmentManager.findFragmentById(R.id.nav_host_parent)!!
            .childFragmentManager.fragments[0] as MainFragment
        main.startCleanByType(CleanSource.CACHE)
        settle()
        assertEquals(R.id.finishFragment, activity.getNavController().currentDestination!!.id)
        assertEquals("5", text(activity, R.id.finish_size))
        assertEquals("Cache file removed", text(activity, R.id.finish_label))

        activity.onBackPressed()
        settle()
        // At 31 s ago the stored clean is too old and the boost screen opens, so the window ends
        // somewhere between 10 s and 31 s.
        prefs.setCacheCooldown(System.currentTimeMillis() - 31_000)
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_parent)!!
            .childFragmentManager.fragments[0] as MainFragment).startCleanByType(CleanSource.CACHE)
        settle()
        assertEquals(R.id.boostFragment, activity.getNavController().currentDestination!!.id)
    }

    /**
     * Its fields are mutable so one view model sees new figures without being rebuilt.
     */
    private class Usage(var battery: Float, var storage: Pair<Long, Long>, var memory: Pair<Long, Long>) : UsageProvider {
        override fun getMemoryUsage() = memory
        override fun getBatteryLevel() = battery
        override fun getStorageUsage() = storage
    }

    @Test
    fun badgeRulesAtTheirEdges() {
        // Battery 0.35, storage 85 of 100 and memory 80 of 100 sit at the limits and need no
        // action while the cooldowns are still running.
        val usage = Usage(0.35f, Pair(85L, 100L), Pair(80L, 100L))
        val model = MainAdViewModel(app, usage, prefs, AdLoader2(app, prefs))
        val now = System.currentTimeMillis()
        // The three cooldown ages bracket two hours (7,200,000 ms), eight hours (28,800,000 ms)
        // and three hours (10,800,000 ms), against 7,300,000, 28,900,000 and 10,900,000 later.
        prefs.setBatteryCooldown(now - 7_100_000L)
        prefs.setCacheCooldown(now - 28_700_000L)
        prefs.setRamCooldown(now - 10_700_000L)
        assertFalse(model.isBatteryOptimizationNeeded())
        assertFalse(model.isCacheCleanNeeded())
        assertFalse(model.isRamBoostNeeded())

        // Just past each limit, at 0.34, 86 and 81, every badge is needed although no cooldown has
        // run out.
        usage.battery = 0.34f
        usage.storage = Pair(86L, 100L)
        usage.memory = Pair(81L, 100L)
        assertTrue(model.isBatteryOptimizationNeeded())
        assertTrue(model.isCacheCleanNeeded())
        assertTrue(model.isRamBoostNeeded())

        // With the best figures, cooldowns just past their limits alone make every badge needed
        // again.
        usage.battery = 1f
        usage.storage = Pair(0L, 100L)
        usage.memory = Pair(0L, 100L)
        prefs.setBatteryCooldown(now - 7_300_000L)
        prefs.setCacheCooldown(now - 28_900_000L)
        prefs.setRamCooldown(now - 10_900_000L)
        assertTrue(model.isBatteryOptimizationNeeded())
        assertTrue(model.isCacheCleanNeeded())
        assertTrue(model.isRamBoostNeeded())
    }
}
