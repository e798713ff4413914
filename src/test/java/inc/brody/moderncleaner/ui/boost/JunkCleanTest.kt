/*
 * Runs the junk clean through the UI over real files in the external storage root. openJunkScreen
 * writes seven files and an empty folder, grants storage permission, taps the main button and
 * fetches the BoostFragment, returning the size the scan should find. Tests then find rows in the
 * RecyclerView by name, tap rows and boxes, and read the checked total from the fragment's view
 * model. row only sees rows laid out as list children, hence the tall h1000dp screen; activity and
 * fragment are set only by openJunkScreen, so every other helper needs it first.
 */
package inc.brody.moderncleaner.ui.boost

import android.Manifest
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import inc.brody.moderncleaner.R
import inc.brody.moderncleaner.ui.GeneralActivity
import inc.brody.moderncleaner.ui.views.BoostCheckBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/** Junk clean as a user runs it: main button, walk of external storage, checks, clean, finish screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class JunkCleanTest {
    /**
     * All test files live under this root and are written fresh by each test.
     */
    private val root = Environment.getExternalStorageDirectory()
    private lateinit var activity: GeneralActivity
    private lateinit var fragment: BoostFragment
    /**
     * The sizes total 15350 bytes; notes.txt is not counted as junk, so the expected total leaves
     * out its 50.
     */
    private val files = mapOf("a.log" to 1000, "cache/b.tmp" to 2000, "keep.temp" to 4000, "apps/c.apk" to 8000,
        "ads/x.js" to 100, "ads/y.js" to 200, "notes.txt" to 50)

    /** FileProvider keeps the external root of the first test that used it; each test has its own root. */
    @Before
    fun forgetRoots() = ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()

    /**
     * By default four rounds: 1 s of real sleep and 2 s of looper time.
     */
    private fun settle(rounds: Int = 4) = repeat(rounds) {
        Thread.sleep(250)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** Makes the files, taps the main button with storage permission and returns the found size. */
    private fun openJunkScreen(): Long {
        // parentFile!!.mkdirs() creates cache, apps and ads before the nested files are written.
        for ((path, size) in files) File(root, path).apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(size))
        File(root, "empty").mkdir()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity = Robolectric.buildActivity(GeneralActivity::class.java).setup().get()
        settle()
        activity.findViewById<View>(R.id.main_gen_layout).performClick()
        settle()
        // The nav host's child fragment manager holds the current destination as its first
        // fragment.
        fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_parent)!!
            .childFragmentManager.fragments[0] as BoostFragment
        // 15300 is every file except notes.txt; the empty folder's own reported length is added
        // because the Empty folders group counts it.
        return 15300L + File(root, "empty").length()
    }

    /**
     * The memory LiveData holds the total size of the checked items.
     */
    private fun size() = fragment.requireViewModel().getMemoryLiveData().value

    private fun row(name: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.boost_recycler_view)
        // A group row is matched on its name view and a file row on its sub name view; first
        // throws if no laid-out row matches.
        return (0 until list.childCount).map { list.getChildAt(it) }.first {
            (it.findViewById<TextView>(R.id.item_boost_name) ?: it.findViewById(R.id.item_boost_sub_name)).text == name
        }
    }

    private fun box(name: String) = row(name).let { it.findViewById<BoostCheckBox>(R.id.item_boost_check) ?: it.findViewById(R.id.item_boost_sub_check) }

    /**
     * Every tap is followed by settle, so the next assert sees the updated list and size.
     */
    private fun tap(view: View) = view.performClick().also { settle() }

    @Test
    fun cleanDeletesTheCheckedFilesAndShowsTheFinishScreen() {
        val total = openJunkScreen()
        assertEquals(total, size())
        // Before expanding, the Cache files row shows its arrow and no progress, so the scan has
        // finished.
        assertEquals(View.VISIBLE, row("Cache files").findViewById<View>(R.id.item_boost_arrow).visibility)
        assertEquals(View.GONE, row("Cache files").findViewById<View>(R.id.item_boost_progress).visibility)
        tap(row("Cache files"))
        tap(box("keep.temp"))
        // Unchecking keep.temp inside Cache files takes its 4000 bytes off the total.
        assertEquals(total - 4000, size())
        tap(activity.findViewById(R.id.boost_button))
        // the clean rows animate out before the finish screen opens
        settle(12)
        assertEquals(R.id.finishFragment, activity.getNavController().currentDestination!!.id)
        // The finish screen gets the cleaned size as its bundlesize argument.
        assertEquals(total - 4000, activity.getNavController().currentBackStackEntry!!.arguments!!.getLong("bundlesize"))
        assertEquals("Garbage file removed", activity.findViewById<TextView>(R.id.finish_label).text.toString())
        // Left behind are keep.temp (unchecked), notes.txt (not junk) and the cache and apps
        // folders; a.log, the ads folder and the empty folder are gone.
        assertEquals(setOf("keep.temp", "notes.txt", "cache", "apps"), root.list()!!.toSet())
        assertEquals(0, File(root, "cache").list()!!.size + File(root, "apps").list()!!.size)
    }

    @Test
    fun headAndRowBoxesFollowTheGroupAndTheCheckedSize() {
        val total = openJunkScreen()
        // Unchecking a group head unchecks its three files: 1000 + 2000 + 4000 = 7000 bytes off.
        tap(box("Cache files"))
        assertEquals(false, box("Cache files").checked)
        assertEquals(total - 7000, size())
        tap(row("Cache files"))
        assertEquals(false, box("a.log").checked)
        tap(box("a.log"))
        // One checked file in an otherwise unchecked group leaves the head null, a mixed state,
        // and adds 1000: total - 6000.
        assertEquals(null, box("Cache files").checked)
        assertEquals(total - 6000, size())
        // Tapping a mixed head checks the whole group again.
        tap(box("Cache files"))
        assertEquals(listOf(true, true, true, true), listOf("Cache files", "a.log", "b.tmp", "keep.temp").map { box(it).checked })
        assertEquals(total, size())
        assertTrue(activity.findViewById<View>(R.id.boost_button).isEnabled)
        // Unchecking all four heads brings the size to zero, which disables the clean button.
        for (head in listOf("Cache files", "APK files", "Ad files", "Empty folders")) tap(box(head))
        assertEquals(0L, size())
        assertFalse(activity.findViewById<View>(R.id.boost_button).isEnabled)
    }
}
