/*
 * Kodein type reference for AppPrefs; MainModuleDefinition binds it to PreferenceProviderDef's
 * singleton.
 */
package di

import app.maps.ads.AppPrefs
import org.kodein.di.TypeReference

class PreferenceProviderRefToken : TypeReference<AppPrefs>()
