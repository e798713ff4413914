/*
 * Kodein type reference for KrapApi, the created type of the KrapApi binding.
 */
package di

import org.kodein.di.TypeReference
import inc.brody.moderncleaner.tools.web.KrapApi

class KrapApiRefToken : TypeReference<KrapApi>()
