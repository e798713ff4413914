/*
 * Writes a clean source and a size into a Bundle under the keys cleantype and bundlesize, as the
 * argument builder for the result route.
 */
package app.maps.category

import android.os.Bundle
import clean.type.CleanSource

class CleanResultBundler(private val cleanType: CleanSource, private val bundleSize: Long) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) = bundle.run {
        putSerializable("cleantype", cleanType)
        putLong("bundlesize", bundleSize)
        Unit
    }
}
