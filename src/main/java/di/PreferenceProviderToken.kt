package di

import app.maps.ads.AppPrefs
import h.a.a.b0

/**
 * Token for the AppPrefs AppViewModelFactory receives as its third argument.
 */
class PreferenceProviderToken : b0<AppPrefs>()
