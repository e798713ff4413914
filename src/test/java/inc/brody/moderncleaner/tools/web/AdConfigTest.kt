/*
 * Checks that the ad config fetch stores ad unit ids and function flags in AppPrefs, once against
 * a local Python server and once straight from parsed JSON. The first test reads the server's
 * standard output to learn its address and, after the call, to see the request it got. The second
 * shows how function values given as 0, 1, true or nothing come through Gson and which of them
 * storeFunctionFlags keeps.
 */
package inc.brody.moderncleaner.tools.web

import android.app.Application
import android.provider.Settings
import app.maps.ads.AppPrefs
import com.google.gson.Gson
import inc.brody.moderncleaner.tools.web.model.AdType
import inc.brody.moderncleaner.tools.web.model.AdvertisementResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdConfigTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = AppPrefs(context)

    @Test
    fun setupStoresTheStandInsConfig() {
        // Port 0 lets the script pick a free port; its first output line names the address after "
        // on ".
        val server = ProcessBuilder("python3", "stubs/ad-server/ad_server.py", "--port", "0").start()
        try {
            val out = server.inputStream.bufferedReader()
            // The server address goes into krap.url before setup runs; finally clears it again.
            System.setProperty("krap.url", out.readLine().substringAfter(" on "))
            // A fixed ANDROID_ID gives the request a device id, since the emulated device has
            // none.
            Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
            // The id is empty before setup, so any value afterwards comes from the fetch.
            assertEquals("", prefs.getAdUnitId(AdType.ADMOB_BANNER))

            runBlocking { KrapApi(context, NetworkProviderInterceptor(context, prefs)).setup() }

            // The server's next output line logs the request it received, which must hold a
            // "network" field.
            assertEquals(true, out.readLine().contains("\"network\": "))
            assertEquals("ca-app-pub-3940256099942544/2247696110", prefs.getAdUnitId(AdType.ADMOB_NATIVE))
            // A new AppPrefs reads the same id, so the value reached shared preferences and not
            // only the prefs object.
            assertEquals("ca-app-pub-3940256099942544/1033173712", AppPrefs(context).getAdUnitId(AdType.ADMOB_INTER_SPLASH))
            assertEquals(true, prefs.sharedPreferences.getBoolean("splash_ads", false))
            assertEquals(false, prefs.sharedPreferences.getBoolean("ext_ads_enabled", true))
        } finally {
            // Runs even when an assert fails, so the process and the property never outlive the
            // test.
            server.destroy()
            System.clearProperty("krap.url")
        }
    }

    @Test
    fun flagsReadFromZeroOneAndBooleans() {
        val json = """{"ok":1,"ads":[{"id":"x","settings":{"type":9}}],"functions":[{"key":"splash_ads","value":0},
            {"key":"ext_ads_organic","value":1},{"key":"ext_ads_enabled","value":true},{"key":"ext_ads_non_organic"}]}"""
        val ad = Gson().fromJson(json, AdvertisementResponse::class.java)
        assertEquals(true, ad.ok)
        // 0 reads as false, 1 and true as true, and a missing value as null.
        assertEquals(listOf(false, true, true, null), ad.functions!!.map { it.value })
        prefs.storeAdData(ad)
        prefs.storeFunctionFlags(ad)
        // Storing an ad whose settings type is 9 still leaves UNDEFINED with an empty id.
        assertEquals("", prefs.getAdUnitId(AdType.UNDEFINED))
        // A flag with a null value is not written at all, rather than stored as false.
        assertEquals(false, prefs.sharedPreferences.contains("ext_ads_non_organic"))
        assertEquals(true, prefs.sharedPreferences.getBoolean("ext_ads_organic", false))
    }
}
