/*
 * Click listener that ignores the clicked view and always calls navigateToMainIfNeeded on the
 * activity.
 */
package app.maps.category

import android.view.View
import inc.brody.moderncleaner.ui.GeneralActivity

class ActivityClickListener(private val activity: GeneralActivity) : View.OnClickListener {
    override fun onClick(view: View) { activity.navigateToMainIfNeeded() }
}
