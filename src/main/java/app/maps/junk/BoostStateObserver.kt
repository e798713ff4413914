/*
 * Renders search results for the boost screen. Each update feeds non-empty item lists to the
 * adapter, and once the search reports finished it enables selection and fills the total label
 * according to the fragment's boost type. The total comes from the view model's memory LiveData,
 * which must already hold a value. For CACHE it also swaps the fragment's memory observer for
 * SelectedLabelObserver, so later size changes show as a selected amount. It ends by animating the
 * total label and refreshing the boost button.
 */
package app.maps.junk

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import clean.type.CleanSource
import clean.item.CleanItem
import clean.item.SearchDataResult
import app.maps.folder.CoroutineHelper
import inc.brody.moderncleaner.R
import inc.brody.moderncleaner.ui.boost.BoostFragment

internal class BoostStateObserver(private val fragment: BoostFragment, private val view: View) : Observer<SearchDataResult<CleanItem>> {

    override fun onChanged(cleanItemSearchDataResult: SearchDataResult<CleanItem>) {
        // An empty update leaves the adapter's current items in place rather than clearing them.
        if (cleanItemSearchDataResult.items.isNotEmpty())
            fragment.mAdapter.setItems(cleanItemSearchDataResult.items)

        if (cleanItemSearchDataResult.isFinished) {
            fragment.mAdapter.apply {
                // This runs only after the search finishes, when the adapter holds the complete
                // list.
                createRangeMap()
                enableSelection()
            }
            val value = fragment.requireViewModel().getMemoryLiveData().value ?: throw NullPointerException()
            val (amount, unit) = CoroutineHelper.formatSize(value)
            when (fragment.boostType) {
                CleanSource.JUNK -> view.findViewById<TextView>(R.id.boost_text_total).text = CoroutineHelper.fromHtml("Total: ${CoroutineHelper.formatNumber(amount)}$unit")
                CleanSource.CACHE -> {
                    view.findViewById<TextView>(R.id.boost_text_total).text = CoroutineHelper.fromHtml("Selected: <b>${CoroutineHelper.formatNumber(amount)} $unit</b>")
                    fragment.requireViewModel().getMemoryLiveData().let {
                        // Throws if the fragment has no memory observer set.
                        it.removeObserver(fragment.mObserver ?: throw UninitializedPropertyAccessException("mObserver"))
                        it.observe(fragment.viewLifecycleOwner, SelectedLabelObserver(view))
                    }
                }
                CleanSource.RAM -> {
                    view.findViewById<View>(R.id.boost_label_background).let {
                        CoroutineHelper.animateView(it, 0.2f)
                    }
                    view.findViewById<TextView>(R.id.boost_text_total).apply {
                        fragment.requireViewModel().getStorageRange().let {
                            CoroutineHelper.showSize(this, it)
                        }
                    }
                }
                CleanSource.BATTERY -> {
                    // the battery level is scaled to an estimated remaining time in milliseconds
                    view.findViewById<TextView>(R.id.boost_text_total).text = CoroutineHelper.fromHtml("Battery time: <b>" +
                            (fragment.requireViewModel().getStorageFraction() * 5.76E7f).toLong().let {
                                val h = it / 3600000
                                val m = (it / 60000) % 60
                                (if (h == 0L) "" else "$h" + "h ") +
                                        (if (m == 0L) "" else "$m" + "m")
                            }.let { if (it.isEmpty()) "0m" else it } + "</b>")
                    // These unit labels stay as set here, because MemoryLabelObserver returns
                    // early for BATTERY.
                    view.findViewById<TextView>(R.id.boost_text_available).text = "%"
                    view.findViewById<TextView>(R.id.boost_text_size_name).text= "percents"
              }
            }
            CoroutineHelper.animateView(view.findViewById<TextView>(R.id.boost_text_total))
            fragment.updateBoostButton(view)
        }
    }
}
