/*
 * Shows the memory size as a bold Selected amount in the total label. BoostStateObserver switches
 * to this observer for CACHE once the search finishes. A null value throws.
 */
package app.maps.junk

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.maps.folder.CoroutineHelper
import inc.brody.moderncleaner.R

internal class SelectedLabelObserver(private val view: View) : Observer<Long> {
    override fun onChanged(l: Long?) {
        val (i, s) = CoroutineHelper.formatSize(l ?: throw NullPointerException())
        view.findViewById<TextView>(R.id.boost_text_total).text = CoroutineHelper.fromHtml("Selected: <b>${CoroutineHelper.formatNumber(i)} $s</b>")
    }
}
