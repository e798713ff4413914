/*
 * Both directions defer argument writing to onBundle, which runs each time the arguments are
 * requested; they differ only in action id.
 */
package app.navigation

import android.os.Bundle
import inc.brody.moderncleaner.R

/** From the main screen: primary opens the boost screen, secondary the finish screen at once. */
object BundleProviders {
    fun primary(onBundle: (Bundle) -> Unit) = BundleProvider(R.id.action_main_to_boost, onBundle)

    fun secondary(onBundle: (Bundle) -> Unit) = BundleProvider(R.id.action_main_to_finish, onBundle)
}
