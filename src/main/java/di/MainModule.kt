package di

import android.content.Context
import app.maps.ads.AppPrefs
import h.a.a.j.g
import inc.brody.moderncleaner.tools.web.NetworkProviderInterceptor

object MainModule {
    val mainModuleDef = g("MainModule", false) { MainModuleDefinition(this) }

    /**
     * Used by ServiceDef; builds a new interceptor on every call and keeps none.
     */
    fun createNetworkInterceptor(context: Context, appPrefs: AppPrefs): NetworkProviderInterceptor {

        return NetworkProviderInterceptor(context, appPrefs)

    }
}
