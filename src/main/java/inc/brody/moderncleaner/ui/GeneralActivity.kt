/*
 * Hosts the navigation graph under a header that has a progress panel, a main label and a boost
 * group. Each onStart requests a splash interstitial while adLoaded is false, and always launches
 * KrapApi.setup on the IO dispatcher. setupMain ends the progress phase: it sets progressDone,
 * hides the progress panel and posts true to boostReady, which others observe through
 * getBoostReady. Views are read through findCachedView, and the back arrow and back press both go
 * to MainFragment unless it is already showing.
 */
package inc.brody.moderncleaner.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.fut.android.support.metrica.FutMetrica
import com.modern.power.util.tool.R
import inc.brody.moderncleaner.R.id
import clean.type.CleanSource
import app.ads.listeners.AdSlot as AdManager
import app.ads.listeners.AdLoader2
import app.maps.category.CleanTypeSelector
import app.maps.category.DelayedHideTask
import unnamed.InterstitialLambda
import app.ads.listeners.InterstitialAdListener
import app.maps.ads.AppPrefs as PreferenceProvider
import inc.brody.moderncleaner.tools.utils.extensions.withCleanType
import inc.brody.moderncleaner.tools.web.KrapApi
import inc.brody.moderncleaner.tools.web.model.AdType
import app.clean.action.CoroutineScopes as Coroutines
import inc.brody.moderncleaner.ui.general.GeneralDirections
import inc.brody.moderncleaner.ui.main.MainFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import app.analytics.event.AdEvent
import java.util.HashMap

@SuppressLint("SetTextI18n")
class GeneralActivity : AppCompatActivity(), KodeinAware {
    /**
     * The three by instance() fields below are resolved from this container when first read.
     */
    override val kodein by closestKodein()
    private val mKrapApi: KrapApi by instance()
    private val mAdManager: AdManager by instance()
    private val mPrefs: PreferenceProvider by instance()
    /**
     * Public read access to the injected preferences for code outside this activity.
     */
    val prefs: PreferenceProvider get() = mPrefs

