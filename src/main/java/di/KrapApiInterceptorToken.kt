package di

import h.a.a.b0
import inc.brody.moderncleaner.tools.web.NetworkProviderInterceptor

/**
 * Token for the interceptor KrapApiDef passes second to KrapApi.invoke.
 */
class KrapApiInterceptorToken : b0<NetworkProviderInterceptor>()
