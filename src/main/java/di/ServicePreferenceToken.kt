/*
 * Kodein type reference for AppPrefs, read by ServiceDef for the interceptor.
 */
package di

import app.maps.ads.AppPrefs
import org.kodein.di.TypeReference

class ServicePreferenceToken : TypeReference<AppPrefs>()
