package di

import app.ads.listeners.AdSlot
import h.a.a.b0

/**
 * Bound in MainModuleDefinition to the AdLoader2 that AdManagerDef builds.
 */
class AdManagerRefToken : b0<AdSlot>()
