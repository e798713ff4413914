package di

import app.maps.ads.AppPrefs
import h.a.a.b0

/**
 * Token for the AppPrefs ServiceDef passes second to createNetworkInterceptor.
 */
class ServicePreferenceToken : b0<AppPrefs>()
