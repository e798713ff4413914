/*
 * Shows the result after a clean and records it. onCreate takes the CleanSource and the cleaned
 * byte count from the arguments, falls back to the view model's cleaned size when the count is
 * zero, and saves the result. initView animates the formatted size, sets a label chosen by the
 * type, and requests a native ad and a Facebook banner through FinishAdViewModel.
 */
package inc.brody.moderncleaner.ui.finish

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import clean.type.CleanSource
import app.ads.listeners.MetricsAdListener
import app.maps.folder.CoroutineHelper
import app.ui.base.BaseViewModelFragment
import ads.finish.FinishAdLoadRequest
import ads.finish.FinishAdViewModel
import ads.finish.FinishFacebookCallback
import ads.finish.FinishNativeAdInserter
import inc.brody.moderncleaner.R
import inc.brody.moderncleaner.ui.GeneralActivity

class FinishFragment : BaseViewModelFragment<FinishAdViewModel>() {
    private lateinit var mType: CleanSource
    private var bundleSize: Long = 0

    override fun getViewModelClass(): Class<FinishAdViewModel> = FinishAdViewModel::class.java

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? GeneralActivity)?.showType(mType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // mType is set only here, so the arguments must carry "cleantype" before onCreate
            // reads it below.
            mType = it.getSerializable("cleantype") as CleanSource
            // getLong returns 0 when "bundlesize" is absent, which triggers the fallback below.
            bundleSize = it.getLong("bundlesize")
        }
        if (bundleSize == 0L) {
            bundleSize = requireViewModel().getCleanedSize(mType)
        }
        // Runs on every onCreate with whichever size was resolved above.
        requireViewModel().saveCleanResult(bundleSize, mType)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        // The pair's first element is the numeric part, animated from 0 into finish_size. The
        // second is the unit text, shown as is.
        val pair = CoroutineHelper.formatSize(bundleSize)
        val leftSize = (pair.first as Number).toFloat()
        val rightSize = pair.second as String

        view.findViewById<TextView>(R.id.finish_size_digit).text = rightSize
        CoroutineHelper.animateCounter(view.findViewById<TextView>(R.id.finish_size), 0f, leftSize)

        // RAM and BATTERY show memory usage and reveal the label background, JUNK and CACHE get
        // fixed text, and any other type leaves the label unchanged.
        when (mType) {
            CleanSource.RAM, CleanSource.BATTERY -> {
                CoroutineHelper.showSize(
                    view.findViewById<TextView>(R.id.finish_label),
                    requireViewModel().getMemoryUsage()
                )
                view.findViewById<View>(R.id.finish_label_background).visibility = View.VISIBLE
            }
            CleanSource.JUNK -> {
                view.findViewById<TextView>(R.id.finish_label).text = "Garbage file removed"
            }
            CleanSource.CACHE -> {
                view.findViewById<TextView>(R.id.finish_label).text = "Cache file removed"
            }
            else -> {
            }
        }

        val adID: String = requireViewModel().getNativeAdUnitId()
        // FinishAdLoadRequest is called back once the native ad for this unit ID has loaded.
        val listener_ = MetricsAdListener(
            adID,
            adLoaded = FinishAdLoadRequest(view, this)
        )
        requireViewModel().loadNativeAd(listener_, FinishNativeAdInserter(view))
        // The banner is requested separately from the native ad, with its own callback on the same
        // view.
        requireViewModel().loadFacebookBanner(FinishFacebookCallback(view))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
