/*
 * Kodein type reference for AppPrefs, read by ViewModelFactoryDef as the preferences argument.
 */
package di

import app.maps.ads.AppPrefs
import org.kodein.di.TypeReference

class PreferenceProviderToken : TypeReference<AppPrefs>()
