package di

import app.ads.listeners.AdSlot
import h.a.a.b0

/**
 * Token for the AdSlot AppViewModelFactory passes to both ad view models.
 */
class AdManagerToken : b0<AdSlot>()
