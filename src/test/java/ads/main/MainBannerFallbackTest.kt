package ads.main

import android.os.Looper
import android.view.View
import com.fut.android.support.metrica.FutMetrica
import inc.brody.moderncleaner.R
import inc.brody.moderncleaner.ui.GeneralActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainBannerFallbackTest {
    @Test
    fun failedFacebookBannerAsksForAdMobAndTheMainScreenGoesOn() {
        val activity = Robolectric.buildActivity(GeneralActivity::class.java).setup().get()
        repeat(4) {
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        val rows = FutMetrica.getTracker().dao.database.query("SELECT event_value FROM Events", null)
        val events = generateSequence { if (rows.moveToNext()) rows.getString(0) else null }.toList()
        assertTrue(events.any { "\"FACEBOOK\"" in it && "\"FAILED\"" in it })
        assertTrue(events.any { "\"ADMOB\"" in it && "\"BANNER\"" in it && "\"REQUEST\"" in it && "main_fragment" in it })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.main_constraint).visibility)
        assertFalse(activity.isFinishing)
    }
}
