/*
 * Launches GeneralActivity and checks its startup screen and back navigation. The first test feeds
 * fixed storage and memory figures into shadows and recent cooldown times into AppPrefs, then
 * reads the main screen's size texts and tile badges once the progress view is gone. The second
 * starts with clean type and size extras, which open the finish screen directly, then walks back
 * through the nav controller. settle alternates real sleeps with main-looper time so background
 * work can post its results.
 */
package inc.brody.moderncleaner.ui

import android.app.ActivityManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.maps.ads.AppPrefs
import inc.brody.moderncleaner.R
import inc.brody.moderncleaner.ui.views.TypeButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GeneralActivityTest {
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

    @Test
    fun startShowsProgressThenMainScreenWithFiguresAndBadges() {
        // 1 GiB data partition with 0.5 GiB free (no external storage mounted), 4 GiB RAM with 1 GiB free
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 262144, 131072, 131072)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            // 4 GiB total with 1 GiB available shows as "3 GB / 4 GB", used over total.
            totalMem = 4L shl 30
            availMem = 1L shl 30
        })
        // cache and battery were just cleaned; RAM never was
        AppPrefs(app).apply { setCacheCooldown(System.currentTimeMillis()); setBatteryCooldown(System.currentTimeMillis()) }
        val controller = Robolectric.buildActivity(GeneralActivity::class.java).setup()
        val activity = controller.get()
        // The progress view is visible right after setup and gone only after settle, so the
        // startup work finishes asynchronously.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.general_activity_progress).visibility)
        settle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.general_activity_progress).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.general_activity_toolbar).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.main_constraint).visibility)
        assertEquals("512 MB / 1 GB", activity.findViewById<TextView>(R.id.main_space_size).text.toString())
        assertEquals("3 GB / 4 GB", activity.findViewById<TextView>(R.id.main_ram_size).text.toString())
        // only the RAM rule holds, so only the RAM tile has its badge
        for ((id, needed) in listOf(R.id.main_ram_check to true, R.id.main_cache_check to false, R.id.main_battery_check to false))
            // A badge counts as shown only when the tile's selected LiveData holds true; null
            // counts as not shown.
            assertEquals(needed, activity.findViewById<TypeButton>(id).selected.value == true)
    }

    @Test
    fun backReturnsToMainThenLeaves() {
        // A JUNK type with 2048 bytes routes the launch straight to the finish screen.
        val intent = Intent().putExtra("cleantypeintent", "JUNK").putExtra("cleansizeIntent", 2048L)
        val activity = launch(intent)
        assertEquals(R.id.finishFragment, activity.getNavController().currentDestination!!.id)
        // The first back leaves the finish screen for main without finishing the activity; a
        // second back on main finishes it.
        activity.onBackPressed()
        settle()
        assertEquals(R.id.mainFragment, activity.getNavController().currentDestination!!.id)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
