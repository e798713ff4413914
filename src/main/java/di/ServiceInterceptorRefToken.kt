/*
 * Kodein type reference for NetworkProviderInterceptor, the created type of the interceptor
 * binding.
 */
package di

import org.kodein.di.TypeReference
import inc.brody.moderncleaner.tools.web.NetworkProviderInterceptor

class ServiceInterceptorRefToken : TypeReference<NetworkProviderInterceptor>()
