/*
 * Handles a tap on the boost button. It disables the button, then on the IO scope hands the
 * checked items to the view model. For JUNK it then goes to the finish screen, and for other types
 * it starts the overlay boost with the checked-item count.
 */
package app.maps.junk

import android.view.View
import android.widget.Button
import app.clean.action.CoroutineScopes
import clean.type.CleanSource
import inc.brody.moderncleaner.R
import inc.brody.moderncleaner.ui.boost.BoostFragment
import kotlinx.coroutines.launch

internal class BoostButtonClickListener(private val view: View, private val fragment: BoostFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The button is disabled before the background work starts, and BoostProgressListener
        // later sets its state again from the selection.
        view.findViewById<Button>(R.id.boost_button).isEnabled = false
        CoroutineScopes.ioScope.launch(CoroutineScopes.exceptionHandler) {
            fragment.requireViewModel().setItems(fragment.boostType, fragment.mAdapter.checkedItems)
            if (fragment.boostType == CleanSource.JUNK) fragment.navigateJunkToFinish()
            else fragment.requireViewModel().launchOverlayBoost(fragment.mAdapter.checkedItems.size, fragment.boostType)
        }
    }
}
