/*
 * Kodein type reference for NetworkProviderInterceptor; MainModuleDefinition binds it to
 * ServiceDef's singleton.
 */
package di

import org.kodein.di.TypeReference
import inc.brody.moderncleaner.tools.web.NetworkProviderInterceptor

class ServiceInterceptorToken : TypeReference<NetworkProviderInterceptor>()
