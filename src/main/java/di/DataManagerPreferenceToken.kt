package di

import app.maps.ads.AppPrefs
import h.a.a.b0

/**
 * Second token of the PreferenceProviderDef binding in MainModuleDefinition.
 */
class DataManagerPreferenceToken : b0<AppPrefs>()