    /**
     * Assigned only in onStart while adLoaded is false, so reading it before then throws.
     */
    lateinit var mInterstitialAd: InterstitialAd
    /**
     * Set only by setupMain and exposed read-only through getBoostReady.
     */
    private val boostReady = MutableLiveData<Boolean>()
    private lateinit var navController: NavController
    private var adReady = false
    private var adLoaded = false
    @JvmField var progressDone = false
    @JvmField var adShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_general)

        // This must come after setContentView, because nav_host_parent is in that layout.
        navController = Navigation.findNavController(this, R.id.nav_host_parent)
        // onNewIntent repeats this call for intents delivered to an instance that already exists.
        intent.withCleanType(CleanTypeSelector(this))

        // 900000 ms is 15 minutes. If mPrefs.lastAdShowTime is older than that, setupMain waits about
        // one second; otherwise it runs at once.
        if (System.currentTimeMillis() - mPrefs.lastAdShowTime > 900000) {
            // The sleep runs off the UI thread, and setupMain is sent back to it because it
            // changes views.
            Thread {
                // An interrupt is ignored, so setupMain still runs, only sooner.
                try { Thread.sleep(1000) } catch (e: Exception) {}
                runOnUiThread { setupMain() }
            }.start()
        } else {
            setupMain()
        }

        // This nullable cast lets a layout without the arrow pass, but the casts in showBoostGroup
        // and showMainLabel throw if their views are missing.
        val arrowBack = findCachedView(id.general_activity_arrow_back) as ImageView?
        arrowBack?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        arrowBack?.setOnClickListener { navigateToMainIfNeeded() }

        val window: Window = window
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorStatusBar)
    }

    override fun onBackPressed() {
        // The activity finishes only when MainFragment is already current, because any other
        // screen is first sent to main.
        if (!navigateToMainIfNeeded()) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // getIntent still returns the first intent, so only this parameter carries the new one.
        intent.withCleanType(CleanTypeSelector(this))
    }

    override fun onStart() {
        super.onStart()

        // setAdLoaded is the only writer of adLoaded, so until it is called with true every
        // onStart builds and requests a new ad.
        if (!adLoaded) {
            val adManager = mAdManager as AdLoader2
            val ad = InterstitialAd(adManager.context)
            ad.adUnitId = adManager.prefs.getAdUnitId(AdType.ADMOB_INTER_SPLASH)
            ad.loadAd(AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build())
            // The request event is recorded right after loadAd is called, before any result
            // arrives.
            FutMetrica.getTracker().recordEvent(
                AdEvent(
                    AdEvent.AdNetwork.ADMOB, AdEvent.AdFormat.INTER, AdEvent.AdEventType.REQUEST,
                    ad.adUnitId, "google_interstitial", "main_screen", System.currentTimeMillis()
                )
            )
            mInterstitialAd = ad
            // Closed and failed set up the main screen and loaded shows the ad, each unless the
            // progress is done; opened does nothing.
            mInterstitialAd.adListener = InterstitialAdListener(
                mInterstitialAd,
                InterstitialLambda(0, this),
                InterstitialLambda(2, this),
                InterstitialLambda(1, this),
                {}
            )
            DelayedHideTask(this).run()
        }

        // The API is resolved here and captured, so the coroutine does not read the activity's
        // delegate.
        val krapApi = mKrapApi
        // Errors from setup are only printed, so a failed setup does not crash the app.
        val handler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        // A new Job on each call means every onStart runs its own setup, apart from the activity
        // lifecycle.
        CoroutineScope(Job() + Dispatchers.IO).launch(handler) {
            krapApi.setup()
        }
    }

    /**
     * Once this is true, later onStart calls skip creating the interstitial.
     */
    fun setAdLoaded(loaded: Boolean) {
        adLoaded = loaded
    }

    fun showBoostGroup() {
        (findCachedView(id.general_activity_main_label) as TextView).visibility = View.GONE
        (findCachedView(id.general_activity_boost_group) as LinearLayout).visibility = View.VISIBLE
    }

    fun showMainLabel() {
        (findCachedView(id.general_activity_main_label) as TextView).visibility = View.VISIBLE
        (findCachedView(id.general_activity_boost_group) as LinearLayout).visibility = View.GONE
    }

    /**
     * This can run more than once, from onCreate and from the ad callbacks. A repeat leaves the
     * same state but posts true again, and LiveData sends even an unchanged value to its
     * observers.
     */
    fun setupMain() {
        progressDone = true
        (findCachedView(id.general_activity_progress) as LinearLayout).visibility = View.GONE
        Coroutines.mainScope.launch { boostReady.value = true }
    }

    fun getBoostReady(): LiveData<Boolean> {
        return boostReady
    }

    fun getNavController(): NavController {
        return navController
    }

    /**
     * Returns true when it navigated. The first child of the nav host counts as current, and a
     * missing nav host gives null, which is not a MainFragment, so it still navigates.
     */
    fun navigateToMainIfNeeded(): Boolean {
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_parent)
        val currentFragment = navHostFragment?.childFragmentManager
            ?.fragments?.get(0)

        if (currentFragment !is MainFragment) {
            navController.navigate(GeneralDirections.actionToMain())
            return true
        }

        return false
    }

    /**
     * For example, RAM sets the inner label to "Ram Cleaner", hides the main label and shows the
     * boost group, while any source not listed leaves the header unchanged.
     */
    fun showType(type: CleanSource) {
        when (type) {
            CleanSource.JUNK -> {
                (findCachedView(id.general_activity_inner_label) as TextView).text = "Junk Files"
                this.showBoostGroup()
            }
            CleanSource.RAM -> {
                (findCachedView(id.general_activity_inner_label) as TextView).text = "Ram Cleaner"
                this.showBoostGroup()
            }
            CleanSource.BATTERY -> {
                (findCachedView(id.general_activity_inner_label) as TextView).text = "Battery Saver"
                this.showBoostGroup()
            }
            CleanSource.CACHE -> {
                (findCachedView(id.general_activity_inner_label) as TextView).text = "Cache Junk"
                this.showBoostGroup()
            }
            else -> {}
        }
    }

    private var viewCache: HashMap<Int, View>? = null

    /**
     * Nothing is ever removed from the cache, so it assumes the content view is not replaced after
     * onCreate, and an id with no view gets a fresh findViewById on each call.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) { view = findViewById(id); viewCache!![id] = view }
        return view
    }
}
