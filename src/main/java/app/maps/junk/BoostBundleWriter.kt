/*
 * Fills a Bundle with the fragment's boost type and the total size of its checked items.
 */
package app.maps.junk

import android.os.Bundle
import inc.brody.moderncleaner.ui.boost.BoostFragment

internal class BoostBundleWriter(private val fragment: BoostFragment) : Function1<Bundle, Unit> {

    override fun invoke(p1: Bundle) {
        p1.putSerializable("cleantype", fragment.boostType)
        // An empty selection stores 0.
        var i: Long = 0
        for (item in fragment.mAdapter.checkedItems)
            i += item.size
        p1.putLong("bundlesize", i)
    }
}
