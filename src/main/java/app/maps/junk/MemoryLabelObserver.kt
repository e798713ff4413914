/*
 * Whenever the memory LiveData changes, writes the formatted size and its unit into the boost
 * screen's size labels, except for BATTERY.
 */
package app.maps.junk

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import clean.type.CleanSource
import app.maps.folder.CoroutineHelper
import inc.brody.moderncleaner.R
import inc.brody.moderncleaner.ui.boost.BoostFragment

internal class MemoryLabelObserver(private val view: View, private val fragment: BoostFragment) : Observer<Long> {
    override fun onChanged(l: Long?) {
        // A null value throws, and the size is formatted even for BATTERY before the early return.
        val (i, s) = CoroutineHelper.formatSize(l ?: throw NullPointerException())
        when (fragment.boostType) {
            CleanSource.BATTERY -> {
                return
            }
            else -> {
                view.findViewById<TextView>(R.id.boost_text_size).text = CoroutineHelper.formatNumber(i)
                view.findViewById<TextView>(R.id.boost_text_available).text = s
            }
        }
    }
}
