/*
 * Wraps the boost-to-finish action id in a BundleProvider; onBundle runs each time the arguments
 * are requested.
 */
package app.clean.navigation

import android.os.Bundle
import app.navigation.BundleProvider
import inc.brody.moderncleaner.R

/** From the boost screen to the finish screen, with the arguments onBundle writes. */
object OverlayBoostBundle {
    fun create(onBundle: (Bundle) -> Unit) = BundleProvider(R.id.action_boost_to_finish, onBundle)
}
