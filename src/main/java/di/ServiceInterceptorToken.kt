package di

import h.a.a.b0
import inc.brody.moderncleaner.tools.web.NetworkProviderInterceptor

/**
 * Bound in MainModuleDefinition to the interceptor that ServiceDef creates.
 */
class ServiceInterceptorToken : b0<NetworkProviderInterceptor>()
