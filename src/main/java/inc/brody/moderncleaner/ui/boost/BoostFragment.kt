/*
 * Shows the cleaning screen for one CleanSource, which comes from the fragment arguments and
 * defaults to RAM. onCreate resolves the type and reports it to the hosting activity; initView
 * passes it to BoostViewModel, attaches observers for memory and selected items, and sets up the
 * item list and the boost button. Battery and cache types change the size labels. Adapter
 * rotations stop when the view goes away, while view model work is cancelled and cleared only when
 * the fragment itself is destroyed. navigateJunkToFinish waits for the adapter to finish loading,
 * then opens the result route.
 */
package inc.brody.moderncleaner.ui.boost

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.IntTextUpdater
import app.clean.action.CoroutineScopes
import clean.type.CleanSource
import app.maps.action.BoostItemAdapter
import app.cleaner.core.ui.result.ResultRoute
import app.ui.base.BaseViewModelFragment
import app.maps.junk.BoostBundleWriter
import app.maps.junk.BoostButtonClickListener
import app.maps.junk.BoostProgressListener
import app.maps.junk.BoostStateObserver
import app.maps.junk.BoostViewModel
import app.maps.junk.MemoryLabelObserver
import inc.brody.moderncleaner.R
import kotlinx.coroutines.launch

class BoostFragment : BaseViewModelFragment<BoostViewModel>() {
    var boostType: CleanSource = CleanSource.RAM
    lateinit var mAdapter: BoostItemAdapter
    private lateinit var mContext: Context
    lateinit var mObserver: Observer<Long>

    override fun getViewModelClass(): Class<BoostViewModel> = BoostViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Arguments must hold a CleanSource under "cleantype". With no arguments the type stays
            // RAM.
            boostType = it.getSerializable("cleantype") as CleanSource
        }
        // The context is captured here because initView uses it for the adapter and layout
        // manager, and onCreate always runs before initView.
        mContext = context!!
        getGeneralActivity().showType(boostType)
    }

    override fun initView(view: View) {
        // The view model gets the type before any LiveData observers are attached below.
        requireViewModel().selectType(boostType)

        mObserver = MemoryLabelObserver(view, this)

        requireViewModel().getMemoryLiveData().observe(viewLifecycleOwner, mObserver)
        mAdapter = BoostItemAdapter(mContext)
        view.findViewById<RecyclerView>(R.id.boost_recycler_view).run {
            layoutManager = LinearLayoutManager(mContext)
            setHasFixedSize(true)
            adapter = mAdapter
        }

        mAdapter.listener = BoostProgressListener(view, this)

        requireViewModel().getSelectedItems().observe(viewLifecycleOwner, BoostStateObserver(this, view))

        if (boostType == CleanSource.BATTERY) {
            view.findViewById<TextView>(R.id.boost_text_available).text = "%"
            view.findViewById<TextView>(R.id.boost_text_size_name).text = "percents"
            // The fraction is scaled to a percentage and truncated. For example, 0.429 becomes
            // 42.9, which animates from 0 to 42 over 800 ms.
            val size = requireViewModel().getStorageFraction() * 100
            val animator = ValueAnimator.ofInt(0, size.toInt())
            animator.duration = (800).toLong()
            val textView = view.findViewById<TextView>(R.id.boost_text_size)
            animator.addUpdateListener(IntTextUpdater(textView, ""))
            animator.interpolator = LinearInterpolator()
            animator.start()
        }
        if (boostType == CleanSource.CACHE) {
            view.findViewById<TextView>(R.id.boost_text_size_name).text = "Cache Freeable"
        }
        view.findViewById<Button>(R.id.boost_button).setOnClickListener(
            BoostButtonClickListener(view, this)
        )
    }

    fun updateBoostButton(view: View) {
        view.findViewById<Button>(R.id.boost_button).visibility = View.VISIBLE
        // The button is shown on every call, but it is enabled only while the adapter has at least
        // one checked item.
        view.findViewById<Button>(R.id.boost_button).isEnabled = !mAdapter.checkedItems.isEmpty()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the adapter's rotations tied to the view being torn down. A new adapter is built
        // on the next initView.
        mAdapter.cancelRotations()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs in onDestroy rather than onDestroyView, so the view model's job and items
        // survive a view recreation, such as a return from the back stack.
        requireViewModel().cancelJob()
        requireViewModel().clearItems()
    }

    suspend fun navigateJunkToFinish() {
        // Wait until the adapter has finished loading before leaving the screen
        mAdapter.loadItemsAsync().await()
        // Navigation is launched in the main scope after the await, and any failure goes to the
        // shared exception handler.
        CoroutineScopes.mainScope.launch(CoroutineScopes.exceptionHandler) {
            navigateTo(ResultRoute.withArgs(BoostBundleWriter(this@BoostFragment)))
        }
    }
}
