/*
 * Wraps MainModuleDefinition in a Kodein module named MainModule, and builds the
 * NetworkProviderInterceptor that ServiceDef returns for the interceptor binding.
 */
package di

import android.content.Context
import app.maps.ads.AppPrefs
import org.kodein.di.Kodein
import inc.brody.moderncleaner.tools.web.NetworkProviderInterceptor

object MainModule {
    val mainModuleDef = Kodein.Module("MainModule", false) { MainModuleDefinition(this) }

    fun createNetworkInterceptor(context: Context, appPrefs: AppPrefs): NetworkProviderInterceptor {

        return NetworkProviderInterceptor(context, appPrefs)

    }
}
