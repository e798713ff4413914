package di

import h.a.a.b0
import inc.brody.moderncleaner.tools.web.NetworkProviderInterceptor

/**
 * Second token of the ServiceDef binding in MainModuleDefinition.
 */
class ServiceInterceptorRefToken : b0<NetworkProviderInterceptor>()
