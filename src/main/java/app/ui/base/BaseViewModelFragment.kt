/*
 * Base fragment that gets its Kodein container from the closest context and builds its view model
 * in onCreate with the injected factory. It inflates a layout chosen from the view model class,
 * then hands the root to initView. Subclasses supply the class and initView, and onViewReady is an
 * empty hook that also runs after a permission grant. Navigation goes through GeneralActivity's
 * nav controller using the navigation library's default animations.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavDirections
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import com.modern.power.util.tool.R
import org.kodein.di.TypeReference
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import di.ViewModelFactoryToken
import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.android.x.closestKodein
import app.maps.junk.BoostViewModel
import app.maps.folder.CoroutineHelper
import ads.finish.FinishAdViewModel
import ads.main.MainAdViewModel
import inc.brody.moderncleaner.ui.GeneralActivity

abstract class BaseViewModelFragment<VM : ViewModel> : Fragment(), KodeinAware {

    private val kodeinDelegate by closestKodein()

    /**
     * Resolved from the Kodein container through the ViewModelFactoryToken type.
     */
    private val viewModelFactoryDelegate: ViewModelProvider.Factory by Instance(TT(ViewModelFactoryToken()), null)
    abstract fun getViewModelClass(): Class<VM>

    /**
     * Set in onCreate, so calling requireViewModel before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: VM
    private var viewCache: HashMap<Int, View>? = null

    override val kodein: Kodein get() = kodeinDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so the same instance survives configuration
        // changes.
        viewModel = ViewModelProviders.of(this, viewModelFactoryDelegate)[getViewModelClass()]
    }

    abstract fun initView(root: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The first matching branch wins, and the MainAdViewModel branch also shows the activity's
        // main label.
        val id = when {
            getViewModelClass().isAssignableFrom(MainAdViewModel::class.java) -> {
                getGeneralActivity().showMainLabel()
                R.layout.fragment_main
            }
            getViewModelClass().isAssignableFrom(BoostViewModel::class.java) -> R.layout.fragment_boost
            getViewModelClass().isAssignableFrom(FinishAdViewModel::class.java) -> R.layout.fragment_finish
            else -> 0
        }
        val root = inflater.inflate(id, container, false)
        // initView runs on the freshly inflated root before the fragment returns it as its view.
        initView(root)
        return root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // 123 is the request code used when asking for permissions
        if (requestCode == 123 && grantResults.isNotEmpty()) {
            // Only the first result is checked, where 0 is PackageManager.PERMISSION_GRANTED.
            if (grantResults[0] == 0) {
                // The view must exist here, or this throws.
                onViewReady(view!!)
            }
        }
    }

    open fun onViewReady(root: View) {
    }

    fun requireViewModel(): VM = viewModel


    class ViewModelFactoryProvider : TypeReference<ViewModelProvider.Factory>()



    fun getGeneralActivity(): GeneralActivity = activity as GeneralActivity

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun clearViewCache() {
        // Does nothing while the cache is null.
        viewCache?.clear()
    }

    /**
     * Throws NullPointerException when the activity is not a GeneralActivity or returns no nav
     * controller.
     */
    fun navigateTo(directions: NavDirections) {
        (activity as? GeneralActivity)?.getNavController()
                ?.navigate(directions, navOptions(NavOptionsInitializer))
                ?: throw NullPointerException("GeneralActivity is null")
    }

    /**
     * Adds NavAnimationInitializer to the options of every navigateTo call.
     */
    object NavOptionsInitializer : Function1<NavOptionsBuilder, Unit> {
        override fun invoke(p1: NavOptionsBuilder) {
            p1.anim(NavAnimationInitializer)
        }
    }
}
