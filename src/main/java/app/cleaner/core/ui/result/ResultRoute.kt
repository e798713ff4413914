/*
 * Uses the finish destination's own id where the other routes use an action, with arguments
 * written by onBundle.
 */
package app.cleaner.core.ui.result

import android.os.Bundle
import app.navigation.BundleProvider
import inc.brody.moderncleaner.R

/** The finish screen, reached from whichever screen is shown. */
object ResultRoute {
    fun withArgs(onBundle: (Bundle) -> Unit) = BundleProvider(R.id.finishFragment, onBundle)
}
