/*
 * When the selection changes, lowers the memory total by the given amount and enables the boost
 * button only while some item is checked.
 */
package app.maps.junk

import android.view.View
import android.widget.Button
import app.maps.action.ListItems
import inc.brody.moderncleaner.R
import inc.brody.moderncleaner.ui.boost.BoostFragment

internal class BoostProgressListener(private val view: View, private val fragment: BoostFragment) : ListItems.SelectionCallback {

    override fun onProgress(l: Long) {
        val value = fragment.requireViewModel().getMemoryLiveData().value
        // Throws if the memory LiveData holds no value yet, and scheduleBoost posts the new total
        // through mainScope.
        fragment.requireViewModel().scheduleBoost(value?.minus(l) ?: throw NullPointerException())
        view.findViewById<Button>(R.id.boost_button)!!.isEnabled = !fragment.mAdapter.checkedItems.isEmpty()
    }
}
