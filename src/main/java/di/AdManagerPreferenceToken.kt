package di

import app.maps.ads.AppPrefs
import h.a.a.b0

/**
 * Token for the AppPrefs that AdManagerDef passes second to AdLoader2.
 */
class AdManagerPreferenceToken : b0<AppPrefs>()
