/*
 * Feeds the host machine's disk and memory figures into Robolectric's shadows, starts the launcher
 * activity and dumps its visible view tree to standard output. After setup it lets about two
 * seconds of real time and of main-looper time pass so startup work can post its results, then
 * print walks the decor view depth first.
 */
package inc.brody.moderncleaner

import android.app.ActivityManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import inc.brody.moderncleaner.ui.GeneralActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration

/**
 * README's start command: starts the manifest's launcher activity in Robolectric as Android would,
 * lets it settle and prints the visible views (id and text). Left out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric's device has no ANDROID_ID; the ad config request sends it as deviceid
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        // The host machine stands for the device: its disk and memory figures are the device's
        val disk = File("/")
        for (dir in listOf(Environment.getDataDirectory(), Environment.getExternalStorageDirectory()))
            // registerStats takes block counts, so each byte figure is divided by 4096 to count
            // 4096-byte blocks; a 500 GB disk becomes about 122 million blocks, and the same
            // figures go to both the data and the external storage directory.
            ShadowStatFs.registerStats(dir, (disk.totalSpace / 4096).toInt(), (disk.freeSpace / 4096).toInt(), (disk.usableSpace / 4096).toInt())
        // Each line maps the name before its colon to all digits on the line times 1024, so
        // "MemTotal: 16384 kB" becomes MemTotal to 16777216 bytes.
        val memInfo = File("/proc/meminfo").readLines().associate { it.substringBefore(':') to it.filter(Char::isDigit).toLong() * 1024 }
        val activityManager = app.getSystemService(ActivityManager::class.java)
        shadowOf(activityManager).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            // getValue throws if the key is absent from the parsed lines.
            totalMem = memInfo.getValue("MemTotal")
            availMem = memInfo.getValue("MemAvailable")
        })
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The LAUNCHER category makes the intent match the one a home screen would send.
        val activity = Robolectric.buildActivity(GeneralActivity::class.java, intent.addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        // Four rounds of 500 ms real sleep and 500 ms of looper time.
        repeat(4) {
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        println("== ${activity.javaClass.simpleName}")
        print(activity.window.decorView, 0)
    }

    private fun print(view: View, depth: Int) {
        // isShown is false when the view or any ancestor is hidden, so a hidden view's whole
        // subtree is skipped.
        if (!view.isShown) return
        // getResourceEntryName throws for ids not found in resources, such as generated ids;
        // runCatching turns that into no name.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
        // Only views with an id or text get a line, but children are still walked at depth + 1, so
        // indentation follows nesting even under a parent that printed nothing.
        if (id != null || text != null) println("  ".repeat(depth) + listOfNotNull(id, text?.let { "\"$it\"" }).joinToString(" "))
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
