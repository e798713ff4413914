/*
 * Implements NavDirections with the action id as given, and a new Bundle filled by onBundle on
 * every getArguments call.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections

/** Directions to a screen whose arguments onBundle writes. */
class BundleProvider(private val action: Int, private val onBundle: (Bundle) -> Unit) : NavDirections {
    override fun getActionId() = action

    override fun getArguments() = Bundle().also(onBundle)
}
