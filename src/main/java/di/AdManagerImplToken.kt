package di

import app.ads.listeners.AdLoader2
import h.a.a.b0

/**
 * Second token of the AdManagerDef binding in MainModuleDefinition.
 */
class AdManagerImplToken : b0<AdLoader2>()
