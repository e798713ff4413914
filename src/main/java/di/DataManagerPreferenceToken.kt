/*
 * Kodein type reference for AppPrefs, the created type of the PreferenceProviderDef binding.
 */
package di

import app.maps.ads.AppPrefs
import org.kodein.di.TypeReference

class DataManagerPreferenceToken : TypeReference<AppPrefs>()
