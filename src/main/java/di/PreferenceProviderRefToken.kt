package di

import app.maps.ads.AppPrefs
import h.a.a.b0

/**
 * Bound in MainModuleDefinition to the AppPrefs that PreferenceProviderDef builds.
 */
class PreferenceProviderRefToken : b0<AppPrefs>()
