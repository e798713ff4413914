/*
 * Kodein type reference for AppPrefs, read by AdManagerDef as AdLoader2's second argument.
 */
package di

import app.maps.ads.AppPrefs
import org.kodein.di.TypeReference

class AdManagerPreferenceToken : TypeReference<AppPrefs>()
