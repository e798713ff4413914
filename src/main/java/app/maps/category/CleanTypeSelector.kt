/*
 * Finishes a clean from the activity's side. It marks the ad as loaded and records the current
 * time as the cooldown for a cache, RAM or battery clean. It then navigates to the result route,
 * with the type and size bundled by CleanResultBundler.
 */
package app.maps.category

import clean.type.CleanSource
import app.cleaner.core.ui.result.ResultRoute
import inc.brody.moderncleaner.ui.GeneralActivity

class CleanTypeSelector(private val activity: GeneralActivity) : (CleanSource, Long) -> Unit {

    override fun invoke(cleanType: CleanSource, size: Long) {
        activity.setAdLoaded(true)
        // Any other source records no cooldown but still reaches the result screen.
        when (cleanType) {
            CleanSource.CACHE -> activity.prefs.setCacheCooldown(System.currentTimeMillis())
            CleanSource.RAM -> activity.prefs.setRamCooldown(System.currentTimeMillis())
            CleanSource.BATTERY -> activity.prefs.setBatteryCooldown(System.currentTimeMillis())
            else -> { }
        }
        activity.getNavController().navigate(ResultRoute.withArgs(CleanResultBundler(cleanType, size)))
    }
}
