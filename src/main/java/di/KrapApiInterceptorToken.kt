/*
 * Kodein type reference for NetworkProviderInterceptor, read by KrapApiDef as KrapApi's second
 * argument.
 */
package di

import org.kodein.di.TypeReference
import inc.brody.moderncleaner.tools.web.NetworkProviderInterceptor

class KrapApiInterceptorToken : TypeReference<NetworkProviderInterceptor>()
